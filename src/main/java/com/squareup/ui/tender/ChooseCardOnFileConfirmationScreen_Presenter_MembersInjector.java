/*
 * Fills the seven package-private injected fields of ChooseCardOnFileConfirmationScreen.Presenter.
 * It holds one provider for each field and, in injectMembers, calls get() on each provider once
 * and assigns the results in declaration order. The static per-field methods let a caller assign
 * one value without a provider. Injection has to finish before the presenter's onConfirm runs,
 * because that method reads tenderCompleter and tenderScopeRunner. The class is in the presenter's
 * package because the fields have no access modifier.
 */
package com.squareup.ui.tender;

import com.squareup.analytics.Analytics;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tenderpayment.TenderScopeRunner;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Works on the nested Presenter type only, not on the screen.
 */
public final class ChooseCardOnFileConfirmationScreen_Presenter_MembersInjector
    implements MembersInjector<ChooseCardOnFileConfirmationScreen.Presenter> {
  /**
   * There is one provider for each injected field of the Presenter, and they are listed in the
   * same order as those fields.
   */
  private final Provider<CustomerManagementSettings> customerSettingsProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<TenderCompleter> tenderCompleterProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<TenderScopeRunner> tenderScopeRunnerProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;

  /**
   * Stores the providers but calls none of them, so no dependency is obtained until injectMembers
   * runs.
   */
  public ChooseCardOnFileConfirmationScreen_Presenter_MembersInjector(
      Provider<CustomerManagementSettings> customerSettingsProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<TenderInEdit> tenderInEditProvider) {
    this.customerSettingsProvider = customerSettingsProvider;
    this.transactionProvider = transactionProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
    this.tenderInEditProvider = tenderInEditProvider;
  }

  /**
   * Does the same as the constructor, taking the arguments in the same order; it returns the
   * interface type.
   */
  public static MembersInjector<ChooseCardOnFileConfirmationScreen.Presenter> create(
      Provider<CustomerManagementSettings> customerSettingsProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<TenderInEdit> tenderInEditProvider) {
    return new ChooseCardOnFileConfirmationScreen_Presenter_MembersInjector(
        customerSettingsProvider,
        transactionProvider,
        tenderCompleterProvider,
        analyticsProvider,
        settingsProvider,
        tenderScopeRunnerProvider, 
        tenderInEditProvider);
  }

  /**
   * Each provider is called exactly once per call, so injecting the same presenter twice obtains
   * and assigns every value again. If a get() call throws, the fields before it are already set
   * and the fields after it stay unset.
   */
  @Override
  public void injectMembers(ChooseCardOnFileConfirmationScreen.Presenter instance) {
    injectCustomerSettings(instance, customerSettingsProvider.get());
    injectTransaction(instance, transactionProvider.get());
    injectTenderCompleter(instance, tenderCompleterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectTenderScopeRunner(instance, tenderScopeRunnerProvider.get());
    injectTenderInEdit(instance, tenderInEditProvider.get());
  }

  /**
   * The static setters assign a value directly; injectMembers calls them for each field after
   * getting that field's value.
   */
  public static void injectCustomerSettings(
      ChooseCardOnFileConfirmationScreen.Presenter instance,
      CustomerManagementSettings customerSettings) {
    instance.customerSettings = customerSettings;
  }

  public static void injectTransaction(
      ChooseCardOnFileConfirmationScreen.Presenter instance, Transaction transaction) {
    instance.transaction = transaction;
  }

  public static void injectTenderCompleter(
      ChooseCardOnFileConfirmationScreen.Presenter instance, TenderCompleter tenderCompleter) {
    instance.tenderCompleter = tenderCompleter;
  }

  public static void injectAnalytics(
      ChooseCardOnFileConfirmationScreen.Presenter instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSettings(
      ChooseCardOnFileConfirmationScreen.Presenter instance, AccountStatusSettings settings) {
    instance.settings = settings;
  }

  public static void injectTenderScopeRunner(
      ChooseCardOnFileConfirmationScreen.Presenter instance, TenderScopeRunner tenderScopeRunner) {
    instance.tenderScopeRunner = tenderScopeRunner;
  }

  public static void injectTenderInEdit(
      ChooseCardOnFileConfirmationScreen.Presenter instance, TenderInEdit tenderInEdit) {
    instance.tenderInEdit = tenderInEdit;
  }
}
