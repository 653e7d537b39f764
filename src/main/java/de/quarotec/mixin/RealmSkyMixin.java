/*
 * Returns the fixed sky colour (0.85, 0.19, 0.045) from getSkyColor whenever the client world's
 * key is QuaroTec.WORLD. The call is cancelled at its head, so the normal sky colour is never
 * computed there.
 */
package de.quarotec.mixin;

import de.quarotec.QuaroTec;

import net.minecraft.class_243;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_638.class)
public abstract class RealmSkyMixin {
	@Inject(method = "getSkyColor", at = @At("HEAD"), cancellable = true)
	private void realm$sky(class_243 camera, float tickDelta, CallbackInfoReturnable<class_243> cir) {
		if (((class_638)(Object)this).method_27983().equals(QuaroTec.WORLD)) cir.setReturnValue(new class_243(.85,.19,.045));
	}
}
