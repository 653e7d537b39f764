/*
 * Serves as the client entry point. It registers HorrorMerchantRenderer for the merchant and a
 * block entity renderer for the portal. The portal block itself renders invisible, so this
 * renderer draws a stored appearance in its place, or the portal's own state when there is none.
 */
package de.quarotec;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_5616;

public final class QuaroTecClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(HorrorContent.MERCHANT, HorrorMerchantRenderer::new);
        class_5616.method_32144(QuaroTec.PORTAL_ENTITY, context -> (portal, tickDelta, matrices, vertexConsumers, light, overlay) ->
            context.method_32141().method_3353(portal.getAppearance() != null ? portal.getAppearance() : portal.method_11010(), matrices, vertexConsumers, light, overlay));
    }
}
