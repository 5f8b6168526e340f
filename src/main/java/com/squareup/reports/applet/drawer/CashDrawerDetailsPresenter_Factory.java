/*
 * Supplies CashDrawerDetailsPresenter instances through Dagger. The eight providers are stored as
 * given and are read only in get(). Each get() call fetches one value from each provider and
 * passes them to newInstance in constructor order, so every call returns a new presenter. create
 * offers the same wiring as the public constructor. newInstance builds a presenter from values
 * that are already resolved.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class CashDrawerDetailsPresenter_Factory implements Factory<CashDrawerDetailsPresenter> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  /**
   * Both date providers have the type DateFormat, so only their position tells them apart. The
   * first feeds the presenter's short-form date formatter and the second its time formatter;
   * swapping them would swap the date and time text.
   */
  private final Provider<DateFormat> dateFormatterProvider;

  private final Provider<DateFormat> timeFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  /**
   * This provider yields the factory, not the manager. The presenter's constructor asks the
   * factory for the CashDrawerShiftManager.
   */
  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  /**
   * Passed to the presenter so onLoad can grant the view of expected cash through this holder as
   * well as through EmployeeManagement.
   */
  private final Provider<CashManagementExtraPermissionsHolder>
      cashManagementExtraPermissionsHolderProvider;

  public CashDrawerDetailsPresenter_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider,
      Provider<Res> resProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<CashManagementExtraPermissionsHolder>
          cashManagementExtraPermissionsHolderProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.resProvider = resProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.cashManagementExtraPermissionsHolderProvider = cashManagementExtraPermissionsHolderProvider;
  }

  @Override
  public CashDrawerDetailsPresenter get() {
    // Each provider is read once per call, in parameter order. Whether repeated calls share
    // objects depends on each provider's binding.
    return newInstance(
        moneyFormatterProvider.get(),
        dateFormatterProvider.get(),
        timeFormatterProvider.get(),
        resProvider.get(),
        priceLocaleHelperProvider.get(),
        cashDrawerShiftManagerFactoryProvider.get(),
        employeeManagementProvider.get(),
        cashManagementExtraPermissionsHolderProvider.get());
  }

  /**
   * Wraps the providers without reading them, so nothing is resolved until get() is called.
   */
  public static CashDrawerDetailsPresenter_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider,
      Provider<Res> resProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<CashManagementExtraPermissionsHolder>
          cashManagementExtraPermissionsHolderProvider) {
    return new CashDrawerDetailsPresenter_Factory(
        moneyFormatterProvider,
        dateFormatterProvider,
        timeFormatterProvider,
        resProvider,
        priceLocaleHelperProvider,
        cashDrawerShiftManagerFactoryProvider,
        employeeManagementProvider,
        cashManagementExtraPermissionsHolderProvider);
  }

  /**
   * Forwards straight to the constructor, so the presenter's own setup, such as getting the shift
   * manager from its factory, happens during this call.
   */
  public static CashDrawerDetailsPresenter newInstance(
      Formatter<Money> moneyFormatter,
      DateFormat dateFormatter,
      DateFormat timeFormatter,
      Res res,
      PriceLocaleHelper priceLocaleHelper,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      EmployeeManagement employeeManagement,
      CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder) {
    return new CashDrawerDetailsPresenter(
        moneyFormatter,
        dateFormatter,
        timeFormatter,
        res,
        priceLocaleHelper,
        cashDrawerShiftManagerFactory,
        employeeManagement,
        cashManagementExtraPermissionsHolder);
  }
}
