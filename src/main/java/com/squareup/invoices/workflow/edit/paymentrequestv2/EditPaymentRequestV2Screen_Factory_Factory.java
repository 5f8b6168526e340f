/*
 * Builds EditPaymentRequestV2Screen.Factory objects for Dagger from four stored providers:
 * resources, a money formatter, a percentage formatter and feature flags. The constructor and
 * create() only keep the providers; get() resolves each one and passes the values to
 * newInstance(), which calls the Factory constructor in that same res, money, percentage, features
 * order.
 */
package com.squareup.invoices.workflow.edit.paymentrequestv2;

import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPaymentRequestV2Screen_Factory_Factory
    implements Factory<EditPaymentRequestV2Screen.Factory> {
  private final Provider<Res> resProvider;

  /**
   * The two formatter providers differ only by type argument, so Dagger binds them as separate
   * keys, Formatter<Money> and Formatter<Percentage>.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Features> featuresProvider;

  public EditPaymentRequestV2Screen_Factory_Factory(
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Features> featuresProvider) {
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public EditPaymentRequestV2Screen.Factory get() {
    // Each get() resolves all four providers again and returns a new Factory; whether the values
    // are shared depends on the providers' scopes.
    return newInstance(
        resProvider.get(),
        moneyFormatterProvider.get(),
        percentageFormatterProvider.get(),
        featuresProvider.get());
  }

  public static EditPaymentRequestV2Screen_Factory_Factory create(
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Features> featuresProvider) {
    return new EditPaymentRequestV2Screen_Factory_Factory(resProvider, moneyFormatterProvider, percentageFormatterProvider, featuresProvider);
  }

  public static EditPaymentRequestV2Screen.Factory newInstance(Res res,
      Formatter<Money> moneyFormatter, Formatter<Percentage> percentageFormatter,
      Features features) {
    return new EditPaymentRequestV2Screen.Factory(res, moneyFormatter, percentageFormatter, features);
  }
}
