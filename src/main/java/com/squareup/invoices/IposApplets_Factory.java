/*
 * Builds IposApplets by constructor injection from one NativeMessagesEnabledStatus and twelve
 * applet dependencies. The factory stores thirteen providers, and get() resolves each of them on
 * every call, in field order, before handing the values to newInstance, which invokes the
 * IposApplets constructor directly. No object is cached here, so each get() yields a new
 * IposApplets unless a scope wraps this factory elsewhere. create is a static alternative to the
 * constructor taking the same providers.
 */
package com.squareup.invoices;

import com.squareup.invoices.estimates.EstimatesApplet;
import com.squareup.invoices.home.IposHomeApplet;
import com.squareup.invoices.moreapplet.MoreApplet;
import com.squareup.invoicesappletapi.InvoicesApplet;
import com.squareup.messages.applet.MessagesApplet;
import com.squareup.messages.applet.NativeMessagesEnabledStatus;
import com.squareup.reportsapplet.ReportsApplet;
import com.squareup.support.applet.HelpApplet;
import com.squareup.ui.activity.ActivityApplet;
import com.squareup.ui.balance.BalanceApplet;
import com.squareup.ui.crm.applet.CustomersApplet;
import com.squareup.ui.items.ItemsApplet;
import com.squareup.ui.settings.SettingsApplet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposApplets_Factory implements Factory<IposApplets> {
  /**
   * The only non-applet input; it travels through get() and newInstance like the applets, as the
   * first constructor argument.
   */
  private final Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider;

  private final Provider<MoreApplet> moreAppletProvider;

  private final Provider<ItemsApplet> itemsAppletProvider;

  private final Provider<ReportsApplet> reportsAppletProvider;

  private final Provider<BalanceApplet> balanceAppletProvider;

  private final Provider<ActivityApplet> activityAppletProvider;

  private final Provider<HelpApplet> helpAppletProvider;

  private final Provider<SettingsApplet> settingsAppletProvider;

  private final Provider<CustomersApplet> customersAppletProvider;

  private final Provider<InvoicesApplet> invoicesAppletProvider;

  private final Provider<EstimatesApplet> estimatesAppletProvider;

  private final Provider<IposHomeApplet> iposHomeAppletProvider;

  /**
   * Last of the thirteen providers; field order, constructor parameters, create, get and
   * newInstance all follow the same sequence.
   */
  private final Provider<MessagesApplet> messagesAppletProvider;

  /**
   * Stores each provider without calling get(), so no dependency is created until this factory's
   * own get() runs.
   */
  public IposApplets_Factory(Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider, Provider<MoreApplet> moreAppletProvider, Provider<ItemsApplet> itemsAppletProvider, Provider<ReportsApplet> reportsAppletProvider, Provider<BalanceApplet> balanceAppletProvider, Provider<ActivityApplet> activityAppletProvider, Provider<HelpApplet> helpAppletProvider, Provider<SettingsApplet> settingsAppletProvider, Provider<CustomersApplet> customersAppletProvider, Provider<InvoicesApplet> invoicesAppletProvider, Provider<EstimatesApplet> estimatesAppletProvider, Provider<IposHomeApplet> iposHomeAppletProvider, Provider<MessagesApplet> messagesAppletProvider) {
    this.nativeMessagesEnabledStatusProvider = nativeMessagesEnabledStatusProvider;
    this.moreAppletProvider = moreAppletProvider;
    this.itemsAppletProvider = itemsAppletProvider;
    this.reportsAppletProvider = reportsAppletProvider;
    this.balanceAppletProvider = balanceAppletProvider;
    this.activityAppletProvider = activityAppletProvider;
    this.helpAppletProvider = helpAppletProvider;
    this.settingsAppletProvider = settingsAppletProvider;
    this.customersAppletProvider = customersAppletProvider;
    this.invoicesAppletProvider = invoicesAppletProvider;
    this.estimatesAppletProvider = estimatesAppletProvider;
    this.iposHomeAppletProvider = iposHomeAppletProvider;
    this.messagesAppletProvider = messagesAppletProvider;
  }

  @Override
  public IposApplets get() {
    // Resolving thirteen providers in sequence means an exception from one stops the rest and
    // propagates to the caller; the values must line up positionally with newInstance's
    // parameters.
    return newInstance(nativeMessagesEnabledStatusProvider.get(), moreAppletProvider.get(), itemsAppletProvider.get(), reportsAppletProvider.get(), balanceAppletProvider.get(), activityAppletProvider.get(), helpAppletProvider.get(), settingsAppletProvider.get(), customersAppletProvider.get(), invoicesAppletProvider.get(), estimatesAppletProvider.get(), iposHomeAppletProvider.get(), messagesAppletProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike the zero-argument factories, there is no shared
   * holder instance, because the providers make each factory distinct.
   */
  public static IposApplets_Factory create(
      Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider,
      Provider<MoreApplet> moreAppletProvider, Provider<ItemsApplet> itemsAppletProvider,
      Provider<ReportsApplet> reportsAppletProvider,
      Provider<BalanceApplet> balanceAppletProvider,
      Provider<ActivityApplet> activityAppletProvider, Provider<HelpApplet> helpAppletProvider,
      Provider<SettingsApplet> settingsAppletProvider,
      Provider<CustomersApplet> customersAppletProvider,
      Provider<InvoicesApplet> invoicesAppletProvider,
      Provider<EstimatesApplet> estimatesAppletProvider,
      Provider<IposHomeApplet> iposHomeAppletProvider,
      Provider<MessagesApplet> messagesAppletProvider) {
    return new IposApplets_Factory(nativeMessagesEnabledStatusProvider, moreAppletProvider, itemsAppletProvider, reportsAppletProvider, balanceAppletProvider, activityAppletProvider, helpAppletProvider, settingsAppletProvider, customersAppletProvider, invoicesAppletProvider, estimatesAppletProvider, iposHomeAppletProvider, messagesAppletProvider);
  }

  public static IposApplets newInstance(
      NativeMessagesEnabledStatus nativeMessagesEnabledStatus, MoreApplet moreApplet,
      ItemsApplet itemsApplet, ReportsApplet reportsApplet, BalanceApplet balanceApplet,
      ActivityApplet activityApplet, HelpApplet helpApplet, SettingsApplet settingsApplet,
      CustomersApplet customersApplet, InvoicesApplet invoicesApplet,
      EstimatesApplet estimatesApplet, IposHomeApplet iposHomeApplet,
      MessagesApplet messagesApplet) {
    return new IposApplets(nativeMessagesEnabledStatus, moreApplet, itemsApplet, reportsApplet, balanceApplet, activityApplet, helpApplet, settingsApplet, customersApplet, invoicesApplet, estimatesApplet, iposHomeApplet, messagesApplet);
  }
}
