package com.squareup.ui.tender;

import com.squareup.checkoutflow.datamodels.payment.PaymentConfig;
import com.squareup.container.ContainerTreeKey;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.wavpool.swipe.SwipeEvents;

import mortar.Scoped;

/**
 * Extends Mortar's Scoped, so an implementation is tied to a scope and gets its enter and exit
 * callbacks.
 */
public interface TenderStarter extends Scoped {
  void startTenderFlow();

  /**
   * Same as {@link #startTenderFlow()}, but for the given {@code paymentConfig}.
   */
  void startTenderFlowForPaymentConfig(PaymentConfig paymentConfig);

  boolean startTenderFlowWithSwipe(SwipeEvents.SuccessfulSwipe swipe);

  void startOrResumeTenderFlowAtPaymentPrompt();

  /**
   * Deprecated; the third-party card flow calls the same-named method on TenderScopeRunner
   * instead.
   */
  @Deprecated boolean completeTenderAndAdvance(boolean shouldCallAuthOnTender);

  boolean advanceToNextFlow(TenderCompleter.CompleteTenderResult result);

  void goToSplitTender();

  void startOrderTicketNameEntry();

  boolean shouldStartOrderTicketNameEntry();

  void showNfcWarningScreen(ContainerTreeKey backButtonKey);

  boolean warnIfNfcEnabled();

  /** Returns true if the given container key is part of a tender flow. */
  boolean inTenderFlow(ContainerTreeKey container);

  void ensurePipTenderFlowIsShowing();
}
