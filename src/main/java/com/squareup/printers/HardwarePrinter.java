package com.squareup.printers;

import android.graphics.Bitmap;

import com.squareup.cdx.analytics.PeripheralAnalytics;
import com.squareup.util.Strings;

import io.reactivex.Single;

import java.util.Locale;
import java.util.Objects;

public abstract class HardwarePrinter {
  private static final int SUFFIX_LENGTH = 3;

  private final HardwareInfo hardwareInfo;
  private final BitmapRenderingSpecs bitmapRenderingSpecs;
  private final TextRenderingSpecs textRenderingSpecs;
  private final String id;

  protected HardwarePrinter(
      String manufacturer,
      String model,
      ConnectionType connectionType,
      boolean supportsRasterMode,
      boolean supportsTextMode,
      String uniqueAttribute,
      String ipAddress,
      BitmapRenderingSpecs bitmapRenderingSpecs,
      TextRenderingSpecs textRenderingSpecs) {
    this.hardwareInfo = new HardwareInfo(
        manufacturer,
        model,
        connectionType,
        supportsRasterMode,
        supportsTextMode,
        uniqueAttribute,
        ipAddress);
    this.bitmapRenderingSpecs = bitmapRenderingSpecs;
    this.textRenderingSpecs = textRenderingSpecs;
    // The id is computed once here. HardwareInfo fields are final, so the cached value always
    // matches getHardwareInfo().getId().
    this.id = hardwareInfo.getId();
  }

  /**
   * Returns the id computed from the {@link HardwareInfo} at construction time. Printers without
   * a unique attribute (example: USB or internal printers) get the non-unique id.
   */
  public String getId() {
    return id;
  }

  /**
   * @return non-null {@link HardwareInfo}, which may contain nulls within the object
   */
  public HardwareInfo getHardwareInfo() {
    return hardwareInfo;
  }

  public abstract PaperWidth getPaperWidth();

  /**
   * Use this method to print bitmaps.
   */
  public abstract PrintAttempt performPrint(Bitmap bitmap, PrintTimingData printTimingData);

  /**
   * Use this method to print text.
   */
  public abstract PrintAttempt performPrint(RenderedRows input, PrintTimingData printTimingData);

  public abstract PrintAttempt performOpenCashDrawer();

  /**
   * Resets the printer and returns its current status as a {@link PrintAttempt.Result}. Not
   * supported unless overridden.
   */
  public Single<PrintAttempt.Result> resetPrinterAndGetStatus() {
    // Subclasses that cannot reset throw here. Callers must know the concrete printer overrides
    // this before calling it.
    throw new IllegalStateException(
        "resetPrinterAndGetStatus() has not been implemented for this printer");
  }

  public BitmapRenderingSpecs getBitmapRenderingSpecs() {
    return bitmapRenderingSpecs;
  }

  public TextRenderingSpecs getTextRenderingSpecs() {
    return textRenderingSpecs;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof HardwarePrinter)) {
      return false;
    }

    HardwarePrinter that = (HardwarePrinter) o;
    // HardwareInfo.equals ignores ipAddress, so two printers that differ only in IP address
    // compare equal.
    return Objects.equals(getHardwareInfo(), that.getHardwareInfo()) && Objects.equals(getId(),
        that.getId());
  }

  @Override public int hashCode() {
    return Objects.hash(getHardwareInfo(), getId());
  }

  public static class HardwareInfo {
    /**
     * This {@link HardwareInfo} instance has a null name and connection type, causing
     * {@link #hasAllRequiredFields()} to return {@code false}.
     */
    public static final HardwareInfo NO_PRINTER = new HardwareInfo(
        null,
        null,
        null,
        false,
        false,
        null,
        null);

    public static final String UNKNOWN_PRINTER = "Unknown Printer";
    public final String manufacturer;
    public final String model;
    public final ConnectionType connectionType;
    public final boolean supportsRasterMode;
    public final boolean supportsTextMode;
    public final String uniqueAttribute;
    public final String ipAddress;

    /**
     * Holds identifying characteristics of a hardware printer.
     */
    public HardwareInfo(String manufacturer, String model, ConnectionType connectionType,
        boolean supportsRasterMode, boolean supportsTextMode, String uniqueAttribute,
        String ipAddress) {
      this.manufacturer = manufacturer;
      this.model = model;
      this.connectionType = connectionType;
      this.supportsRasterMode = supportsRasterMode;
      this.supportsTextMode = supportsTextMode;
      this.uniqueAttribute = uniqueAttribute;
      this.ipAddress = ipAddress;
    }

    /**
     * Returns a name to represent this printer in analytics.
     */
    public String getAnalyticsName() {
      // Null fields are concatenated as the text "null" rather than omitted.
      return connectionTypeName() + "-" + manufacturer + "-" + model;
    }

    /**
     * Returns a printer analytics object built from info this object has, with nulls replaced by
     * empty strings.
     */
    public PeripheralAnalytics.PrinterAnalytics getAnalytics() {
      return new PeripheralAnalytics.PrinterAnalytics(
          manufacturer != null ? manufacturer : "",
          model != null ? model : "",
          connectionType != null ? connectionType.name() : "",
          supportsRasterMode,
          supportsTextMode,
          uniqueAttribute != null ? uniqueAttribute : "",
          ipAddress != null ? ipAddress : "",
          getId() != null ? getId() : "");
    }

    /**
     * Returns a "manufacturer" plus "model" using uppercased version of short suffix.
     */
    public String getDisplayableModelName() {
      String shortSuffix = getShortSuffix();
      // A null manufacturer or model shows up as "null". For uniqueAttribute "ab:cd:ef", the
      // suffix is "def", which gives "M X DEF".
      String modelName = manufacturer + " " + model;
      if (!Strings.isBlank(shortSuffix)) {
        modelName += " " + shortSuffix.toUpperCase(Locale.US);
      }
      return modelName;
    }

    /**
     * Returns a unique identifier, or {@link #UNKNOWN_PRINTER} if required fields are missing.
     */
    public String getId() {
      final String id;
      // The order matters. A non-USB, non-internal printer without a unique attribute already
      // fails here and gets UNKNOWN_PRINTER. So the non-unique branch below is reached only for
      // USB, INTERNAL and FAKE_INTERNAL printers.
      if (!hasAllRequiredFields()) {
        id = UNKNOWN_PRINTER;
      } else if (!hasUniqueAttribute()) {
        id = getNonUniqueId();
      } else {
        id = connectionTypeName() + "-" + manufacturer + "-" + model + "-" + uniqueAttribute;
      }
      return id;
    }

    public boolean hasUniqueAttribute() {
      // Absent means whatever Strings.isBlank treats as blank, not only null.
      return !Strings.isBlank(uniqueAttribute);
    }

    public String getNonUniqueId() {
      return connectionTypeName() + "-" + manufacturer + "-" + model;
    }

    /**
     * This method returns a trimmed version of uniqueAttribute, or the last
     * 3 characters of the uniqueAttribute without colons if character length >= 3.
     * If no unique attribute is available this values defaults to null
     */
    public String getShortSuffix() {
      if (hasUniqueAttribute()) {
        String trimmed = Strings.trim(uniqueAttribute);
        // The length check runs before colons are removed. For example, "a:b" passes with length
        // 3, becomes "ab", and then needs the clamp below. Values shorter than 3 are returned
        // trimmed, with any colons kept.
        if (trimmed.length() >= SUFFIX_LENGTH) {
          // Remove colons (e.g. from a MAC address).
          String suffixString = trimmed.replaceAll(":", "");
          // Get last |SUFFIX_LENGTH| index.
          int lastIndex = suffixString.length() - SUFFIX_LENGTH;
          // Avoid negative index incase the suffix string length < SUFFIX_LENGTH
          if (lastIndex < 0) {
            lastIndex = 0;
          }
          // Grab the last SUFFIX_LENGTH characters.
          trimmed = suffixString.substring(lastIndex, suffixString.length());
        }
        return trimmed;
      }
      return null;
    }

    /**
     * Printers other than USB, internal and fake internal ones also need a
     * {@link #uniqueAttribute}.
     *
     * @return {@code true} if all required fields (manufacturer, model, connectionType and, where
     * needed, uniqueAttribute) are present.
     */
    public boolean hasAllRequiredFields() {
      boolean hasAllRequiredFields =
          !Strings.isBlank(manufacturer) && !Strings.isBlank(model) && connectionType != null;
      // A null connectionType also enters this branch, but the result is already false by then.
      if (connectionType != ConnectionType.USB
          && connectionType != ConnectionType.INTERNAL
          && connectionType != ConnectionType.FAKE_INTERNAL) {
        hasAllRequiredFields = hasAllRequiredFields && hasUniqueAttribute();
      }
      return hasAllRequiredFields;
    }

    /**
     * @return whether or not the printer is truly 'supported' for printing;
     */
    public boolean isSupported() {
      // A printer with neither raster nor text mode still has an id but cannot print.
      return supportsRasterMode || supportsTextMode;
    }

    public String connectionTypeName() {
      return connectionType != null ? connectionType.name() : null;
    }

    @Override public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof HardwareInfo)) {
        return false;
      }

      HardwareInfo that = (HardwareInfo) o;
      // ipAddress is left out, so a printer that gets a new address keeps its identity. hashCode
      // must use the same fields.
      return supportsRasterMode == that.supportsRasterMode && supportsTextMode
          == that.supportsTextMode && Objects.equals(manufacturer, that.manufacturer)
          && Objects.equals(model, that.model) && connectionType == that.connectionType
          && Objects.equals(uniqueAttribute, that.uniqueAttribute);
    }

    @Override public int hashCode() {
      // Keep this field list in step with equals.
      return Objects.hash(manufacturer,
          model,
          connectionType,
          supportsRasterMode,
          supportsTextMode,
          uniqueAttribute);
    }
  }

  public static class BitmapRenderingSpecs {
    public final int dotsPerLine;
    public final int dotsPerInch;

    public BitmapRenderingSpecs(int dotsPerLine, int dotsPerInch) {
      this.dotsPerLine = dotsPerLine;
      this.dotsPerInch = dotsPerInch;
    }
  }

  public static class TextRenderingSpecs {
    public final int maxLineLength;

    public TextRenderingSpecs(int maxLineLength) {
      this.maxLineLength = maxLineLength;
    }
  }
}
