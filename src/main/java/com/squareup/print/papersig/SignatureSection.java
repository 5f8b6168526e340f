/*
 * Holds the strings of an auth slip's signature block and draws them with the thermal bitmap
 * builder. Equality and hashing compare both strings, so receipt payloads whose sections hold the
 * same text compare equal.
 */
package com.squareup.print.papersig;

import com.squareup.print.ThermalBitmapBuilder;
import java.util.Objects;

/**
 * The signature block of an auth slip: a line to sign on, the cardholder's name under it when
 * known, and the card agreement text.
 */
public class SignatureSection {
  public final String cardholderName;
  public final String agreement;

  public SignatureSection(String cardholderName, String agreement) {
    this.cardholderName = cardholderName;
    this.agreement = agreement;
  }

  /**
   * The signature line is drawn every time. The name and agreement lines are each dropped, along
   * with the space before them, when they are null or whitespace-only. A slip with neither ends
   * right after the line and its closing medium space.
   */
  public void renderBitmap(ThermalBitmapBuilder builder) {
    builder.largeSpace();
    builder.signatureLine();
    if (cardholderName != null && !cardholderName.trim().isEmpty()) {
      builder.tinySpace();
      builder.fullWidthCenteredSmallText(cardholderName);
    }
    if (agreement != null && !agreement.trim().isEmpty()) {
      builder.smallSpace();
      builder.fullWidthCenteredSmallText(agreement);
    }
    builder.mediumSpace();
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SignatureSection that = (SignatureSection) o;
    return Objects.equals(cardholderName, that.cardholderName)
        && Objects.equals(agreement, that.agreement);
  }

  @Override public int hashCode() {
    return Objects.hash(cardholderName, agreement);
  }
}
