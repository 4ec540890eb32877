/*
 * Tests FlickViewConfig: copy must return a distinct object with the same Gson form as a source
 * whose fields have all been set. CounterPosition must cycle through next, give short labels, and
 * parse names regardless of case, falling back to TOP_LEFT for null, blank or unknown names.
 */
package net.cyledor.flickview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.google.gson.Gson;

import net.cyledor.flickview.FlickViewConfig.CounterPosition;

import org.junit.jupiter.api.Test;

final class FlickViewConfigTest {
  @Test
  void copyCarriesEveryField() {
    final FlickViewConfig config = new FlickViewConfig();
    config.enabled = false;
    config.alerts = false;
    config.customAngleDeg = 90f;
    config.smoothTurn = true;
    config.turnSpeedDegPerTick = 20f;
    config.pitchAngleDeg = 30f;
    config.safeModeOnServers = false;
    config.spinSitMode = true;
    config.spinRight = false;
    config.spinModelOnly = true;
    config.spin360Counter = true;
    config.spin360CounterPosition = "CENTER";
    final FlickViewConfig copy = config.copy();
    assertNotSame(config, copy);
    // Comparing Gson output checks every serialized field in one assertion.
    assertEquals(new Gson().toJson(config), new Gson().toJson(copy));
  }

  @Test
  void counterPositionCyclesAndParses() {
    assertEquals(CounterPosition.TOP_RIGHT, CounterPosition.TOP_LEFT.next());
    // CENTER.next() returns to TOP_LEFT, closing the cycle.
    assertEquals(CounterPosition.TOP_LEFT, CounterPosition.CENTER.next());
    assertEquals("Bottom C", CounterPosition.BOTTOM_CENTER.label());
    assertEquals(CounterPosition.BOTTOM_RIGHT, CounterPosition.fromName("bottom_Right"));
    for (final String name : new String[] {null, " ", "MIDDLE"}) {
      assertEquals(CounterPosition.TOP_LEFT, CounterPosition.fromName(name));
    }
  }
}
