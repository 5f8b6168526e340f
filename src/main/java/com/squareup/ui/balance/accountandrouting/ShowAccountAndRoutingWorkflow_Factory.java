/*
 * Supplies ShowAccountAndRoutingWorkflow to Dagger from five collaborators: a
 * CopyARNumberToClipboard, a BrowserLauncher, Android Resources, a Money formatter and
 * AccountAndRoutingAnalytics. Two of those, the clipboard copier and the analytics object, have
 * their own factories in this package, and get() here resolves them through their providers
 * alongside the others. newInstance() is the shared construction path for get() and any direct
 * callers.
 */
package com.squareup.ui.balance.accountandrouting;

import android.content.res.Resources;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowAccountAndRoutingWorkflow_Factory implements Factory<ShowAccountAndRoutingWorkflow> {
  private final Provider<CopyARNumberToClipboard> copyARNumberToClipboardProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The generic type Formatter<Money> is part of the Dagger binding key, so this provider must be
   * bound for Formatter<Money> specifically, not a raw Formatter.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<AccountAndRoutingAnalytics> analyticsProvider;

  public ShowAccountAndRoutingWorkflow_Factory(
      Provider<CopyARNumberToClipboard> copyARNumberToClipboardProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Resources> resourcesProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<AccountAndRoutingAnalytics> analyticsProvider) {
    this.copyARNumberToClipboardProvider = copyARNumberToClipboardProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.resourcesProvider = resourcesProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ShowAccountAndRoutingWorkflow get() {
    // Each provider is called once per get(), in the constructor's parameter order. Nothing is
    // cached between calls, so repeated get() calls ask the providers again each time.
    return newInstance(
        copyARNumberToClipboardProvider.get(),
        browserLauncherProvider.get(),
        resourcesProvider.get(),
        moneyFormatterProvider.get(),
        analyticsProvider.get());
  }

  public static ShowAccountAndRoutingWorkflow_Factory create(
      Provider<CopyARNumberToClipboard> copyARNumberToClipboardProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Resources> resourcesProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<AccountAndRoutingAnalytics> analyticsProvider) {
    return new ShowAccountAndRoutingWorkflow_Factory(
        copyARNumberToClipboardProvider,
        browserLauncherProvider,
        resourcesProvider,
        moneyFormatterProvider,
        analyticsProvider);
  }

  public static ShowAccountAndRoutingWorkflow newInstance(
      CopyARNumberToClipboard copyARNumberToClipboard,
      BrowserLauncher browserLauncher,
      Resources resources,
      Formatter<Money> moneyFormatter,
      AccountAndRoutingAnalytics analytics) {
    return new ShowAccountAndRoutingWorkflow(
        copyARNumberToClipboard, browserLauncher, resources, moneyFormatter, analytics);
  }
}
