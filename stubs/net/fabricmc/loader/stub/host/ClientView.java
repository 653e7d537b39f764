/* Stand-in of the host's client side, for the console: fog and sky at a player, a posed entity model, what a block entity renderer drew. */
package net.fabricmc.loader.stub.host;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_5617;
import net.minecraft.class_5636;
import net.minecraft.class_630;
import net.minecraft.class_638;
import net.minecraft.class_758;
import net.minecraft.class_827;
import net.minecraft.class_897;

public final class ClientView {
    /** Full block and sky light. */
    private static final int LIGHT = 15728880;

    private ClientView() {}

    /** The client fog after applyFog at the player's eyes (view distance 96, terrain fog, not submerged) and the sky colour there. */
    public static String fog(class_1657 player) {
        class_310 client = class_310.method_1551();
        class_638 world = new class_638(player.method_37908().method_27983());
        client.field_1687 = world;
        client.field_1724 = player;
        class_243 eyes = new class_243(player.method_23317(), player.method_23318() + player.method_5751(), player.method_23321());
        RenderSystem.resetShaderFog();
        class_758.applyFog(new class_4184(eyes, class_5636.field_27888), class_758.class_4596.field_20946, 96.0F, false, 0.0F);
        float[] color = RenderSystem.getShaderFogColor();
        class_243 sky = world.getSkyColor(eyes, 0.0F);
        return String.format(Locale.ROOT, "fog start=%.2f end=%.2f color=%.3f,%.3f,%.3f sky=%.3f,%.3f,%.3f",
            RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd(), color[0], color[1], color[2], sky.field_1352, sky.field_1351, sky.field_1350);
    }

    /** Renders the entity with its registered renderer; one line per texture drawn, then one per part of each model drawn. */
    @SuppressWarnings("unchecked")
    public static String pose(class_1297 entity, float tickDelta) {
        class_5617<?> factory = EntityRendererRegistry.factory(entity.method_5864());
        if (factory == null) return "no renderer registered for " + entity.method_5864();
        class_897<class_1297> renderer = (class_897<class_1297>) factory.create(new class_5617.class_5618());
        class_4597 provider = new class_4597();
        renderer.method_3936(entity, entity.method_36454(), tickDelta, new class_4587(), provider, LIGHT);
        StringJoiner out = new StringJoiner("\n").setEmptyValue("nothing drawn");
        for (class_4588 buffer : provider.buffers()) {
            out.add("texture " + buffer.layer + " (" + buffer.drawn.size() + " parts drawn)");
            for (class_630 root : buffer.models) root.method_32088().forEach(part -> out.add(part.pose()));
        }
        return out.toString();
    }

    /** Renders the block entity with its registered renderer and lists what it drew. */
    @SuppressWarnings("unchecked")
    public static String draw(class_2586 blockEntity) {
        class_5614<?> factory = class_5616.factory(blockEntity.type());
        if (factory == null) return "no renderer registered for this block entity";
        class_827<class_2586> renderer = (class_827<class_2586>) factory.create(new class_5614.class_5615());
        class_4597 provider = new class_4597();
        renderer.method_3569(blockEntity, 0.0F, new class_4587(), provider, LIGHT, 0);
        List<String> drawn = provider.drawn();
        return drawn.isEmpty() ? "nothing drawn" : String.join("\n", drawn);
    }
}
