/*
 * Filters chip card insert and remove events from card readers before the shared default handling
 * runs. The processor registers itself with the dip screen handler only while an order entry
 * related screen is showing. On scope entry it follows the stream of next screens, removing and
 * adding itself as screens change and remembering the latest screen in lastScreen. Wireless
 * readers never reach the parent logic, and wired insertions pass through only in sale mode. On
 * scope exit it removes itself if the last screen had it registered.
 */
package com.squareup.orderentry;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.dipper.DefaultEmvCardInsertRemoveProcessor;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.configure.item.ConfigureItemDetailScreen;
import com.squareup.container.ContainerTreeKey;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.ui.cart.CartContainerScreen;
import com.squareup.ui.main.BadKeyboardHider;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.PosContainers;
import com.squareup.ui.main.SmartPaymentFlowStarter;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

public class OrderEntryScreenEmvCardStatusProcessor extends DefaultEmvCardInsertRemoveProcessor
    implements Scoped {

  private final Transaction transaction;
  private final LegacyOrderEntryScreenState orderEntryScreenState;
  private final EmvDipScreenHandler emvDipScreenHandler;
  /**
   * Derived once from the container in the constructor and subscribed to only in onEnterScope.
   */
  private final Observable<ContainerTreeKey> nextScreen;

  /**
   * Null until the first screen is emitted; a null screen fails every instanceof test, so the
   * first emission never removes anything.
   */
  private ContainerTreeKey lastScreen;

  @Inject public OrderEntryScreenEmvCardStatusProcessor(Transaction transaction,
      LegacyOrderEntryScreenState orderEntryScreenState,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      PosContainer posContainer,
      BadKeyboardHider keyboardHider,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      TenderInEdit tenderInEdit,
      PaymentHudToaster hudToaster,
      EmvDipScreenHandler emvDipScreenHandler) {
    super(transaction, readerIssueScreenRequestSink, keyboardHider, smartPaymentFlowStarter,
        tenderInEdit, hudToaster);
    this.transaction = transaction;
    this.orderEntryScreenState = orderEntryScreenState;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.nextScreen = PosContainers.nextScreen(posContainer);
  }

  /**
   * Only passes chip card insertions on to the parent implementation for non-wireless readers
   * while the order entry screen is in sale mode.
   */
  @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {

    // The wireless check comes first, so the sale mode test below applies only to wired readers.
    if (cardReaderInfo.isWireless()) {
      // For wireless readers, only clear any card already on the transaction.
      if (transaction.hasCard()) {
        // Setting null drops a card already on the transaction; when no card is present, nothing
        // changes.
        transaction.setCard(null);
      }
      return;
    }

    // Ignore chip cards in the order entry screen which aren't in sale mode.
    if ((orderEntryScreenState.getInteractionMode()
        != LegacyOrderEntryScreenState.InteractionMode.SALE)) {
      return;
    }

    // Reached only for a wired reader while the screen is in sale mode.
    super.processEmvCardInserted(cardReaderInfo);
  }

  @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {

    if (cardReaderInfo.isWireless()) {
      // Ignore removals reported by wireless readers.
      return;
    }

    super.processEmvCardRemoved(cardReaderInfo);
  }

  @Override public void onEnterScope(MortarScope scope) {
    // The subscription is disposed when the scope exits, so no screen change is handled after
    // that.
    MortarScopes.disposeOnExit(scope, nextScreen.subscribe(latestScreen -> {
      // Removing for the previous screen before adding for the new one means a move from
      // OrderEntryScreen to CartContainerScreen ends with one remove followed by one add. A move
      // from CartContainerScreen to an unrelated screen ends with only a remove.
      if (shouldOverrideEmvBehavior(lastScreen)) {
        emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(this);
      }
      if (shouldOverrideEmvBehavior(latestScreen)) {
        emvDipScreenHandler.addEmvCardInsertRemoveProcessor(this);
      }
      // This is updated after both checks so the next emission removes based on this screen.
      lastScreen = latestScreen;
    }));
  }

  @Override public void onExitScope() {
    // Mirrors the remove step in the subscription, because the disposed stream will not emit again
    // to undo the last add.
    if (shouldOverrideEmvBehavior(lastScreen)) {
      emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(this);
    }
  }

  // True for the topmost screens whose chip card insertions and removals this class handles.
  private boolean shouldOverrideEmvBehavior(ContainerTreeKey latestScreen) {
    return latestScreen instanceof OrderEntryScreen
        || latestScreen instanceof CartContainerScreen
        || latestScreen instanceof ConfigureItemDetailScreen;
  }
}
