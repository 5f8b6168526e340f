/*
 * Dagger factory that builds CreateCouponMainRenderer from ten providers: the coupon action
 * factory, a clock, the currency code, a date format, and a scrubber, formatter and digit key
 * listener for both money and percentage input. The constructor and create only store the
 * providers, and nothing is resolved until get. get pulls one value from each provider and passes
 * them to newInstance. newInstance is the single place that calls the renderer constructor, so
 * callers holding plain objects can build one without providers.
 */
package com.squareup.messages.ui.createcoupon.renderers;

import android.text.method.DigitsKeyListener;

import com.squareup.messages.ui.createcoupon.actions.CreateCouponActionFactory;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.text.SelectableTextScrubber;
import com.squareup.util.Clock;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateCouponMainRenderer_Factory implements Factory<CreateCouponMainRenderer> {
  private final Provider<CreateCouponActionFactory> actionFactoryProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<DateFormat> dateFormatProvider;

  // The money and percentage scrubbers share one type, as do the two key listeners further down.
  // They are told apart only by their position in the constructor, get and newInstance, so
  // swapping two of them still compiles.
  private final Provider<SelectableTextScrubber> moneyScrubberProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<DigitsKeyListener> moneyKeyListenerProvider;

  private final Provider<SelectableTextScrubber> percentageScrubberProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<DigitsKeyListener> percentageKeyListenerProvider;

  public CreateCouponMainRenderer_Factory(
      Provider<CreateCouponActionFactory> actionFactoryProvider, Provider<Clock> clockProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<DateFormat> dateFormatProvider,
      Provider<SelectableTextScrubber> moneyScrubberProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DigitsKeyListener> moneyKeyListenerProvider,
      Provider<SelectableTextScrubber> percentageScrubberProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DigitsKeyListener> percentageKeyListenerProvider) {
    this.actionFactoryProvider = actionFactoryProvider;
    this.clockProvider = clockProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.moneyScrubberProvider = moneyScrubberProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.moneyKeyListenerProvider = moneyKeyListenerProvider;
    this.percentageScrubberProvider = percentageScrubberProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.percentageKeyListenerProvider = percentageKeyListenerProvider;
  }

  // Calls each provider's get in argument order on every call, so each call builds a new renderer.
  // Whether the dependencies are shared between renderers depends on how each provider is scoped.
  @Override
  public CreateCouponMainRenderer get() {
    return newInstance(actionFactoryProvider.get(), clockProvider.get(), currencyCodeProvider.get(), dateFormatProvider.get(), moneyScrubberProvider.get(), moneyFormatterProvider.get(), moneyKeyListenerProvider.get(), percentageScrubberProvider.get(), percentageFormatterProvider.get(), percentageKeyListenerProvider.get());
  }

  public static CreateCouponMainRenderer_Factory create(
      Provider<CreateCouponActionFactory> actionFactoryProvider, Provider<Clock> clockProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<DateFormat> dateFormatProvider,
      Provider<SelectableTextScrubber> moneyScrubberProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DigitsKeyListener> moneyKeyListenerProvider,
      Provider<SelectableTextScrubber> percentageScrubberProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DigitsKeyListener> percentageKeyListenerProvider) {
    return new CreateCouponMainRenderer_Factory(actionFactoryProvider, clockProvider, currencyCodeProvider, dateFormatProvider, moneyScrubberProvider, moneyFormatterProvider, moneyKeyListenerProvider, percentageScrubberProvider, percentageFormatterProvider, percentageKeyListenerProvider);
  }

  // Argument order must match the renderer constructor exactly, because each pair of same-typed
  // arguments would be accepted in either order without a compile error.
  public static CreateCouponMainRenderer newInstance(CreateCouponActionFactory actionFactory,
      Clock clock, CurrencyCode currencyCode, DateFormat dateFormat,
      SelectableTextScrubber moneyScrubber, Formatter<Money> moneyFormatter,
      DigitsKeyListener moneyKeyListener, SelectableTextScrubber percentageScrubber,
      Formatter<Percentage> percentageFormatter, DigitsKeyListener percentageKeyListener) {
    return new CreateCouponMainRenderer(actionFactory, clock, currencyCode, dateFormat, moneyScrubber, moneyFormatter, moneyKeyListener, percentageScrubber, percentageFormatter, percentageKeyListener);
  }
}
