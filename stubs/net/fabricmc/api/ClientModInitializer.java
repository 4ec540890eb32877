// Stand-in for the mod loader's (Fabric Loader's) client entrypoint type, which no registry here serves.
package net.fabricmc.api;

/// What the loader calls once at client start.
public interface ClientModInitializer {
  void onInitializeClient();
}
