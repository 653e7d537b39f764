/* Stand-in of the host (Fabric loader): the client entrypoint of a mod. */
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
