/*
 * Builds battery-indicator drawables from a BatteryLevel in a normal and a tiny glyph size. Both
 * public methods hand their six glyphs to one shared switch, so the level-to-glyph mapping and the
 * coloring are the same for both sizes. Every level but CHARGING layers a level glyph with an
 * outline through GlyphTypeface.buildLayeredGlyphs.
 */
package com.squareup.cardreader;

import static com.squareup.glyph.GlyphTypeface.Glyph.BATTERY_CHARGING;
import static com.squareup.glyph.GlyphTypeface.Glyph.BATTERY_FULL;
import static com.squareup.glyph.GlyphTypeface.Glyph.BATTERY_HIGH;
import static com.squareup.glyph.GlyphTypeface.Glyph.BATTERY_LOW;
import static com.squareup.glyph.GlyphTypeface.Glyph.BATTERY_MID;
import static com.squareup.glyph.GlyphTypeface.Glyph.BATTERY_OUTLINE;
import static com.squareup.glyph.GlyphTypeface.Glyph.BATTERY_TINY_CHARGING;
import static com.squareup.glyph.GlyphTypeface.Glyph.BATTERY_TINY_FULL;
import static com.squareup.glyph.GlyphTypeface.Glyph.BATTERY_TINY_HIGH;
import static com.squareup.glyph.GlyphTypeface.Glyph.BATTERY_TINY_LOW;
import static com.squareup.glyph.GlyphTypeface.Glyph.BATTERY_TINY_MID;
import static com.squareup.glyph.GlyphTypeface.Glyph.BATTERY_TINY_OUTLINE;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.glyph.SquareGlyphDrawable;

public class BatteryLevelResources {
  /**
   * Glyphs are matched by position only, so they must stay in the order outline, charging, low,
   * mid, high, full that buildBatteryDrawable expects.
   */
  public static Drawable buildBatteryDrawableNormal(BatteryLevel batteryLevel,
      int batteryLevelDefaultColorId, Resources resources) {
    return buildBatteryDrawable(batteryLevel, batteryLevelDefaultColorId, resources,
        BATTERY_OUTLINE, BATTERY_CHARGING, BATTERY_LOW, BATTERY_MID, BATTERY_HIGH, BATTERY_FULL);
  }

  public static Drawable buildBatteryDrawableTiny(BatteryLevel batteryLevel,
      int batteryLevelDefaultColorId, Resources resources) {
    return buildBatteryDrawable(batteryLevel, batteryLevelDefaultColorId, resources,
        BATTERY_TINY_OUTLINE, BATTERY_TINY_CHARGING, BATTERY_TINY_LOW, BATTERY_TINY_MID,
        BATTERY_TINY_HIGH, BATTERY_TINY_FULL);
  }

  private static Drawable buildBatteryDrawable(BatteryLevel batteryLevel,
      int batteryLevelDefaultColorId, Resources resources, Glyph outline, Glyph charging,
      Glyph low, Glyph mid, Glyph high, Glyph full) {

    // Any level without a case here, which includes UNKNOWN, reaches default and throws
    // IllegalArgumentException, so UNKNOWN must be handled before calling either public method.
    switch (batteryLevel) {
      // Charging uses the charging glyph alone, without the outline, tinted with the caller's
      // default color.
      case CHARGING:
        return new SquareGlyphDrawable.Builder(resources) //
            .glyph(charging) //
            .colorId(batteryLevelDefaultColorId) //
            .build();
      // CRITICAL and DEAD reuse the low glyph tinted marin_red while the outline keeps the default
      // color, e.g. DEAD in the normal set gives BATTERY_OUTLINE in the default color plus a red
      // BATTERY_LOW.
      case CRITICAL:
      case DEAD:
        return composeWithBatteryOutline(outline, low, com.squareup.marin.R.color.marin_red,
            batteryLevelDefaultColorId, resources);
      // LOW, MID, HIGH and FULL differ only in the level glyph; level and outline both take the
      // default color.
      case LOW:
        return composeWithBatteryOutline(outline, low, batteryLevelDefaultColorId,
            batteryLevelDefaultColorId, resources);
      case MID:
        return composeWithBatteryOutline(outline, mid, batteryLevelDefaultColorId,
            batteryLevelDefaultColorId, resources);
      case HIGH:
        return composeWithBatteryOutline(outline, high, batteryLevelDefaultColorId,
            batteryLevelDefaultColorId, resources);
      case FULL:
        return composeWithBatteryOutline(outline, full, batteryLevelDefaultColorId,
            batteryLevelDefaultColorId, resources);
      default:
        throw new IllegalArgumentException("Unrecognized BatteryLevel: " + batteryLevel);
    }
  }

  /**
   * Only the level glyph's color varies between callers; the outline always takes the default
   * color.
   */
  private static Drawable composeWithBatteryOutline(Glyph outline, Glyph batteryLevelGlyph,
      int batteryLevelColorId, int batteryLevelDefaultColorId,
      Resources resources) {

    return GlyphTypeface.buildLayeredGlyphs(resources, //
        outline, batteryLevelDefaultColorId, //
        batteryLevelGlyph, batteryLevelColorId);
  }
}
