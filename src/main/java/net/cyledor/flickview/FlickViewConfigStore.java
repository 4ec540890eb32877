/*
 * Reads and writes the settings as pretty-printed JSON at one path, which defaults to
 * flickview.json in the Fabric config directory. load() writes a defaults file when none exists;
 * otherwise it parses and normalizes the file and falls back to defaults on any failure. save()
 * normalizes the given object, writes it to a sibling .tmp file and then moves that file over the
 * target. I/O failures are logged rather than thrown, so callers always get a usable config.
 */
package net.cyledor.flickview;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/// Loads and writes `flickview.json`. A missing file is created with defaults;
/// malformed input returns defaults without overwriting the user's file.
final class FlickViewConfigStore {
  private static final Logger LOGGER = LoggerFactory.getLogger("flickview/config");
  private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

  private final Path configPath;

  FlickViewConfigStore() {
    this(FabricLoader.getInstance().getConfigDir().resolve("flickview.json"));
  }

  FlickViewConfigStore(final Path configPath) {
    this.configPath = configPath;
  }

  FlickViewConfig load() {
    if (!Files.exists(this.configPath)) {
      final FlickViewConfig defaults = new FlickViewConfig();
      // The same defaults object is returned even if this save fails and only logs.
      this.save(defaults);
      return defaults;
    }

    try (BufferedReader reader = Files.newBufferedReader(this.configPath, StandardCharsets.UTF_8)) {
      final FlickViewConfig loaded = GSON.fromJson(reader, FlickViewConfig.class);
      // Gson yields null for an empty document. Treating that as an error routes it to the
      // defaults fallback.
      if (loaded == null) {
        throw new IOException("Configuration document is empty");
      }
      loaded.normalize();
      return loaded;
    } catch (final Exception exception) {
      LOGGER.warn(
          "Could not read {}; using defaults without overwriting the invalid file",
          this.configPath,
          exception);
      return new FlickViewConfig();
    }
  }

  void save(final FlickViewConfig config) {
    // Mutates the caller's object, so the caller also sees the clamped values.
    config.normalize();
    // Writes to a sibling such as flickview.json.tmp in the same directory, so the later move
    // stays on one filesystem.
    final Path temporaryPath =
        this.configPath.resolveSibling(this.configPath.getFileName() + ".tmp");
    try {
      Files.createDirectories(this.configPath.getParent());
      try (BufferedWriter writer =
          Files.newBufferedWriter(temporaryPath, StandardCharsets.UTF_8)) {
        GSON.toJson(config, writer);
      }
      // Runs only after the writer has closed, so the move sees the complete content.
      this.replaceConfig(temporaryPath);
    } catch (final IOException exception) {
      LOGGER.error("Could not save FlickView configuration to {}", this.configPath, exception);
    }
  }

  /**
   * Tries an atomic replace first and retries as a plain replacing move when the filesystem
   * rejects atomic moves.
   */
  private void replaceConfig(final Path temporaryPath) throws IOException {
    try {
      Files.move(
          temporaryPath,
          this.configPath,
          StandardCopyOption.ATOMIC_MOVE,
          StandardCopyOption.REPLACE_EXISTING);
    } catch (final AtomicMoveNotSupportedException ignored) {
      Files.move(temporaryPath, this.configPath, StandardCopyOption.REPLACE_EXISTING);
    }
  }
}
