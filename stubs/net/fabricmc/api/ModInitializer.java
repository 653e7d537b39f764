/* Stand-in of the host (Fabric loader): the main entrypoint of a mod. */
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
