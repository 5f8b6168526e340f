package com.squareup.ui.main;

import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.container.ContainerTreeKey;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.protos.client.bills.CardData;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/** Enables and disables swipe passthrough on the connected card readers. */
public class EmvSwipePassthroughEnabler implements Scoped {
  private final OfflineModeMonitor offlineModeMonitor;
  private final BadBus badBus;
  private final CardReaderHub cardReaderHub;
  private final PosContainer posContainer;

  /**
   * While set, swipe passthrough stays enabled on all readers regardless of the current screen.
   * Set by {@link #enableSwipePassthroughOverride} and cleared by
   * {@link #resetSwipePassthroughOverride}.
   */
  private boolean swipePassthroughOverride = false;
  /**
   * False until the first traversal completes. Afterwards it holds whether the last top key is in
   * SwipePassthrough scope.
   */
  private boolean onScreenWithPassthrough;

  @Inject public EmvSwipePassthroughEnabler(OfflineModeMonitor offlineModeMonitor, BadBus badBus,
      CardReaderHub cardReaderHub, PosContainer posContainer) {
    this.offlineModeMonitor = offlineModeMonitor;
    this.badBus = badBus;
    this.cardReaderHub = cardReaderHub;
    this.posContainer = posContainer;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Both subscriptions are disposed when the scope exits, which is why onExitScope has nothing
    // to do.
    MortarScopes.disposeOnExit(scope, badBus.events(OfflineModeMonitor.OfflineModeChangeEvent.class)
        .subscribe(event -> refreshSwipePassthrough()));

    MortarScopes.disposeOnExit(scope, posContainer.topOfTraversalCompleting()
        .subscribe(this::refreshSwipePassthrough));
  }

  /**
   * Turns passthrough on only for R6 readers other than the given one. Nothing here turns it off;
   * the next refreshSwipePassthrough() may do so.
   */
  public void enableSwipePassthroughOnOtherReaders(CardReaderId cardReaderId) {
    for (CardReader otherReader : cardReaderHub.getCardReaders()) {
      if (otherReader.getCardReaderInfo().getReaderType() == CardData.ReaderType.R6
          && !otherReader.getId().equals(cardReaderId)) {
        otherReader.enableSwipePassthrough(true);
      }
    }
  }

  public void enableSwipePassthroughOverride() {
    swipePassthroughOverride = true;
    refreshSwipePassthrough();
  }

  public void resetSwipePassthroughOverride() {
    swipePassthroughOverride = false;
    refreshSwipePassthrough();
  }

  @Override public void onExitScope() {
  }

  /**
   * Derives whether passthrough is wanted from the key now on top of the container: it is wanted
   * while the top key is in the scope of {@link SwipePassthrough}.
   */
  private void refreshSwipePassthrough(ContainerTreeKey newTop) {
    onScreenWithPassthrough = newTop.isInScopeOf(SwipePassthrough.class);
    refreshSwipePassthrough();
  }

  /**
   * Passthrough is on for every connected reader if any one of offline mode, a passthrough screen
   * or the override holds. Otherwise it is off for all of them.
   */
  public void refreshSwipePassthrough() {
    for (CardReader reader : cardReaderHub.getCardReaders()) {
      reader.enableSwipePassthrough(offlineModeMonitor.isInOfflineMode()
          || onScreenWithPassthrough
          || swipePassthroughOverride);
    }
  }

  /** Marks the scope in which swipe passthrough should be enabled. */
  public interface SwipePassthrough {
  }
}
