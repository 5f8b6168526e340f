/*
 * Builds ConversationPresenter instances from sixteen providers. create stores the providers,
 * get() asks each provider for a value on every call, and newInstance passes those values to the
 * package-private constructor. Argument order is the only thing that tells same-typed dependencies
 * apart: two pairs of DateFormat and one pair of Formatter<Money>. Swapping them would still
 * compile but would feed the wrong formatter into the presenter.
 */
package com.squareup.ui.crm;

import com.squareup.analytics.Analytics;
import com.squareup.crm.services.DialogueServiceHelper;
import com.squareup.protos.common.Money;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.Formatter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.crm.coupon.AddCouponState;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

/**
 * Each get() returns a new presenter, with every dependency resolved from its provider at that
 * moment.
 */
public final class ConversationPresenter_Factory
    implements Factory<ConversationPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AddCouponState> addCouponStateProvider;

  /**
   * The date, time and medium date formatters share the type DateFormat, so only their position in
   * the constructor keeps them apart.
   */
  private final Provider<DateFormat> dateFormatterProvider;

  private final Provider<DateFormat> timeFormatterProvider;

  private final Provider<DialogueServiceHelper> dialogueProvider;

  private final Provider<ErrorsBarPresenter> errorBarPresenterProvider;

  private final Provider<Locale> localeProvider;

  /**
   * The full and short money formatters share one type; the short one is used only for the coupon
   * amount row.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Money>> shortMoneyFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<BillListServiceHelper> billListServiceProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<DateFormat> mediumDateFormatterProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  /**
   * Provider order here matches the presenter constructor, not the presenter's field order.
   */
  public ConversationPresenter_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<AddCouponState> addCouponStateProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider,
      Provider<DialogueServiceHelper> dialogueProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<Locale> localeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<Res> resProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<BillListServiceHelper> billListServiceProvider,
      Provider<Features> featuresProvider,
      Provider<DateFormat> mediumDateFormatterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.addCouponStateProvider = addCouponStateProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.dialogueProvider = dialogueProvider;
    this.errorBarPresenterProvider = errorBarPresenterProvider;
    this.localeProvider = localeProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.shortMoneyFormatterProvider = shortMoneyFormatterProvider;
    this.resProvider = resProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.billListServiceProvider = billListServiceProvider;
    this.featuresProvider = featuresProvider;
    this.mediumDateFormatterProvider = mediumDateFormatterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  /**
   * Calls each provider once per get(), in constructor parameter order, and passes the results to
   * newInstance.
   */
  @Override
  public ConversationPresenter get() {
    return newInstance(
        analyticsProvider.get(),
        addCouponStateProvider.get(),
        dateFormatterProvider.get(),
        timeFormatterProvider.get(),
        dialogueProvider.get(),
        errorBarPresenterProvider.get(),
        localeProvider.get(),
        moneyFormatterProvider.get(),
        shortMoneyFormatterProvider.get(),
        resProvider.get(),
        voidCompSettingsProvider.get(),
        billListServiceProvider.get(),
        featuresProvider.get(),
        mediumDateFormatterProvider.get(),
        threadEnforcerProvider.get(),
        categoryFactoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get() is called.
   */
  public static ConversationPresenter_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<AddCouponState> addCouponStateProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider,
      Provider<DialogueServiceHelper> dialogueProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<Locale> localeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<Res> resProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<BillListServiceHelper> billListServiceProvider,
      Provider<Features> featuresProvider,
      Provider<DateFormat> mediumDateFormatterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new ConversationPresenter_Factory(
        analyticsProvider,
        addCouponStateProvider,
        dateFormatterProvider,
        timeFormatterProvider,
        dialogueProvider,
        errorBarPresenterProvider,
        localeProvider,
        moneyFormatterProvider,
        shortMoneyFormatterProvider,
        resProvider,
        voidCompSettingsProvider,
        billListServiceProvider,
        featuresProvider,
        mediumDateFormatterProvider,
        threadEnforcerProvider,
        categoryFactoryProvider);
  }

  /**
   * Lets code in this package build a presenter from ready values without going through providers.
   */
  public static ConversationPresenter newInstance(
      Analytics analytics,
      AddCouponState addCouponState,
      DateFormat dateFormatter,
      DateFormat timeFormatter,
      DialogueServiceHelper dialogue,
      ErrorsBarPresenter errorBarPresenter,
      Locale locale,
      Formatter<Money> moneyFormatter,
      Formatter<Money> shortMoneyFormatter,
      Res res,
      VoidCompSettings voidCompSettings,
      BillListServiceHelper billListService,
      Features features,
      DateFormat mediumDateFormatter,
      ThreadEnforcer threadEnforcer,
      CatalogModelCategoryFactory categoryFactory) {
    // The values must follow the constructor's parameter order: dateFormatter third, timeFormatter
    // fourth, mediumDateFormatter fourteenth.
    return new ConversationPresenter(
        analytics,
        addCouponState,
        dateFormatter,
        timeFormatter,
        dialogue,
        errorBarPresenter,
        locale,
        moneyFormatter,
        shortMoneyFormatter,
        res,
        voidCompSettings,
        billListService,
        features,
        mediumDateFormatter,
        threadEnforcer,
        categoryFactory);
  }
}
