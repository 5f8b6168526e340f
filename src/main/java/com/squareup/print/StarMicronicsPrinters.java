package com.squareup.print;

import com.squareup.util.Preconditions;

import java.util.Locale;

/**
 * Helper for working with Star Micronics printers.
 */
public final class StarMicronicsPrinters {
  static final String[] rasterAllowlist = {
      "TSP", "FVP", "TUP", "MCP", "MC-P", "POP10", "STAR MPOP"
  };

  static final String[] textAllowlist = { "SP" };

  public static final int IMPACT_PRINTER_THREE_INCH_WIDE_CHARACTER_LINE_WIDTH = 21;

  enum PaperWidth {
    TWO_INCH(384, 203),
    THREE_INCH(576, 203);

    private int dotsPerLine;
    private int dotsPerInch;

    PaperWidth(int dotsPerLine, int dotsPerInch) {
      this.dotsPerLine = dotsPerLine;
      this.dotsPerInch = dotsPerInch;
    }

    int getDotsPerLine() {
      return dotsPerLine;
    }

    public int getDotsPerInch() {
      return dotsPerInch;
    }
  }

  public static final String FEED_AND_CUT_BYTES = "\u001bd\u0002";

  public static final String DISABLE_WIDE_CHARACTERS_BYTES = "\u001BW0";
  public static final String ENABLE_WIDE_CHARACTERS_BYTES = "\u001BW1";

  public static final String BOLD_START_CONTROL_CHARACTERS = "\u001BE";
  public static final String BOLD_END_CONTROL_CHARACTERS = "\u001BF";

  // Red printing control characters
  public static final String RED_START_CONTROL_CHARACTERS = "\u001B4";
  public static final String RED_END_CONTROL_CHARACTERS = "\u001B5";

  // Replacement for characters that can't be printed.
  public static final String UNPRINTABLE_CHARACTER_REPLACEMENT = "?";

  private StarMicronicsPrinters() {
  }

  public static boolean isSupportedPrinter(String hardwareModelName) {
    return modelSupportsRasterMode(hardwareModelName) || modelSupportsTextMode(hardwareModelName);
  }

  static boolean modelSupportsRasterMode(String hardwareModelName) {
    Preconditions.nonNull(hardwareModelName, "model");
    String upperName = hardwareModelName.toUpperCase(Locale.US);
    for (String allowlistEntry : rasterAllowlist) {
      if (upperName.startsWith(allowlistEntry)) {
        return true;
      }
    }
    return false;
  }

  static boolean modelSupportsTextMode(String hardwareModelName) {
    Preconditions.nonNull(hardwareModelName, "model");
    String upperName = hardwareModelName.toUpperCase(Locale.US);
    if (modelSupportsRasterMode(hardwareModelName)) {
      // TSP1xx models are raster only.
      return !upperName.startsWith("TSP1");
    }
    for (String allowListEntry : textAllowlist) {
      if (upperName.startsWith(allowListEntry)) {
        return true;
      }
    }
    return upperName.equals("KDS"); // Text-only
  }

  static StarMicronicsPrinters.PaperWidth modelPaperWidth(String hardwareModelName) {
    Preconditions.nonNull(hardwareModelName, "model");
    String upperName = hardwareModelName.toUpperCase(Locale.US);
    if (upperName.startsWith("POP10")
        || upperName.startsWith("MCP21")
        || upperName.startsWith("MC-PRINT2")) {
      return StarMicronicsPrinters.PaperWidth.TWO_INCH;
    }
    return StarMicronicsPrinters.PaperWidth.THREE_INCH;
  }

  static boolean useStarExtensionLib(String hardwareModelName) {
    Preconditions.nonNull(hardwareModelName, "model");
    String upperName = hardwareModelName.toUpperCase(Locale.US);

    return upperName.startsWith("POP10")
        || upperName.startsWith("MCP")
        || upperName.startsWith("MC-P");
  }
}
