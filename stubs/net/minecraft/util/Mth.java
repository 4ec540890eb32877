// Stand-in for the game's (Minecraft's) Mth, which no registry here serves: only what the settings call.
package net.minecraft.util;

/// Float helpers.
public final class Mth {
  private Mth() {}

  /// The value held inside [min, max].
  public static float clamp(final float value, final float min, final float max) {
    return value < min ? min : Math.min(value, max);
  }
}
