package com.squareup.util;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import java.util.Locale;
import java.util.regex.Pattern;

/** Colors as hex text ("rrggbb", as items store them) and as Android color ints. */
public final class Colors {
  private static final Pattern HEX_COLOR = Pattern.compile("([0-9a-fA-F]{6}|[0-9a-fA-F]{8})");
  private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

  private Colors() {
  }

  /** True for six (rrggbb) or eight (aarrggbb) hex digits, without a '#'. */
  public static boolean isColor(String text) {
    return text != null && HEX_COLOR.matcher(text).matches();
  }

  /**
   * The color of "rrggbb" (opaque) or "aarrggbb", with or without a leading '#'. Throws
   * {@link IllegalArgumentException} for other text.
   */
  public static int parseHex(String text) {
    String digits = text != null && text.startsWith("#") ? text.substring(1) : text;
    if (!isColor(digits)) throw new IllegalArgumentException("Not a hex color: " + text);
    long value = Long.parseLong(digits, 16);
    return digits.length() == 6 ? (int) (0xFF000000L | value) : (int) value;
  }

  /** As {@link #parseHex(String)}, or {@code defaultColor} when the text is not a color. */
  public static int parseHex(String text, int defaultColor) {
    try {
      return parseHex(text);
    } catch (IllegalArgumentException e) {
      return defaultColor;
    }
  }

  /** "rrggbb" in lower case; the alpha is dropped. */
  public static String toHex(int color) {
    return String.format(Locale.US, "%06x", color & 0xFFFFFF);
  }

  /** "#rrggbb", as web colors are written. */
  public static String toRGBHex(int color) {
    return "#" + toHex(color);
  }

  /** {@code color} with its alpha set to {@code alpha} (0 to 1). */
  public static int withAlpha(int color, float alpha) {
    return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color),
        Color.blue(color));
  }

  /** The color {@code fraction} (0 to 1) of the way from {@code start} to {@code end}. */
  public static int evaluateColor(float fraction, int start, int end) {
    return (Integer) EVALUATOR.evaluate(fraction, start, end);
  }
}
