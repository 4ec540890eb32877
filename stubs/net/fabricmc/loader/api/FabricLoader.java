// Stand-in for the mod loader (Fabric Loader), which no registry here serves: only what the mod calls.
package net.fabricmc.loader.api;

import java.nio.file.Path;

/// The running loader. The game directory is taken to be the working directory.
public interface FabricLoader {
  static FabricLoader getInstance() {
    return () -> Path.of("config").toAbsolutePath();
  }

  /// The `config` folder under the game directory.
  Path getConfigDir();
}
