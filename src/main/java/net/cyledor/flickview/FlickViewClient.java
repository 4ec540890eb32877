package net.cyledor.flickview;

import net.fabricmc.api.ClientModInitializer;

/// The client entrypoint, named in `fabric.mod.json`: loads the settings at client start.
public final class FlickViewClient implements ClientModInitializer {
  @Override
  public void onInitializeClient() {
    new FlickViewConfigStore().load();
  }
}
