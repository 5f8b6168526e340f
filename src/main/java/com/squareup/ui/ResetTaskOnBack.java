package com.squareup.ui;

import android.app.Activity;

import javax.inject.Inject;

/**
 * Implements {@link MainActivityBackHandler} and {@link LocationActivityBackHandler} by handing
 * back presses to {@link PaymentActivity#exit}.
 */
public class ResetTaskOnBack implements MainActivityBackHandler, LocationActivityBackHandler {

  /**
   * No dependencies; the constructor exists so Dagger can build it.
   */
  @Inject ResetTaskOnBack() {
  }

  @Override public void onMainActivityBackPressed(Activity activity) {
    // Both back-press paths end the same way, via PaymentActivity.exit.
    PaymentActivity.exit(activity);
  }

  @Override public void onLocationActivityBackPressed(LocationActivity activity) {
    PaymentActivity.exit(activity);
  }
}
