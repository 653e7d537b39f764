/*
 * Hooks the end of applyFog in the realm world. It replaces the fog start, end and colour, but
 * only for fog mode field_20946 and camera submersion field_27888, and not while the player has
 * either status effect.
 */
package de.quarotec.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import de.quarotec.QuaroTec;
import de.quarotec.HorrorAtmosphere;

import net.minecraft.class_1294;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Eases the realm's terrain fog distance toward the atmosphere's target. */
@Mixin(class_758.class)
public abstract class RealmFogMixin {
	/**
	 * Holds the eased fog distance between frames, so it only changes gradually.
	 */
	private static float realm$distance = 60;
	/**
	 * A value of 0 means there was no previous frame. It is reset whenever the client is outside
	 * the realm, so the first frame back jumps straight to the target.
	 */
	private static long realm$last;

	@Inject(method = "applyFog", at = @At("TAIL"))
	private static void realm$fog(class_4184 camera, class_758.class_4596 mode, float view, boolean thickFog, float tickDelta, CallbackInfo ci) {
		class_310 client = class_310.method_1551();
		if (client.field_1687 == null || !client.field_1687.method_27983().equals(QuaroTec.WORLD)) { realm$last = 0; return; }
		if (mode != class_758.class_4596.field_20946 || camera.method_19334() != class_5636.field_27888) return;
		if (client.field_1724 != null && (client.field_1724.method_6059(class_1294.field_5919) || client.field_1724.method_6059(class_1294.field_38092))) return;
		long now = System.nanoTime();
		float target = HorrorAtmosphere.fogDistance(camera.method_19326().field_1352, camera.method_19326().field_1350);
		// After the first frame, distance closes 1 − e^(−2·dt) of the gap, with dt in seconds
		// capped at 1. With dt = 0.5 that is about 63%, and at most about 86% in one step.
		if (realm$last == 0) realm$distance = target;
		else realm$distance += (target - realm$distance) * (1 - (float)Math.exp(-Math.min(1, (now - realm$last) / 1_000_000_000.0) * 2));
		realm$last = now;
		// End never goes past the view distance, and start is 16% of end. For example, end 50
		// gives start 8.
		float end = Math.min(view, realm$distance);
		RenderSystem.setShaderFogStart(end * .16f); RenderSystem.setShaderFogEnd(end); RenderSystem.setShaderFogColor(.34f,.19f,.13f);
	}
}
