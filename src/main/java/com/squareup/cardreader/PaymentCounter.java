package com.squareup.cardreader;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Keep track of whether we should be showing the Power HUD, counting the number
 * of transactions each reader has made.
 */
public class PaymentCounter implements CardReaderHub.CardReaderAttachListener, Scoped {

  public static final int HUD_EVERY_X_TRANSACTIONS = 10;

  private final CardReaderHub cardReaderHub;
  private final Map<CardReaderId, Integer> cardReaderCounts;

  @Inject
  public PaymentCounter(CardReaderHub cardReaderHub) {
    this.cardReaderHub = cardReaderHub;
    this.cardReaderCounts = new LinkedHashMap<>();
  }

  /**
   * Called when a payment is started to increment the counter.
   */
  public void onPaymentStarted(CardReaderId cardReaderId) {
    CardReader cardReader = cardReaderHub.getCardReader(cardReaderId);
    // Nothing is counted if the hub has no reader for this id. Nothing is counted either while the
    // reader already reports isInPayment().
    if (cardReader != null && !cardReader.getCardReaderInfo().isInPayment()) {
      cardReaderCounts.put(cardReaderId, getCardReaderCount(cardReaderId) + 1);
    }
  }

  /**
   * Whether or not to show the power hud for the reader.
   */
  public boolean shouldDisplayPowerHud(CardReaderId cardReaderId) {
    CardReader cardReader = cardReaderHub.getCardReader(cardReaderId);
    // Only smart readers show the HUD. It shows once the count reaches 10 and keeps showing until
    // powerHudDisplayed resets the count. For example, a count of 9 gives false, while 10 and 11
    // give true.
    return (cardReader != null
        && cardReader.getCardReaderInfo().isSmartReader()
        && getCardReaderCount(cardReaderId) >= HUD_EVERY_X_TRANSACTIONS);
  }

  /**
   * Called when the power hud has been shown to the user on the reader.
   */
  public void powerHudDisplayed(CardReaderId cardReaderId) {
    reset(cardReaderId);
  }

  public int getCardReaderCount(CardReaderId cardReaderId) {
    Integer count = cardReaderCounts.get(cardReaderId);
    if (count == null) return 0;
    return count;
  }

  @Override public void onEnterScope(MortarScope scope) {
    cardReaderHub.addCardReaderAttachListener(this);
    // Readers already attached are reset to 0 here, so each one has an entry from the start.
    for (CardReader reader : cardReaderHub.getCardReaders()) {
      onCardReaderAdded(reader);
    }
  }

  @Override public void onExitScope() {
    cardReaderHub.removeCardReaderAttachListener(this);
  }

  @Override public void onCardReaderAdded(CardReader cardReader) {
    reset(cardReader.getId());
  }

  @Override public void onCardReaderRemoved(CardReader cardReader) {
    cardReaderCounts.remove(cardReader.getId());
  }

  private void reset(CardReaderId id) {
    cardReaderCounts.put(id, 0);
  }

  /**
   * Replaces every count. Any reader left out of the given map reads as 0 afterwards.
   */
  public void setCardReaderCounts(Map<CardReaderId, Integer> validCardReaderCounts) {
    cardReaderCounts.clear();
    cardReaderCounts.putAll(validCardReaderCounts);
  }
}
