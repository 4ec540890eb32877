/*
 * Tests the settings store against files in a fresh temporary folder per test: a missing file is
 * written with defaults, out-of-range values are clamped on load while other fields survive, empty
 * or malformed files give defaults and stay untouched, save normalizes the counter position, and a
 * failed write is swallowed. Whole configs are compared through their Gson form, with DEFAULTS
 * holding that form for a new FlickViewConfig.
 */
package net.cyledor.flickview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

final class FlickViewConfigStoreTest {
  private static final String DEFAULTS = new Gson().toJson(new FlickViewConfig());

  @TempDir Path dir;

  @Test
  void loadWritesDefaultsWhenMissing() {
    // The config subfolder does not exist yet, so load must create the parent folder before
    // writing.
    final Path path = this.dir.resolve("config/flickview.json");
    assertEquals(DEFAULTS, new Gson().toJson(new FlickViewConfigStore(path).load()));
    assertTrue(Files.exists(path));
    // No .tmp sibling may be left behind once the defaults are written.
    assertFalse(Files.exists(path.resolveSibling("flickview.json.tmp")));
    // A second load reads the file just written and must give the same defaults.
    assertEquals(DEFAULTS, new Gson().toJson(new FlickViewConfigStore(path).load()));
  }

  @Test
  void loadClampsAndKeepsOtherFields() throws IOException {
    final Path path = Files.writeString(this.dir.resolve("flickview.json"), "{\"enabled\": false,"
        + " \"customAngleDeg\": 400, \"turnSpeedDegPerTick\": -5, \"pitchAngleDeg\": -100,"
        + " \"spin360CounterPosition\": \"center\"}");
    final FlickViewConfig config = new FlickViewConfigStore(path).load();
    assertFalse(config.enabled);
    // 400 is held to 359.9, the speed of -5 to 0 and the pitch of -100 to -90.
    assertEquals(359.9f, config.customAngleDeg);
    assertEquals(0f, config.turnSpeedDegPerTick);
    assertEquals(-90f, config.pitchAngleDeg);
    // The lowercase name is stored in its uppercase enum form.
    assertEquals("CENTER", config.spin360CounterPosition);
  }

  @Test
  void loadGivesDefaultsAndKeepsEmptyOrMalformedFile() throws IOException {
    for (final String content : new String[] {"", "{\"enabled\": "}) {
      final Path path = Files.writeString(this.dir.resolve("flickview.json"), content);
      assertEquals(DEFAULTS, new Gson().toJson(new FlickViewConfigStore(path).load()));
      // The content must stay as it was, so a broken file is not replaced by defaults.
      assertEquals(content, Files.readString(path));
    }
  }

  @Test
  void saveNormalizesAndWritesWhatLoadReads() {
    final FlickViewConfigStore store = new FlickViewConfigStore(this.dir.resolve("flickview.json"));
    final FlickViewConfig config = new FlickViewConfig();
    config.spinRight = false;
    config.spin360CounterPosition = "SIDEWAYS";
    store.save(config);
    // SIDEWAYS is not a known position, so save falls back to TOP_LEFT and changes the passed
    // object in place.
    assertEquals("TOP_LEFT", config.spin360CounterPosition);
    assertEquals(new Gson().toJson(config), new Gson().toJson(store.load()));
  }

  @Test
  void saveLogsFailedWriteWithoutThrowing() throws IOException {
    final Path file = Files.createFile(this.dir.resolve("not-a-folder"));
    // The parent path is a regular file, so the write cannot succeed; save must return without
    // throwing and create nothing.
    new FlickViewConfigStore(file.resolve("flickview.json")).save(new FlickViewConfig());
    assertFalse(Files.exists(file.resolve("flickview.json")));
  }
}
