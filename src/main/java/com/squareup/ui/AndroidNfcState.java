/*
 * An activity-scoped presenter that reports whether NFC is enabled, but only while an Activity is
 * attached as its view; its bundle service is taken from that Activity.
 */
package com.squareup.ui;

import com.squareup.dagger.SingleIn;
import com.squareup.dagger.ActivityScope;
import android.app.Activity;

import com.squareup.nfcutils.NfcAdapterShim;

import javax.inject.Inject;

import mortar.Presenter;
import mortar.bundler.BundleService;

/**
 * Provides a mortar connection to the NFC adapter state.
 */
@SingleIn(ActivityScope.class)
public class AndroidNfcState extends Presenter<Activity> {

  private final NfcAdapterShim nfcAdapterShim;

  @Inject
  public AndroidNfcState(NfcAdapterShim nfcAdapterShim) {
    this.nfcAdapterShim = nfcAdapterShim;
  }

  @Override
  protected BundleService extractBundleService(Activity view) {
    return BundleService.getBundleService(view);
  }

  /**
   * Gives false while no view is attached; the && short-circuits, so the shim is not consulted
   * then.
   */
  public boolean isEnabled() {
    return hasView() && nfcAdapterShim.isEnabled();
  }
}
