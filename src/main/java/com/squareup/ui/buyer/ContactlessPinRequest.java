package com.squareup.ui.buyer;

import com.squareup.cardreader.CardInfo;
import com.squareup.cardreader.PinRequestData;

/** A contactless reader's request for the buyer's PIN, which the buyer flow starts with. */
public final class ContactlessPinRequest {
  /** No PIN was asked for. */
  public static final ContactlessPinRequest NONE =
      new ContactlessPinRequest(false, false, false, null);

  public final boolean canSkip;
  public final boolean isFinal;
  public final boolean pinRequested;
  /** The card the PIN is for; null when none was asked for, or once restored from a parcel. */
  public final CardInfo cardInfo;

  public ContactlessPinRequest(boolean canSkip, boolean isFinal, boolean pinRequested,
      CardInfo cardInfo) {
    this.canSkip = canSkip;
    this.isFinal = isFinal;
    this.pinRequested = pinRequested;
    this.cardInfo = cardInfo;
  }

  /** The request the reader made with {@code pinRequest}. */
  public static ContactlessPinRequest create(PinRequestData pinRequest) {
    return new ContactlessPinRequest(pinRequest.getCanSkip(), pinRequest.getFinalPinAttempt(), true,
        pinRequest.getCardInfo());
  }
}
