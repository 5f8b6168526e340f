/*
 * Assembles an IposNavigationBarApplets from twelve navigation bar applets plus a
 * NativeMessagesEnabledStatus, each reached through its own Dagger Provider. create() or the
 * constructor only store the thirteen providers; get() resolves all of them and passes the
 * results, in one fixed order, to the IposNavigationBarApplets constructor, producing a new object
 * on every call. newInstance() offers the same construction from values that are already resolved.
 * Fields, parameters and arguments all follow one alphabetical order by name, from balance to
 * transactions, which keeps the lists aligned.
 */
package com.squareup.invoices.navbarapplets;

import com.squareup.customers.navbarapplet.CustomersNavigationBarApplet;
import com.squareup.feedback.applet.FeedbackNavigationBarApplet;
import com.squareup.invoices.estimates.navbarapplet.EstimatesNavigationBarApplet;
import com.squareup.invoices.home.IposHomeNavigationBarApplet;
import com.squareup.invoicesappletapi.navbarapplet.InvoicesNavigationBarApplet;
import com.squareup.messages.applet.MessagesNavigationBarApplet;
import com.squareup.messages.applet.NativeMessagesEnabledStatus;
import com.squareup.reportsapplet.navbarapplet.ReportsNavigationBarApplet;
import com.squareup.settings.navbarapplet.SettingsNavigationBarApplet;
import com.squareup.support.navbarapplet.SupportNavigationBarApplet;
import com.squareup.transactions.navbarapplet.TransactionsNavigationBarApplet;
import com.squareup.ui.balance.navbarapplet.BalanceNavigationBarApplet;
import com.squareup.ui.items.navbarapplet.ItemsNavigationBarApplet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposNavigationBarApplets_Factory implements Factory<IposNavigationBarApplets> {
  /**
   * Every provider field is final and set once by the constructor; the factory holds no other
   * state.
   */
  private final Provider<BalanceNavigationBarApplet> balanceAppletProvider;

  private final Provider<CustomersNavigationBarApplet> customersAppletProvider;

  private final Provider<EstimatesNavigationBarApplet> estimatesAppletProvider;

  private final Provider<FeedbackNavigationBarApplet> feedbackAppletProvider;

  private final Provider<InvoicesNavigationBarApplet> invoicesAppletProvider;

  private final Provider<IposHomeNavigationBarApplet> iposHomeAppletProvider;

  private final Provider<ItemsNavigationBarApplet> itemsAppletProvider;

  private final Provider<MessagesNavigationBarApplet> messagesAppletProvider;

  /**
   * The only dependency here that is not an applet; it is resolved and passed in the slot right
   * after the messages applet.
   */
  private final Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider;

  private final Provider<ReportsNavigationBarApplet> reportsAppletProvider;

  private final Provider<SettingsNavigationBarApplet> settingsAppletProvider;

  private final Provider<SupportNavigationBarApplet> supportAppletProvider;

  private final Provider<TransactionsNavigationBarApplet> transactionsAppletProvider;

  /**
   * Only stores references; because no provider is called here, building the factory never
   * constructs any applet.
   */
  public IposNavigationBarApplets_Factory(Provider<BalanceNavigationBarApplet> balanceAppletProvider,
      Provider<CustomersNavigationBarApplet> customersAppletProvider,
      Provider<EstimatesNavigationBarApplet> estimatesAppletProvider,
      Provider<FeedbackNavigationBarApplet> feedbackAppletProvider,
      Provider<InvoicesNavigationBarApplet> invoicesAppletProvider,
      Provider<IposHomeNavigationBarApplet> iposHomeAppletProvider,
      Provider<ItemsNavigationBarApplet> itemsAppletProvider,
      Provider<MessagesNavigationBarApplet> messagesAppletProvider,
      Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider,
      Provider<ReportsNavigationBarApplet> reportsAppletProvider,
      Provider<SettingsNavigationBarApplet> settingsAppletProvider,
      Provider<SupportNavigationBarApplet> supportAppletProvider,
      Provider<TransactionsNavigationBarApplet> transactionsAppletProvider) {
    this.balanceAppletProvider = balanceAppletProvider;
    this.customersAppletProvider = customersAppletProvider;
    this.estimatesAppletProvider = estimatesAppletProvider;
    this.feedbackAppletProvider = feedbackAppletProvider;
    this.invoicesAppletProvider = invoicesAppletProvider;
    this.iposHomeAppletProvider = iposHomeAppletProvider;
    this.itemsAppletProvider = itemsAppletProvider;
    this.messagesAppletProvider = messagesAppletProvider;
    this.nativeMessagesEnabledStatusProvider = nativeMessagesEnabledStatusProvider;
    this.reportsAppletProvider = reportsAppletProvider;
    this.settingsAppletProvider = settingsAppletProvider;
    this.supportAppletProvider = supportAppletProvider;
    this.transactionsAppletProvider = transactionsAppletProvider;
  }

  @Override
  public IposNavigationBarApplets get() {
    // Resolves all thirteen providers on every call, so the cost of building each applet is paid
    // here each time. Any provider that throws aborts the call before IposNavigationBarApplets is
    // built. Arguments are positional, so adding an applet means inserting it at the same place in
    // the fields, both parameter lists and both argument lists.
    return new IposNavigationBarApplets(balanceAppletProvider.get(), customersAppletProvider.get(), estimatesAppletProvider.get(), feedbackAppletProvider.get(), invoicesAppletProvider.get(), iposHomeAppletProvider.get(), itemsAppletProvider.get(), messagesAppletProvider.get(), nativeMessagesEnabledStatusProvider.get(), reportsAppletProvider.get(), settingsAppletProvider.get(), supportAppletProvider.get(), transactionsAppletProvider.get());
  }

  /**
   * Static wiring entry that wraps the thirteen providers unchanged, in the constructor's
   * parameter order.
   */
  public static IposNavigationBarApplets_Factory create(
      Provider<BalanceNavigationBarApplet> balanceAppletProvider,
      Provider<CustomersNavigationBarApplet> customersAppletProvider,
      Provider<EstimatesNavigationBarApplet> estimatesAppletProvider,
      Provider<FeedbackNavigationBarApplet> feedbackAppletProvider,
      Provider<InvoicesNavigationBarApplet> invoicesAppletProvider,
      Provider<IposHomeNavigationBarApplet> iposHomeAppletProvider,
      Provider<ItemsNavigationBarApplet> itemsAppletProvider,
      Provider<MessagesNavigationBarApplet> messagesAppletProvider,
      Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider,
      Provider<ReportsNavigationBarApplet> reportsAppletProvider,
      Provider<SettingsNavigationBarApplet> settingsAppletProvider,
      Provider<SupportNavigationBarApplet> supportAppletProvider,
      Provider<TransactionsNavigationBarApplet> transactionsAppletProvider) {
    return new IposNavigationBarApplets_Factory(balanceAppletProvider, customersAppletProvider, estimatesAppletProvider, feedbackAppletProvider, invoicesAppletProvider, iposHomeAppletProvider, itemsAppletProvider, messagesAppletProvider, nativeMessagesEnabledStatusProvider, reportsAppletProvider, settingsAppletProvider, supportAppletProvider, transactionsAppletProvider);
  }

  /**
   * Builds the applet set from values already resolved, skipping providers entirely. Every
   * parameter here has a distinct type, so a caller that passes a value in the wrong slot gets a
   * compile error rather than mixed-up applets.
   */
  public static IposNavigationBarApplets newInstance(
      BalanceNavigationBarApplet balanceApplet, CustomersNavigationBarApplet customersApplet,
      EstimatesNavigationBarApplet estimatesApplet, FeedbackNavigationBarApplet feedbackApplet,
      InvoicesNavigationBarApplet invoicesApplet, IposHomeNavigationBarApplet iposHomeApplet,
      ItemsNavigationBarApplet itemsApplet, MessagesNavigationBarApplet messagesApplet,
      NativeMessagesEnabledStatus nativeMessagesEnabledStatus,
      ReportsNavigationBarApplet reportsApplet, SettingsNavigationBarApplet settingsApplet,
      SupportNavigationBarApplet supportApplet,
      TransactionsNavigationBarApplet transactionsApplet) {
    // Forwards the values unchanged, in the same order that get() uses.
    return new IposNavigationBarApplets(balanceApplet, customersApplet, estimatesApplet, feedbackApplet, invoicesApplet, iposHomeApplet, itemsApplet, messagesApplet, nativeMessagesEnabledStatus, reportsApplet, settingsApplet, supportApplet, transactionsApplet);
  }
}
