/*
 * Supplies DrawerHistoryScreen.Presenter instances to Dagger from seven providers matching the
 * presenter's constructor. get() resolves every provider on each call and passes the results to
 * newInstance, which builds the presenter. create() only stores the providers. The date and time
 * formatters share the plain DateFormat type here, so the @ShortForm and @TimeFormat meanings the
 * presenter expects hold only by which provider is passed in which position.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import java.text.DateFormat;

import javax.inject.Provider;

public final class DrawerHistoryScreen_Presenter_Factory implements Factory<DrawerHistoryScreen.Presenter> {
  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Must supply the short date format, passed as the fourth constructor argument.
   */
  private final Provider<DateFormat> dateFormatterProvider;

  /**
   * Must supply the time format. Swapping it with the date provider still compiles but swaps date
   * and time text in every history row.
   */
  private final Provider<DateFormat> timeFormatterProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  private final Provider<CashManagementSettings> cashManagementSettingsProvider;

  public DrawerHistoryScreen_Presenter_Factory(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.cashManagementSettingsProvider = cashManagementSettingsProvider;
  }

  @Override
  public DrawerHistoryScreen.Presenter get() {
    // Each get() builds a new presenter from freshly resolved arguments, so cursors held by one
    // presenter are not seen by another.
    return newInstance(
        flowProvider.get(),
        resProvider.get(),
        deviceProvider.get(),
        dateFormatterProvider.get(),
        timeFormatterProvider.get(),
        cashDrawerShiftManagerFactoryProvider.get(),
        cashManagementSettingsProvider.get());
  }

  public static DrawerHistoryScreen_Presenter_Factory create(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider) {
    return new DrawerHistoryScreen_Presenter_Factory(
        flowProvider,
        resProvider,
        deviceProvider,
        dateFormatterProvider,
        timeFormatterProvider,
        cashDrawerShiftManagerFactoryProvider,
        cashManagementSettingsProvider);
  }

  public static DrawerHistoryScreen.Presenter newInstance(
      Flow flow,
      Res res,
      Device device,
      DateFormat dateFormatter,
      DateFormat timeFormatter,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      CashManagementSettings cashManagementSettings) {
    // The Presenter class and its constructor are package-private, so this factory must stay in
    // the same package to call it.
    return new DrawerHistoryScreen.Presenter(
        flow,
        res,
        device,
        dateFormatter,
        timeFormatter,
        cashDrawerShiftManagerFactory,
        cashManagementSettings);
  }
}
