package com.squareup.print.sections;

import android.text.SpannableStringBuilder;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.util.PrintRendererUtils;
import java.util.List;
import java.util.Objects;

/**
 * The chip card's lines on a receipt: application name and id, the transaction counter, the
 * primary account sequence number and the cardholder verification method. Each line is already
 * formatted, or null when the receipt doesn't show it.
 */
public class EmvSection {
  public final String applicationName;
  public final String applicationIdentifier;
  public final String applicationTransactionCounter;
  public final String primaryApplicationSequenceNumber;
  public final String cardholderVerificationMethodUsed;

  public EmvSection(String applicationName, String applicationIdentifier,
      String applicationTransactionCounter, String primaryApplicationSequenceNumber,
      String cardholderVerificationMethodUsed) {
    this.applicationName = applicationName;
    this.applicationIdentifier = applicationIdentifier;
    this.applicationTransactionCounter = applicationTransactionCounter;
    this.primaryApplicationSequenceNumber = primaryApplicationSequenceNumber;
    this.cardholderVerificationMethodUsed = cardholderVerificationMethodUsed;
  }

  /** The non-blank lines, in print order. */
  public List<String> getLines() {
    return PrintRendererUtils.removeBlanks(applicationName, applicationIdentifier,
        applicationTransactionCounter, primaryApplicationSequenceNumber,
        cardholderVerificationMethodUsed);
  }

  /** Prints the lines in one column; a section without lines takes no space. */
  public void renderBitmap(ThermalBitmapBuilder builder) {
    List<String> lines = getLines();
    if (lines.isEmpty()) return;
    SpannableStringBuilder text = new SpannableStringBuilder();
    PrintRendererUtils.appendAsLinesIfNotBlankList(text, lines);
    builder.singleColumn(text);
    builder.smallSpace();
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    EmvSection that = (EmvSection) o;
    return Objects.equals(applicationName, that.applicationName)
        && Objects.equals(applicationIdentifier, that.applicationIdentifier)
        && Objects.equals(applicationTransactionCounter, that.applicationTransactionCounter)
        && Objects.equals(primaryApplicationSequenceNumber, that.primaryApplicationSequenceNumber)
        && Objects.equals(cardholderVerificationMethodUsed, that.cardholderVerificationMethodUsed);
  }

  @Override public int hashCode() {
    return Objects.hash(applicationName, applicationIdentifier, applicationTransactionCounter,
        primaryApplicationSequenceNumber, cardholderVerificationMethodUsed);
  }
}
