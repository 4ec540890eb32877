/*
 * Runs the client start through the launcher, which creates each client entrypoint listed in
 * fabric.mod.json, and expects the settings file in the config folder to appear.
 */
package net.cyledor.flickview;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.ClientLauncher;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

final class FlickViewClientTest {
  @Test
  void startLoadsSettingsFromConfigDir() throws Exception {
    final Path path = FabricLoader.getInstance().getConfigDir().resolve("flickview.json");
    // The file is deleted first so that its presence afterwards proves this start wrote it.
    Files.deleteIfExists(path);
    ClientLauncher.main(new String[0]);
    assertTrue(Files.exists(path));
  }
}
