/*
 * Builds CashReportPayloadFactory from five providers. get() resolves each provider once and
 * passes the values to newInstance, which calls the constructor. Two providers supply the same
 * type, DateFormat. They are told apart only by position: the second is the date format and the
 * third is the time format. Swapping them would put times where dates belong in the printed
 * header. create only wraps the providers; nothing is resolved until get() runs.
 */
package com.squareup.cashmanagement;

import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class CashReportPayloadFactory_Factory implements Factory<CashReportPayloadFactory> {
  private final Provider<Res> resProvider;

  /**
   * Supplies the date format that reaches the constructor's short-form date parameter.
   */
  private final Provider<DateFormat> dateFormatterProvider;

  /**
   * Supplies the time format that reaches the constructor's time parameter.
   */
  private final Provider<DateFormat> timeFormatterProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  public CashReportPayloadFactory_Factory(
      Provider<Res> resProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<EmployeeManagement> employeeManagementProvider) {
    this.resProvider = resProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.employeeManagementProvider = employeeManagementProvider;
  }

  @Override
  public CashReportPayloadFactory get() {
    // Provider order here must stay aligned with newInstance's parameters, since both DateFormat
    // slots share one type.
    return newInstance(
        resProvider.get(),
        dateFormatterProvider.get(),
        timeFormatterProvider.get(),
        moneyFormatterProvider.get(),
        employeeManagementProvider.get());
  }

  public static CashReportPayloadFactory_Factory create(
      Provider<Res> resProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<EmployeeManagement> employeeManagementProvider) {
    return new CashReportPayloadFactory_Factory(
        resProvider,
        dateFormatterProvider,
        timeFormatterProvider,
        moneyFormatterProvider,
        employeeManagementProvider);
  }

  /**
   * Direct construction with concrete dependencies, bypassing the providers.
   */
  public static CashReportPayloadFactory newInstance(
      Res res,
      DateFormat dateFormatter,
      DateFormat timeFormatter,
      Formatter<Money> moneyFormatter,
      EmployeeManagement employeeManagement) {
    return new CashReportPayloadFactory(
        res, dateFormatter, timeFormatter, moneyFormatter, employeeManagement);
  }
}
