/*
 * Builds the Presenter through dependency injection, holding one Provider for each constructor
 * argument. On each get it pulls a value from every provider and passes them in the constructor's
 * order through newInstance. The create method wraps a set of providers in a new factory. Because
 * get asks every provider again on each call, whether two Presenters share a dependency depends on
 * how the providers are scoped, not on this class.
 */
package com.squareup.ui.tender;

import com.squareup.analytics.Analytics;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class ChooseCardOnFileCustomerScreenV2_Presenter_Factory implements Factory<ChooseCardOnFileCustomerScreenV2.Presenter> {
  /**
   * Providers are stored rather than values, so nothing is resolved until get runs.
   */
  private final Provider<RolodexContactLoader> contactLoaderProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Res> resProvider;

  private final Provider<RolodexServiceHelper> rolodexServiceHelperProvider;

  private final Provider<RolodexGroupLoader> rolodexGroupLoaderProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider;

  private final Provider<Formatter<Money>> formatterProvider;

  /**
   * Carries no qualifier itself; whatever provider is passed in becomes the Presenter's
   * main-thread enforcer.
   */
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ChooseCardOnFileCustomerScreenV2_Presenter_Factory(
      Provider<RolodexContactLoader> contactLoaderProvider, Provider<Flow> flowProvider,
      Provider<Transaction> transactionProvider, Provider<Res> resProvider,
      Provider<RolodexServiceHelper> rolodexServiceHelperProvider,
      Provider<RolodexGroupLoader> rolodexGroupLoaderProvider,
      Provider<TenderInEdit> tenderInEditProvider, Provider<Analytics> analyticsProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<Formatter<Money>> formatterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.contactLoaderProvider = contactLoaderProvider;
    this.flowProvider = flowProvider;
    this.transactionProvider = transactionProvider;
    this.resProvider = resProvider;
    this.rolodexServiceHelperProvider = rolodexServiceHelperProvider;
    this.rolodexGroupLoaderProvider = rolodexGroupLoaderProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.analyticsProvider = analyticsProvider;
    this.x2SellerScreenRunnerProvider = x2SellerScreenRunnerProvider;
    this.formatterProvider = formatterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ChooseCardOnFileCustomerScreenV2.Presenter get() {
    // Each of the eleven parameters has a distinct type, so a swapped argument fails to compile
    // instead of wiring the wrong dependency.
    return newInstance(contactLoaderProvider.get(), flowProvider.get(), transactionProvider.get(), resProvider.get(), rolodexServiceHelperProvider.get(), rolodexGroupLoaderProvider.get(), tenderInEditProvider.get(), analyticsProvider.get(), x2SellerScreenRunnerProvider.get(), formatterProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no behavior of its own.
   */
  public static ChooseCardOnFileCustomerScreenV2_Presenter_Factory create(
      Provider<RolodexContactLoader> contactLoaderProvider, Provider<Flow> flowProvider,
      Provider<Transaction> transactionProvider, Provider<Res> resProvider,
      Provider<RolodexServiceHelper> rolodexServiceHelperProvider,
      Provider<RolodexGroupLoader> rolodexGroupLoaderProvider,
      Provider<TenderInEdit> tenderInEditProvider, Provider<Analytics> analyticsProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<Formatter<Money>> formatterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ChooseCardOnFileCustomerScreenV2_Presenter_Factory(contactLoaderProvider, flowProvider, transactionProvider, resProvider, rolodexServiceHelperProvider, rolodexGroupLoaderProvider, tenderInEditProvider, analyticsProvider, x2SellerScreenRunnerProvider, formatterProvider, threadEnforcerProvider);
  }

  /**
   * Builds the Presenter straight from resolved values, for callers that already hold them instead
   * of providers.
   */
  public static ChooseCardOnFileCustomerScreenV2.Presenter newInstance(
      RolodexContactLoader contactLoader, Flow flow, Transaction transaction, Res res,
      RolodexServiceHelper rolodexServiceHelper, RolodexGroupLoader rolodexGroupLoader,
      TenderInEdit tenderInEdit, Analytics analytics,
      MaybeX2SellerScreenRunner x2SellerScreenRunner, Formatter<Money> formatter,
      ThreadEnforcer threadEnforcer) {
    return new ChooseCardOnFileCustomerScreenV2.Presenter(contactLoader, flow, transaction, res, rolodexServiceHelper, rolodexGroupLoader, tenderInEdit, analytics, x2SellerScreenRunner, formatter, threadEnforcer);
  }
}
