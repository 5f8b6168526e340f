/*
 * Runs one synchronous tender to completion: each method lets the sessionless presenter add the
 * tender and decide on authorization, then passes that boolean to the TenderCompleter to finish
 * and authorize. The completer is held lazily and fetched only after the tender has been added, so
 * creating this presenter never builds a TenderCompleter.
 */
package com.squareup.tenderpayment.ui.tender;

import com.squareup.protos.common.Money;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.tenderpayment.TenderCompleter;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Starts and completes tenders along with asking authorization assuming
 * that the tenders are synchronous.
 */
public class SynchronousLocalPaymentPresenter {

  /**
   * Resolved on its first get() and reused afterwards; keeping it lazy delays building the
   * completer until a tender is being completed.
   */
  private final Lazy<TenderCompleter> lazyTenderCompleter;
  private final SessionlessSynchronousLocalPaymentPresenter sessionlessPresenter;

  @Inject SynchronousLocalPaymentPresenter(
      Lazy<TenderCompleter> lazyTenderCompleter,
      SessionlessSynchronousLocalPaymentPresenter sessionlessPresenter) {
    this.lazyTenderCompleter = lazyTenderCompleter;
    this.sessionlessPresenter = sessionlessPresenter;
  }

  public TenderCompleter.CompleteTenderResult startSynchronousCashPayment(Money amountDue, Money tenderedAmount) {
    boolean didTender = sessionlessPresenter.startSynchronousCashPayment(amountDue, tenderedAmount);
    // Order matters here: the tender is added first, so the completer already sees it when
    // completing.
    return lazyTenderCompleter.get().completeTenderAndAuthorize(didTender);
  }

  public TenderCompleter.CompleteTenderResult startSynchronousZeroAmountPayment() {
    boolean didTender = sessionlessPresenter.startSynchronousZeroAmountPayment();
    return lazyTenderCompleter.get().completeTenderAndAuthorize(didTender);
  }

  public TenderCompleter.CompleteTenderResult startSynchronousOtherPayment(OtherTenderType type, String note,
      Money amount) {
    boolean didTender = sessionlessPresenter.startSynchronousOtherPayment(type, note, amount);
    return lazyTenderCompleter.get().completeTenderAndAuthorize(didTender);
  }
}
