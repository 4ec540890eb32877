/*
 * Holds the user's settings as mutable fields with default values. normalize() clamps the numeric
 * fields to fixed ranges and turns the counter position text into a known CounterPosition name.
 * copy() duplicates every field into a new instance. The nested enum supplies short display
 * labels, cyclic stepping and tolerant lookup by name for the counter position.
 */
package net.cyledor.flickview;

import java.util.Objects;

import net.minecraft.util.Mth;

import org.jspecify.annotations.NonNull;

/// Durable user settings.
final class FlickViewConfig {
  /**
   * Screen spots where the 360 counter can be placed, each with a short display label.
   */
  enum CounterPosition {
    TOP_LEFT("Top L"),
    TOP_RIGHT("Top R"),
    BOTTOM_LEFT("Bottom L"),
    BOTTOM_RIGHT("Bottom R"),
    BOTTOM_CENTER("Bottom C"),
    CENTER("Center");

    private final @NonNull String label;

    CounterPosition(final @NonNull String label) {
      this.label = label;
    }

    @NonNull String label() {
      return this.label;
    }

    /**
     * Steps to the following constant in declaration order and wraps from the last to the first,
     * e.g. CENTER (ordinal 5) gives (5 + 1) % 6 = 0, which is TOP_LEFT.
     */
    CounterPosition next() {
      final CounterPosition[] values = values();
      return values[(this.ordinal() + 1) % values.length];
    }

    /**
     * Matches constant names without regard to case, so "center" gives CENTER. Null, blank or
     * unmatched text such as "middle" falls back to TOP_LEFT.
     */
    static CounterPosition fromName(final String name) {
      if (name == null || name.isBlank()) {
        return TOP_LEFT;
      }
      for (final CounterPosition position : values()) {
        if (position.name().equalsIgnoreCase(name)) {
          return position;
        }
      }
      return TOP_LEFT;
    }
  }

  boolean enabled = true;
  boolean alerts = true;
  float customAngleDeg = 180f;
  boolean smoothTurn = false;
  float turnSpeedDegPerTick = 50f;
  float pitchAngleDeg = -45f;
  boolean safeModeOnServers = true;
  boolean spinSitMode = false;
  boolean spinRight = true;
  boolean spinModelOnly = false;
  boolean spin360Counter = false;
  /**
   * Kept as a CounterPosition name in text form; normalize() rewrites any unknown or oddly cased
   * value.
   */
  @NonNull String spin360CounterPosition = CounterPosition.BOTTOM_CENTER.name();

  /**
   * Clamps the values in place, e.g. a turn speed of 150 becomes 100 and an angle of 400 becomes
   * 359.9. The position text is rebuilt from fromName, so a null or unknown value becomes
   * TOP_LEFT.
   */
  void normalize() {
    this.turnSpeedDegPerTick = Mth.clamp(this.turnSpeedDegPerTick, 0f, 100f);
    this.customAngleDeg = Mth.clamp(this.customAngleDeg, -359.9f, 359.9f);
    this.pitchAngleDeg = Mth.clamp(this.pitchAngleDeg, -90f, 90f);
    this.spin360CounterPosition = Objects.requireNonNull(
        CounterPosition.fromName(this.spin360CounterPosition).name());
  }

  /**
   * Copies field by field. The position string is shared, which is harmless because strings are
   * immutable.
   */
  FlickViewConfig copy() {
    final FlickViewConfig copy = new FlickViewConfig();
    copy.enabled = this.enabled;
    copy.alerts = this.alerts;
    copy.customAngleDeg = this.customAngleDeg;
    copy.smoothTurn = this.smoothTurn;
    copy.turnSpeedDegPerTick = this.turnSpeedDegPerTick;
    copy.pitchAngleDeg = this.pitchAngleDeg;
    copy.safeModeOnServers = this.safeModeOnServers;
    copy.spinSitMode = this.spinSitMode;
    copy.spinRight = this.spinRight;
    copy.spinModelOnly = this.spinModelOnly;
    copy.spin360Counter = this.spin360Counter;
    copy.spin360CounterPosition = this.spin360CounterPosition;
    return copy;
  }
}
