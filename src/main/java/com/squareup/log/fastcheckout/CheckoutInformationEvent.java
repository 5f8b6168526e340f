package com.squareup.log.fastcheckout;

/**
 * The analytics event logged when a checkout ends: how many taps, screens and milliseconds it
 * took, and with what kind of tender it was paid.
 */
public interface CheckoutInformationEvent {
  /** The kind of tender a checkout was paid with, as analytics names it. */
  enum TenderType {
    NONE("None"),
    CASH("Cash"),
    CARD("Card"),
    CARD_NP("Card Not Present"),
    GIFT_CARD("Gift Card"),
    EMONEY("Electronic Money"),
    OTHER("Other"),
    INVOICE("Invoice"),
    ZERO_AMOUNT("Zero Amount"),
    SPLIT("Split Tender");

    private final String fullName;

    TenderType(String fullName) {
      this.fullName = fullName;
    }

    /** The constant's own name, e.g. {@code CARD_NP}. */
    public String simpleName() {
      return name();
    }

    /** The readable name logged with a finished payment, e.g. "Split Tender". */
    public String fullNameForLogging() {
      return fullName;
    }
  }
}
