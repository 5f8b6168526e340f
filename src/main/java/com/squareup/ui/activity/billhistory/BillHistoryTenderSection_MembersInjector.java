/*
 * Fills a BillHistoryTenderSection's @Inject fields from ten providers. The constructor and create
 * only store the providers. Each injectMembers call reads a value from every provider and passes
 * it to a static setter, and those setters can also set one field on their own. Two providers
 * share the Provider<Locale> type: localeProvider supplies the value for the locale field, while
 * localeFieldProvider is stored whole in the view's localeProvider field.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.permissions.Employees;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.util.Clock;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class BillHistoryTenderSection_MembersInjector
    implements MembersInjector<BillHistoryTenderSection> {
  private final Provider<Features> featuresProvider;

  private final Provider<Res> resourcesProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Employees> employeesProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  /**
   * This has the same type as localeProvider, so only the argument order in the constructor and
   * create decides which provider becomes the plain value and which is stored as a provider.
   * Swapping them still compiles.
   */
  private final Provider<Locale> localeFieldProvider;

  private final Provider<BillHistoryRowFactory> billHistoryRowFactoryProvider;

  public BillHistoryTenderSection_MembersInjector(
      Provider<Features> featuresProvider,
      Provider<Res> resourcesProvider,
      Provider<Locale> localeProvider,
      Provider<Clock> clockProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Employees> employeesProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Locale> localeFieldProvider,
      Provider<BillHistoryRowFactory> billHistoryRowFactoryProvider) {
    this.featuresProvider = featuresProvider;
    this.resourcesProvider = resourcesProvider;
    this.localeProvider = localeProvider;
    this.clockProvider = clockProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.employeesProvider = employeesProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.localeFieldProvider = localeFieldProvider;
    this.billHistoryRowFactoryProvider = billHistoryRowFactoryProvider;
  }

  public static MembersInjector<BillHistoryTenderSection> create(
      Provider<Features> featuresProvider,
      Provider<Res> resourcesProvider,
      Provider<Locale> localeProvider,
      Provider<Clock> clockProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Employees> employeesProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Locale> localeFieldProvider,
      Provider<BillHistoryRowFactory> billHistoryRowFactoryProvider) {
    return new BillHistoryTenderSection_MembersInjector(
        featuresProvider,
        resourcesProvider,
        localeProvider,
        clockProvider,
        moneyFormatterProvider,
        percentageFormatterProvider,
        employeesProvider,
        passcodeEmployeeManagementProvider,
        localeFieldProvider,
        billHistoryRowFactoryProvider);
  }

  /**
   * Each call pulls a fresh value from every provider except localeFieldProvider. Values are
   * assigned as received, with no null checks here.
   */
  @Override
  public void injectMembers(BillHistoryTenderSection instance) {
    injectFeatures(instance, featuresProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectLocale(instance, localeProvider.get());
    injectClock(instance, clockProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectPercentageFormatter(instance, percentageFormatterProvider.get());
    injectEmployees(instance, employeesProvider.get());
    injectPasscodeEmployeeManagement(instance, passcodeEmployeeManagementProvider.get());
    // The provider itself is stored, not a Locale, so the view resolves the locale each time it
    // formats a name rather than once here.
    injectLocaleProvider(instance, localeFieldProvider);
    injectBillHistoryRowFactory(instance, billHistoryRowFactoryProvider.get());
  }

  /**
   * Each static setter overwrites whatever the field held, so running the injector again replaces
   * every injected value.
   */
  public static void injectFeatures(BillHistoryTenderSection instance, Features features) {
    instance.features = features;
  }

  public static void injectResources(BillHistoryTenderSection instance, Res resources) {
    instance.resources = resources;
  }

  public static void injectLocale(BillHistoryTenderSection instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectClock(BillHistoryTenderSection instance, Clock clock) {
    instance.clock = clock;
  }

  public static void injectMoneyFormatter(
      BillHistoryTenderSection instance, Formatter<Money> moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectPercentageFormatter(
      BillHistoryTenderSection instance, Formatter<Percentage> percentageFormatter) {
    instance.percentageFormatter = percentageFormatter;
  }

  public static void injectEmployees(BillHistoryTenderSection instance, Employees employees) {
    instance.employees = employees;
  }

  public static void injectPasscodeEmployeeManagement(
      BillHistoryTenderSection instance,
      PasscodeEmployeeManagement passcodeEmployeeManagement) {
    instance.passcodeEmployeeManagement = passcodeEmployeeManagement;
  }

  public static void injectLocaleProvider(
      BillHistoryTenderSection instance, Provider<Locale> localeProvider) {
    instance.localeProvider = localeProvider;
  }

  /**
   * The parameter is typed Object and cast, so passing anything that is not a
   * BillHistoryRowFactory throws ClassCastException at the cast.
   */
  public static void injectBillHistoryRowFactory(
      BillHistoryTenderSection instance, Object billHistoryRowFactory) {
    instance.billHistoryRowFactory = (BillHistoryRowFactory) billHistoryRowFactory;
  }
}
