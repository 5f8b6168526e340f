/*
 * Dagger factory for KeypadEntryCardPresenter that holds one provider per constructor argument.
 * Each get call pulls a value from every provider and passes them to newInstance in constructor
 * order. Factories come from create or the public constructor, and newInstance can build a
 * presenter directly from ready values.
 */
package com.squareup.orderentry;

import android.os.Vibrator;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeypadEntryCardPresenter_Factory implements Factory<KeypadEntryCardPresenter> {
  private final Provider<Res> resProvider;
  private final Provider<CurrencyCode> currencyProvider;
  private final Provider<PerUnitFormatter> perUnitFormatterProvider;
  private final Provider<Vibrator> vibratorProvider;
  private final Provider<KeypadEntryScreen.Runner> runnerProvider;

  public KeypadEntryCardPresenter_Factory(Provider<Res> resProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<KeypadEntryScreen.Runner> runnerProvider) {
    this.resProvider = resProvider;
    this.currencyProvider = currencyProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.vibratorProvider = vibratorProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public KeypadEntryCardPresenter get() {
    // Nothing is cached, so each get builds a new presenter; whether the arguments are shared
    // depends on how the providers are scoped.
    return newInstance(resProvider.get(), currencyProvider.get(), perUnitFormatterProvider.get(),
        vibratorProvider.get(), runnerProvider.get());
  }

  public static KeypadEntryCardPresenter_Factory create(Provider<Res> resProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<KeypadEntryScreen.Runner> runnerProvider) {
    return new KeypadEntryCardPresenter_Factory(resProvider, currencyProvider,
        perUnitFormatterProvider, vibratorProvider, runnerProvider);
  }

  /**
   * The argument order matches the presenter's constructor: res, currency code, per-unit
   * formatter, vibrator, then runner.
   */
  public static KeypadEntryCardPresenter newInstance(Res res, CurrencyCode currencyCode,
      PerUnitFormatter perUnitFormatter, Vibrator vibrator, KeypadEntryScreen.Runner runner) {
    return new KeypadEntryCardPresenter(res, currencyCode, perUnitFormatter, vibrator, runner);
  }
}
