/*
 * Holds the string to encode and draws it as a barcode between two medium spaces. Equality
 * compares only that string, with null equal to null.
 */
package com.squareup.print.sections;

import com.squareup.print.ThermalBitmapBuilder;
import java.util.Objects;

/** The barcode of a receipt number, printed at the bottom of a receipt. */
public class BarcodeSection {
  /**
   * Passed to the builder as it is; this class neither checks nor formats it.
   */
  public final String barcodeContent;

  public BarcodeSection(String barcodeContent) {
    this.barcodeContent = barcodeContent;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    builder.mediumSpace();
    builder.barcode(barcodeContent);
    builder.mediumSpace();
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    return Objects.equals(barcodeContent, ((BarcodeSection) o).barcodeContent);
  }

  @Override public int hashCode() {
    return Objects.hashCode(barcodeContent);
  }
}
