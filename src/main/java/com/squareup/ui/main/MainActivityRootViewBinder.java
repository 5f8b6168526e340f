/*
 * Ties popups and the stored-payment runner to the root view's lifetime. On attach it shows the
 * impersonation banner, makes a new ProgressPopup for the runner's progress display and attaches
 * the print-error popup, then lets the runner take the root view. On detach it drops the view
 * first and then detaches the popups.
 */
package com.squareup.ui.main;

import android.content.Context;
import android.view.View;

import com.squareup.caller.ProgressPopup;
import com.squareup.payment.offline.EnqueueStoredPaymentRunner;
import com.squareup.rootview.RootViewBinder;

import javax.inject.Inject;

public class MainActivityRootViewBinder implements RootViewBinder {
  private final ImpersonatingBanner impersonatingBanner;
  private final PrintErrorPopupViewBinder printErrorPopupViewBinder;
  private final EnqueueStoredPaymentRunner storedPaymentRunner;
  /**
   * Holds the popup made in the latest attach so that detach drops the same instance; each attach
   * replaces it.
   */
  private ProgressPopup storeAndForwardPopup;

  @Inject MainActivityRootViewBinder(
      ImpersonatingBanner impersonatingBanner,
      PrintErrorPopupViewBinder printErrorPopupViewBinder,
      EnqueueStoredPaymentRunner storedPaymentRunner) {
    this.impersonatingBanner = impersonatingBanner;
    this.printErrorPopupViewBinder = printErrorPopupViewBinder;
    this.storedPaymentRunner = storedPaymentRunner;
  }

  @Override public void onAttached(View rootView) {
    Context activityContext = rootView.getContext();
    attachPopups(activityContext);
    storedPaymentRunner.takeView(rootView);
  }

  @Override public void onDetached(View rootView) {
    storedPaymentRunner.dropView(rootView);
    detachPopups();
  }

  private void attachPopups(Context activityContext) {
    impersonatingBanner.onAttached(activityContext);
    storeAndForwardPopup = new ProgressPopup(activityContext);
    storedPaymentRunner.showsProgress.takeView(storeAndForwardPopup);
    printErrorPopupViewBinder.attachPrintErrorPopup(activityContext);
  }

  private void detachPopups() {
    storedPaymentRunner.showsProgress.dropView(storeAndForwardPopup);
    printErrorPopupViewBinder.detachPrintErrorPopup();
  }

}
