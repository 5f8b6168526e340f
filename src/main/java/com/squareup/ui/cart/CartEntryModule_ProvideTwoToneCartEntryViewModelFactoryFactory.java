/*
 * Supplies the two-tone-qualified CartEntryViewModelFactory by implementing Dagger's Factory
 * interface. Unlike the cart and split-ticket factories, it also takes a Provider for the Config,
 * which the caller wires to the two-tone Config binding, so styling is resolved as a separate
 * dependency. Each get() pulls all eight values and forwards them to CartEntryModule's two-tone
 * method. The static create method builds an instance from providers, and the static provide
 * method calls the module with plain values.
 */
package com.squareup.ui.cart;

import android.app.Application;

import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.time.CurrentTimeZone;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class CartEntryModule_ProvideTwoToneCartEntryViewModelFactoryFactory implements Factory<CartEntryViewModelFactory> {
  /**
   * Each provider is resolved only inside get(), so nothing is created when this object is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  /**
   * Asked again on every get(); whether the same Config instance is reused depends on how the
   * supplied provider is scoped, not on this class.
   */
  private final Provider<RealCartEntryViewModelFactory.Config> configProvider;

  private final Provider<CurrentTimeZone> currentTimeZoneProvider;

  private final Provider<DateTimeFormatter> timeFormatterProvider;

  public CartEntryModule_ProvideTwoToneCartEntryViewModelFactoryFactory(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Res> resProvider, Provider<DurationFormatter> durationFormatterProvider,
      Provider<RealCartEntryViewModelFactory.Config> configProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider, Provider<DateTimeFormatter> timeFormatterProvider) {
    this.applicationProvider = applicationProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.resProvider = resProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.configProvider = configProvider;
    this.currentTimeZoneProvider = currentTimeZoneProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public CartEntryViewModelFactory get() {
    // The config value sits sixth, matching the module method's signature; the other arguments
    // keep the same order as in the cart and split-ticket factories.
    return provideTwoToneCartEntryViewModelFactory(applicationProvider.get(), perUnitFormatterProvider.get(), voidCompSettingsProvider.get(), resProvider.get(), durationFormatterProvider.get(), configProvider.get(), currentTimeZoneProvider.get(), timeFormatterProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static CartEntryModule_ProvideTwoToneCartEntryViewModelFactoryFactory create(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Res> resProvider, Provider<DurationFormatter> durationFormatterProvider,
      Provider<RealCartEntryViewModelFactory.Config> configProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider, Provider<DateTimeFormatter> timeFormatterProvider) {
    return new CartEntryModule_ProvideTwoToneCartEntryViewModelFactoryFactory(applicationProvider, perUnitFormatterProvider, voidCompSettingsProvider, resProvider, durationFormatterProvider, configProvider, currentTimeZoneProvider, timeFormatterProvider);
  }

  public static CartEntryViewModelFactory provideTwoToneCartEntryViewModelFactory(
      Application application, PerUnitFormatter perUnitFormatter,
      VoidCompSettings voidCompSettings, Res res,
      DurationFormatter durationFormatter,
      RealCartEntryViewModelFactory.Config config, CurrentTimeZone currentTimeZone,
      DateTimeFormatter timeFormatter) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException at this point rather than letting null be injected.
    return Preconditions.checkNotNullFromProvides(CartEntryModule.provideTwoToneCartEntryViewModelFactory(application, perUnitFormatter, voidCompSettings, res, durationFormatter, config, currentTimeZone, timeFormatter));
  }
}
