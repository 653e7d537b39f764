/*
 * Adds per-tick rules for class_1297 entities. Any entity tagged "quarotec_hanging" calls
 * method_5646 every tick. In QuaroTec.WORLD, when field_9236 is false, an entity below y 0 is
 * put back at y 1 with its x and z kept. Its field_6017 is zeroed and its velocity is set to
 * field_1353. The tickInVoid step never runs in that world.
 */
package de.quarotec.mixin;

import de.quarotec.QuaroTec;

import net.minecraft.class_1297;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class EntityMixin {
	@Inject(method = "baseTick", at = @At("HEAD"))
	private void quarotec$rescueBelowFloor(CallbackInfo ci) {
		class_1297 entity = (class_1297)(Object)this;
		if (entity.method_5752().contains("quarotec_hanging")) entity.method_5646();
		if (!entity.method_37908().field_9236 && entity.method_37908().method_27983().equals(QuaroTec.WORLD) && entity.method_23318() < 0) {
			entity.field_6017 = 0;
			entity.method_18799(class_243.field_1353);
			entity.method_5859(entity.method_23317(), 1, entity.method_23321());
		}
	}
	@Inject(method = "tickInVoid", at = @At("HEAD"), cancellable = true)
	private void quarotec$noVoid(CallbackInfo ci) {
		class_1297 entity = (class_1297)(Object)this;
		if (entity.method_37908().method_27983().equals(QuaroTec.WORLD)) ci.cancel();
	}
}
