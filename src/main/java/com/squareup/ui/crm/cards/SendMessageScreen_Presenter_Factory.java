/*
 * Builds SendMessageScreen.Presenter instances for Dagger by holding one Provider per presenter
 * dependency. get() pulls a value from every provider at call time and passes them to newInstance,
 * which calls the presenter constructor directly. create() only wraps the providers and resolves
 * nothing. The argument order in the constructor, get(), create() and newInstance must match the
 * Presenter constructor's parameter order, so adding, removing or reordering a presenter
 * dependency means changing all four places together.
 */
package com.squareup.ui.crm.cards;

import com.squareup.analytics.Analytics;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.services.DialogueServiceHelper;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.crm.coupon.AddCouponState;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageScreen_Presenter_Factory implements Factory<SendMessageScreen.Presenter> {
  private final Provider<AddCouponState> addCouponStateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SendMessageScreen.Runner> runnerProvider;

  private final Provider<DialogueServiceHelper> dialogueProvider;

  private final Provider<ErrorsBarPresenter> errorBarPresenterProvider;

  private final Provider<Formatter<Money>> shortMoneyFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<MerchantCountryCodeProvider> countryCodeProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is resolved until
   * get() runs and building this factory cannot fail on a missing binding.
   */
  public SendMessageScreen_Presenter_Factory(Provider<AddCouponState> addCouponStateProvider,
      Provider<Analytics> analyticsProvider, Provider<SendMessageScreen.Runner> runnerProvider,
      Provider<DialogueServiceHelper> dialogueProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider) {
    this.addCouponStateProvider = addCouponStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.runnerProvider = runnerProvider;
    this.dialogueProvider = dialogueProvider;
    this.errorBarPresenterProvider = errorBarPresenterProvider;
    this.shortMoneyFormatterProvider = shortMoneyFormatterProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public SendMessageScreen.Presenter get() {
    // Every call asks each provider again. Whether two presenters share an instance, such as the
    // same AddCouponState, therefore depends on how that Provider is scoped, not on this factory.
    return newInstance(addCouponStateProvider.get(), analyticsProvider.get(), runnerProvider.get(), dialogueProvider.get(), errorBarPresenterProvider.get(), shortMoneyFormatterProvider.get(), resProvider.get(), featuresProvider.get(), threadEnforcerProvider.get(), permissionCheckerProvider.get(), countryCodeProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, with the same parameter order.
   */
  public static SendMessageScreen_Presenter_Factory create(
      Provider<AddCouponState> addCouponStateProvider, Provider<Analytics> analyticsProvider,
      Provider<SendMessageScreen.Runner> runnerProvider,
      Provider<DialogueServiceHelper> dialogueProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider) {
    return new SendMessageScreen_Presenter_Factory(addCouponStateProvider, analyticsProvider, runnerProvider, dialogueProvider, errorBarPresenterProvider, shortMoneyFormatterProvider, resProvider, featuresProvider, threadEnforcerProvider, permissionCheckerProvider, countryCodeProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build a presenter without any
   * providers. Each argument is passed through unchanged, in constructor order.
   */
  public static SendMessageScreen.Presenter newInstance(AddCouponState addCouponState,
      Analytics analytics, SendMessageScreen.Runner runner, DialogueServiceHelper dialogue,
      ErrorsBarPresenter errorBarPresenter, Formatter<Money> shortMoneyFormatter, Res res,
      Features features, ThreadEnforcer threadEnforcer,
      DirectoryPermissionChecker permissionChecker,
      MerchantCountryCodeProvider countryCodeProvider) {
    return new SendMessageScreen.Presenter(addCouponState, analytics, runner, dialogue, errorBarPresenter, shortMoneyFormatter, res, features, threadEnforcer, permissionChecker, countryCodeProvider);
  }
}
