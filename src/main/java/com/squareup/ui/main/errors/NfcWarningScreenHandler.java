/*
 * Handles leaving an NFC reader warning. Whether the user presses back or taps the OK button from
 * goBackButton, contactless payment is cancelled on all readers and the user is sent either to the
 * tender flow or to the order entry applet, depending on the transaction and API request state.
 */
package com.squareup.ui.main.errors;

import android.view.View;

import com.squareup.api.ApiTransactionState;
import com.squareup.cardreader.ui.api.ButtonDescriptor;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.common.strings.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.payment.Transaction;
import com.squareup.ui.NfcProcessorInterface;
import com.squareup.ui.tender.TenderStarter;

@SuppressWarnings("ConstantConditions") @Deprecated
public abstract class NfcWarningScreenHandler extends ReaderWarningScreenHandler {
  private final LegacyOrderEntryAppletGateway orderEntryAppletGateway;
  private final TenderStarter tenderStarter;
  private final NfcProcessorInterface nfcProcessor;
  private final HudToaster hudToaster;
  private final Transaction transaction;
  private final ApiTransactionState apiTransactionState;

  public NfcWarningScreenHandler(LegacyOrderEntryAppletGateway orderEntryAppletGateway,
      TenderStarter tenderStarter, NfcProcessorInterface nfcProcessor, HudToaster hudToaster,
      Transaction transaction, ApiTransactionState apiTransactionState) {
    this.orderEntryAppletGateway = orderEntryAppletGateway;
    this.tenderStarter = tenderStarter;
    this.nfcProcessor = nfcProcessor;
    this.hudToaster = hudToaster;
    this.transaction = transaction;
    this.apiTransactionState = apiTransactionState;
  }

  @Override public ReaderWarningParameters from(ReaderWarningParameters readerWarningParameters) {
    return null;
  }

  protected ButtonDescriptor goBackButton() {
    // The OK button's click simply delegates to handleBackPressed, so both exits take the same
    // cancel-then-navigate path.
    return new ButtonDescriptor(R.string.ok, new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        handleBackPressed();
      }
    });
  }

  @Override public boolean handleBackPressed() {
    // Cancelling runs before either navigation branch, so it happens whichever screen comes next.
    nfcProcessor.cancelPaymentOnAllContactlessReaders();

    // Invoice payments and API transaction requests restart the tender flow, and everything else
    // reactivates the order entry applet. Either check being true is enough to pick the tender
    // flow.
    if (transaction.isTakingPaymentFromInvoice() || apiTransactionState.isApiTransactionRequest()) {
      tenderStarter.startTenderFlow();
    } else {
      orderEntryAppletGateway.activateApplet();
    }
    // Returns true on every path, signalling that the back press was consumed.
    return true;
  }
}
