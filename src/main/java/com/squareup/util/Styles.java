package com.squareup.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import androidx.annotation.AttrRes;

/** Styles that a theme attribute points to. */
public final class Styles {
  private Styles() {
  }

  /**
   * A new theme of {@code context}'s resources made of the style that {@code styleAttr} names in
   * {@code context}'s theme, so that what is drawn with it takes that style's colors.
   */
  public static Resources.Theme getStyleResAsTheme(Context context, @AttrRes int styleAttr) {
    TypedValue value = new TypedValue();
    if (!context.getTheme().resolveAttribute(styleAttr, value, true)) {
      throw new IllegalArgumentException(
          "The theme sets no style for attribute 0x" + Integer.toHexString(styleAttr));
    }
    Resources.Theme theme = context.getResources().newTheme();
    theme.applyStyle(value.resourceId, true);
    return theme;
  }
}
