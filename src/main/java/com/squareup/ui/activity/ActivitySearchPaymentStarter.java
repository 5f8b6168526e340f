/*
 * Declares how activity search connects to card and contactless input. A listener receives the
 * instrument search, progress and card events. Implementations register that listener and an NFC
 * error handler against a Mortar scope, and switch the contactless field on and off.
 */
package com.squareup.ui.activity;

import com.squareup.Card;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.protos.client.bills.GetBillsRequest;
import com.squareup.ui.NfcProcessor;

import javax.inject.Inject;

import mortar.MortarScope;

public interface ActivitySearchPaymentStarter {
  interface SearchListener {
    void onInstrumentSearch(GetBillsRequest.InstrumentSearch instrumentSearch);

    void onSearching();

    void onCardError();

    void onFieldTimeout();

    void onPaymentTerminatedDueToSwipe(Card card);

    void onCardRemoved();

    void onPaymentTerminated(CrPaymentStandardMessage standardMessage);

    void onCardRemovedDuringPayment();

    void onCardInserted();

    void onCardMustBeReInserted();
  }

  /**
   * Every method throws UnsupportedOperationException, so this binding suits only object graphs
   * where nothing calls register or the contactless field methods.
   */
  class NoActivitySearchPaymentStarter implements ActivitySearchPaymentStarter {
    @Inject NoActivitySearchPaymentStarter() {
    }

    @Override
    public void register(MortarScope scope, SearchListener searchListener,
        NfcProcessor.NfcErrorHandler errorHandler) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void enableContactlessField() {
      throw new UnsupportedOperationException();
    }

    @Override
    public void disableContactlessField() {
      throw new UnsupportedOperationException();
    }
  }

  void register(MortarScope mortarScope, SearchListener searchListener,
      NfcProcessor.NfcErrorHandler errorHandler);

  void enableContactlessField();

  void disableContactlessField();
}
