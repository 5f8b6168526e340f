/*
 * Tracks, for each attached reader, whether a chip card is inserted, removed, or still in the
 * reader after a completed EMV transaction. Insert and remove events set the state directly, and a
 * completed transaction moves only an INSERTED card to MUST_BE_REMOVED. mustReinsertDippedCard
 * reports whether any attached reader still holds such a card and logs a reader event for the
 * first match. Attach events seed or drop entries, and exiting the scope clears all state.
 */
package com.squareup.cardreader;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.analytics.ReaderEventName;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

@SingleIn(LoggedInScope.class)
@Deprecated
public class DippedCardTracker implements Scoped, CardReaderHub.CardReaderAttachListener {

  enum CardState {
    REMOVED, INSERTED, MUST_BE_REMOVED
  }

  private final CardReaderHub cardReaderHub;
  private final CardReaderListeners cardReaderListeners;
  private final Map<CardReaderId, CardState> cardStates;

  @Inject
  public DippedCardTracker(CardReaderHub cardReaderHub, CardReaderListeners cardReaderListeners) {
    this.cardReaderHub = cardReaderHub;
    this.cardReaderListeners = cardReaderListeners;
    this.cardStates = new LinkedHashMap<>();
  }

  public void onEmvTransactionCompleted(CardReaderId cardReaderId) {
    // A card never seen inserted is not marked, so a completion alone cannot demand removal.
    if (cardStates.get(cardReaderId) == CardState.INSERTED) {
      cardStates.put(cardReaderId, CardState.MUST_BE_REMOVED);
    }
  }

  public void onCardInserted(CardReaderId cardReaderId) {
    cardStates.put(cardReaderId, CardState.INSERTED);
  }

  public void onCardRemoved(CardReaderId cardReaderId) {
    cardStates.put(cardReaderId, CardState.REMOVED);
  }

  public boolean mustReinsertDippedCard() {
    for (CardReaderId cardReaderId : cardStates.keySet()) {
      CardReader cardReader = cardReaderHub.getCardReader(cardReaderId);
      // The reader must still be attached and report a card present, so a stale MUST_BE_REMOVED on
      // an empty or detached reader does not count.
      if (cardReader != null
              && cardReader.getCardReaderInfo().isCardPresent()
              && cardStates.get(cardReaderId) == CardState.MUST_BE_REMOVED) {
        cardReaderListeners.getReaderEventLogger().logEvent(cardReader.getCardReaderInfo(),
            ReaderEventName.PAYMENT_CARD_MUST_BE_REINSERTED);
        return true;
      }
    }
    return false;
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    cardReaderHub.addCardReaderAttachListener(this);
  }

  @Override
  public void onExitScope() {
    cardStates.clear();
    cardReaderHub.removeCardReaderAttachListener(this);
  }

  @Override
  public void onCardReaderAdded(CardReader cardReader) {
    // Seeds from the reader's current card presence, so a card already in the slot starts as
    // INSERTED.
    cardStates.put(cardReader.getId(), getCardState(cardReader));
  }

  @Override
  public void onCardReaderRemoved(CardReader cardReader) {
    cardStates.remove(cardReader.getId());
  }

  private CardState getCardState(CardReader cardReader) {
    return cardReader.getCardReaderInfo().isCardPresent() ? CardState.INSERTED : CardState.REMOVED;
  }
}
