/*
 * Maps each font weight to a pair of raw font resources, one upright and one italic, and picks
 * between them from a weight plus bold and italic flags.
 */
package com.squareup.marketfont;

import android.graphics.Typeface;

@Deprecated
public final class MarketFont {
  private MarketFont() {
  }

  public enum Weight {
    /**
     * Declaration order matters: MarketUtils turns an integer attribute into a weight by indexing
     * values(), so 0 is REGULAR and 3 is BOLD.
     */
    REGULAR("Regular", com.squareup.ui.market.fonts.R.raw.sqmarket_regular,
        com.squareup.ui.market.fonts.R.raw.sqmarket_regular_italic),
    LIGHT("Light", com.squareup.ui.market.fonts.R.raw.sqmarket_light,
        com.squareup.ui.market.fonts.R.raw.sqmarket_light_italic),
    MEDIUM("Medium", com.squareup.ui.market.fonts.R.raw.sqmarket_medium,
        com.squareup.ui.market.fonts.R.raw.sqmarket_medium_italic),
    BOLD("Bold", com.squareup.ui.market.fonts.R.raw.sqmarket_bold,
        com.squareup.ui.market.fonts.R.raw.sqmarket_bold_italic);

    public static final Weight DEFAULT = REGULAR;

    public final String name;
    public final int normalId;
    public final int italicId;

    public static int resourceIdFor(Weight weight, int typefaceStyle) {
      return resourceIdFor(weight, (typefaceStyle & Typeface.BOLD) != 0,
          (typefaceStyle & Typeface.ITALIC) != 0);
    }

    public static int resourceIdFor(Weight weight, boolean bold, boolean italic) {
      // Bold replaces the given weight, so LIGHT with bold and italic yields BOLD.italicId.
      if (bold) weight = BOLD;
      return italic ? weight.italicId : weight.normalId;
    }

    Weight(String name, int normalId, int italicId) {
      this.name = name;
      this.normalId = normalId;
      this.italicId = italicId;
    }
  }
}
