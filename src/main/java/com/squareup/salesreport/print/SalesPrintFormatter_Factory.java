/*
 * Builds SalesPrintFormatter objects for Dagger from a user TimeZone provider, Res and a
 * PerUnitFormatter. Res and the per-unit formatter are resolved on every get(). The TimeZone
 * Provider is passed on as it is, so the SalesPrintFormatter obtains the time zone whenever it
 * calls that provider rather than once here.
 */
package com.squareup.salesreport.print;

import com.squareup.quantity.PerUnitFormatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.TimeZone;

import javax.inject.Provider;

public final class SalesPrintFormatter_Factory implements Factory<SalesPrintFormatter> {
  private final Provider<TimeZone> userTimeZoneProvider;
  private final Provider<Res> resProvider;
  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  public SalesPrintFormatter_Factory(Provider<TimeZone> userTimeZoneProvider,
      Provider<Res> resProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider) {
    this.userTimeZoneProvider = userTimeZoneProvider;
    this.resProvider = resProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
  }

  @Override public SalesPrintFormatter get() {
    // userTimeZoneProvider is forwarded unresolved, unlike the other two arguments.
    return newInstance(userTimeZoneProvider, resProvider.get(), perUnitFormatterProvider.get());
  }

  public static SalesPrintFormatter_Factory create(Provider<TimeZone> userTimeZoneProvider,
      Provider<Res> resProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider) {
    return new SalesPrintFormatter_Factory(userTimeZoneProvider, resProvider, perUnitFormatterProvider);
  }

  public static SalesPrintFormatter newInstance(Provider<TimeZone> userTimeZone, Res res,
      PerUnitFormatter perUnitFormatter) {
    return new SalesPrintFormatter(userTimeZone, res, perUnitFormatter);
  }
}
