/*
 * Runs after an explosion has collected its blocks. In a class_3218 world keyed
 * QuaroTec.WORLD, it removes every affected position that lies inside a section of any active
 * session, so those blocks are not destroyed. Each position is tested against every section of
 * every active session.
 */
package de.quarotec.mixin;

import de.quarotec.QuaroTec;
import de.quarotec.RoomBuilder;
import de.quarotec.RoomState;

import java.util.Collection;

import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1927.class)
public abstract class RoomExplosionMixin {
	@Shadow @Final private class_1937 field_9187;

	@Inject(method = "collectBlocksAndDamageEntities", at = @At("RETURN"))
	private void quarotec$preserveRoom(CallbackInfo ci) {
		if (!(field_9187 instanceof class_3218 world) || !field_9187.method_27983().equals(QuaroTec.WORLD)) return;
		// The state is fetched again on every explosion rather than cached.
		Collection<RoomState.Session> sessions = RoomState.get(world.method_8503()).sessions.values();
		((class_1927)(Object)this).method_8346().removeIf(pos->{
			// The y band 58 to 84 inclusive reaches one block lower than Session.contains.
			if (pos.method_10264() < RoomBuilder.BOTTOM || pos.method_10264() > RoomBuilder.TOP) return false;
			for (var session : sessions) if (session.active) for (int section : session.sections.keySet()) {
				class_2338 o = RoomBuilder.origin(session, section);
				// The box is 41 blocks on x, from origin through origin + 40, and 64 blocks on z,
				// one full section.
				if (pos.method_10263() >= o.method_10263() && pos.method_10263() < o.method_10263() + RoomBuilder.WIDTH &&
					pos.method_10260() >= o.method_10260() && pos.method_10260() < o.method_10260() + RoomBuilder.LENGTH) return true;
			}
			return false;
		});
	}
}
