package com.squareup.cardreader.dipper;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Preconditions;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Manages which {@link CardReader} is the {@link #getActiveCardReader() active card reader}.
 *
 * This state holder is MORTAR SCOPED, and interested classes are responsible for using the
 * associated methods of the {@link CardReaderHub} via e.g.
 * {@link CardReaderHubScoper#scopeAttachListener} and
 * {@link CardReaderHubScoper#scopeInfoListener} to keep this state valid:
 *     - Some code will need to set the active card reader based on some user action.
 *     - Some code will need to unset the active card reader based on card reader attach events.
 */
@SingleIn(LoggedInScope.class)
@Deprecated
public class ActiveCardReader implements CardReaderHub.CardReaderAttachListener, Scoped {
  private final CardReaderHub cardReaderHub;
  private final ThreadEnforcer threadEnforcer;

  /**
   * Null when no reader is active. mostRecentActiveCardReaderId is set together with it but is
   * never cleared, so it still holds the last id after an unset.
   */
  private CardReader activeCardReader;
  private CardReaderId mostRecentActiveCardReaderId;

  @Inject
  public ActiveCardReader(CardReaderHub cardReaderHub, @Main ThreadEnforcer threadEnforcer) {
    this.cardReaderHub = cardReaderHub;
    this.threadEnforcer = threadEnforcer;
  }

  public boolean hasActiveCardReader() {
    return activeCardReader != null;
  }

  public CardReader getActiveCardReader() {
    return activeCardReader;
  }

  /** @return whether {@link #getActiveCardReader()} is the provided {@link CardReader}. */
  public boolean isActiveCardReader(CardReaderId cardReaderId) {
    // The null check comes first because getActiveCardReaderId returns null when nothing is
    // active.
    return activeCardReader != null && getActiveCardReaderId().equals(cardReaderId);
  }

  /** @return whether {@link #getActiveCardReader()} is a different instance of {@link CardReader}. */
  public boolean isOtherActiveCardReader(CardReaderId cardReaderId) {
    return hasActiveCardReader() && !isActiveCardReader(cardReaderId);
  }

  /**
   * Attempt to set {@link #activeCardReader} to a particular reader.
   *
   * @return whether {@link #getActiveCardReader() the active card reader} is now the provided
   * {@param cardReaderId}.
   */
  public boolean setActiveCardReader(CardReaderId cardReaderId) {
    threadEnforcer.confine();
    // Throws if the id is null or if no attached reader has it, even when another reader is
    // already active.
    CardReader cardReader = cardReaderHub.getCardReader(Preconditions.nonNull(cardReaderId, "cardReaderId"));
    Preconditions.checkState(cardReader != null, "There is no attached card reader with id %s", cardReaderId);
    // The first reader set wins. An active reader is never replaced here and must be unset first.
    if (activeCardReader == null) {
      activeCardReader = cardReader;
      mostRecentActiveCardReaderId = cardReader.getId();
      return true;
    }
    // If activeCardReader is not null, the return value reflects whether it matches the param
    return getActiveCardReaderId().equals(cardReaderId);
  }

  /**
   * Unset {@link #activeCardReader}.
   *
   * @return whether {@link #getActiveCardReader() the active card reader} was unset.  If it is not
   * yet set or it is set to a different id, this will return {@code false} and nothing will be
   * changed.
   */
  public boolean unsetActiveCardReader(CardReaderId cardReaderId) {
    threadEnforcer.confine();
    Preconditions.nonNull(cardReaderId, "cardReaderId");
    if (!hasActiveCardReader()) {
      return false;
    }
    // Only a matching id clears the reader. A removal event for any other reader leaves the active
    // one in place.
    if (getActiveCardReaderId().equals(cardReaderId)) {
      activeCardReader = null;
      return true;
    }
    return false;
  }

  /**
   * Cancel pending payments on all card readers other than the active one.
   */
  public void cancelPaymentsOnNonActiveCardReaders() {
    // With no active reader, every reader that is in a payment is cancelled.
    for (CardReader cardReader : cardReaderHub.getCardReaders()) {
      if ((activeCardReader == null || !cardReader.getId().equals(activeCardReader.getId()))
          && cardReader.getCardReaderInfo().isInPayment()) {
        cardReader.cancelPayment();
      }
    }
  }

  public void cancelPayment() {
    if (activeCardReader != null) {
      activeCardReader.cancelPayment();
    }
  }

  public CardReaderId getActiveCardReaderId() {
    return activeCardReader == null ? null : activeCardReader.getId();
  }

  public CardReaderId getMostRecentActiveCardReaderId() {
    return mostRecentActiveCardReaderId;
  }

  /**
   * Clears the active reader when that reader is detached, so it is not used afterwards.
   */
  @Override public void onCardReaderRemoved(CardReader cardReader) {
    unsetActiveCardReader(cardReader.getId());
  }

  @Override public void onCardReaderAdded(CardReader cardReader) {
  }

  /**
   * Removal events are received only while the scope is alive. onExitScope removes the listener.
   */
  @Override public void onEnterScope(MortarScope scope) {
    cardReaderHub.addCardReaderAttachListener(this);
  }

  @Override public void onExitScope() {
    cardReaderHub.removeCardReaderAttachListener(this);
  }
}
