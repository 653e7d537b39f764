/*
 * Cancels checkDespawn for class_1308 entities that carry the "quarotec_hanging" tag, so that
 * check never runs for them.
 */
package de.quarotec.mixin;

import net.minecraft.class_1308;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class HangingMobMixin {
	@Inject(method = "checkDespawn", at = @At("HEAD"), cancellable = true)
	private void realm$keepDecoration(CallbackInfo ci) {
		if (((class_1308)(Object)this).method_5752().contains("quarotec_hanging")) ci.cancel();
	}
}
