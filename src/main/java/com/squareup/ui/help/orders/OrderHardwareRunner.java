/*
 * Holds the logic behind the order-hardware screen. state() emits one ViewData from the
 * CAN_ORDER_R4 and CAN_ORDER_R12 feature flags, which the coordinator uses to show or hide items.
 * Each tap handler logs an analytics tap and then opens the matching order URL from the account's
 * support settings in a browser. Back navigation from both the action bar up button and the back
 * handler goes through Flow.goBack.
 */
package com.squareup.ui.help.orders;

import android.content.Context;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.BrowserLauncher;

import flow.Flow;

import io.reactivex.Observable;

import javax.inject.Inject;

public class OrderHardwareRunner {

  private final Analytics analytics;
  private final Flow flow;
  private final AccountStatusSettings accountStatusSettings;
  private final Features features;
  private final BrowserLauncher browserLauncher;
  private final RootContainerConfiguration containerConfig;

  @Inject
  OrderHardwareRunner(
      Analytics analytics,
      Flow flow,
      AccountStatusSettings accountStatusSettings,
      Features features,
      BrowserLauncher browserLauncher,
      RootContainerConfiguration containerConfig) {
    this.analytics = analytics;
    this.flow = flow;
    this.accountStatusSettings = accountStatusSettings;
    this.features = features;
    this.browserLauncher = browserLauncher;
    this.containerConfig = containerConfig;
  }

  /**
   * Emits a single value and completes, so flag changes after subscribing show up only when
   * state() is called again.
   */
  public Observable<ViewData> state() {
    return Observable.just(new ViewData(
        features.isEnabled(Features.Feature.CAN_ORDER_R4),
        features.isEnabled(Features.Feature.CAN_ORDER_R12)));
  }

  /**
   * The up button runs flow.goBack, the same step onBackPressed takes.
   */
  public MarinActionBar.Config getActionBarConfig(CharSequence title) {
    return new MarinActionBar.Config.Builder()
        .setUpButtonTextBackArrow(title)
        .showUpButton(flow::goBack)
        .build();
  }

  /**
   * Logs the tap before launching, so the tap is recorded even if opening the browser throws.
   */
  void onMagstripeTapped(Context context) {
    analytics.logTap(RegisterTapName.HELP_ORDER_READER_R4);
    // The URL is read at tap time, so it follows the current support settings.
    browserLauncher.launchBrowser(accountStatusSettings.getSupportSettings().getOrderMagstripeUrl());
  }

  void onContactlessTapped(Context context) {
    analytics.logTap(RegisterTapName.HELP_ORDER_READER_R12);
    browserLauncher.launchBrowser(accountStatusSettings.getSupportSettings().getOrderContactlessUrl());
  }

  void onAllHardwareTapped(Context context) {
    analytics.logTap(RegisterTapName.HELP_ORDER_READER_ALL_HARDWARE);
    browserLauncher.launchBrowser(accountStatusSettings.getSupportSettings().getOrderAllHardwareUrl());
  }

  public void onBackPressed() {
    flow.goBack();
  }

  /**
   * Read from the container configuration on every call; the coordinator checks it once per
   * attach.
   */
  public boolean appRefreshEnabled() {
    return containerConfig.isAppRefreshEnabled();
  }

  /**
   * Immutable flags: showR4 drives the magstripe item and showR12 the contactless item.
   */
  static class ViewData {
    final boolean showR4;
    final boolean showR12;

    ViewData(boolean showR4, boolean showR12) {
      this.showR4 = showR4;
      this.showR12 = showR12;
    }
  }
}
