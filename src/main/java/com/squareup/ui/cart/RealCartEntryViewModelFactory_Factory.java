/*
 * Dagger factory for RealCartEntryViewModelFactory that holds one Provider for each of its eight
 * constructor dependencies, including a Config. Each get call pulls a value from every provider
 * and passes them positionally to newInstance, which calls the constructor, so every get yields a
 * new instance. create builds this factory from the same eight providers and only stores them, so
 * no dependency is resolved until get runs. newInstance lets callers skip providers and build from
 * values they already hold.
 */
package com.squareup.ui.cart;

import android.app.Application;

import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.time.CurrentTimeZone;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class RealCartEntryViewModelFactory_Factory implements Factory<RealCartEntryViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<Res> resProvider;

  /**
   * The Config dependency is what sets this class apart from
   * RealCartEntryViewModelFactory_Factory_Factory, which takes the other seven providers only.
   */
  private final Provider<RealCartEntryViewModelFactory.Config> configProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<CurrentTimeZone> currentTimeZoneProvider;

  private final Provider<DateTimeFormatter> timeFormatterProvider;

  public RealCartEntryViewModelFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Res> resProvider,
      Provider<RealCartEntryViewModelFactory.Config> configProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    this.applicationProvider = applicationProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.resProvider = resProvider;
    this.configProvider = configProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.currentTimeZoneProvider = currentTimeZoneProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public RealCartEntryViewModelFactory get() {
    // Each provider is queried once per get, in constructor parameter order; whether it returns a
    // shared or a fresh value depends on its binding, not on this class.
    return newInstance(applicationProvider.get(), perUnitFormatterProvider.get(), voidCompSettingsProvider.get(), resProvider.get(), configProvider.get(), durationFormatterProvider.get(), currentTimeZoneProvider.get(), timeFormatterProvider.get());
  }

  public static RealCartEntryViewModelFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Res> resProvider,
      Provider<RealCartEntryViewModelFactory.Config> configProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    // Stores the providers without resolving any of them.
    return new RealCartEntryViewModelFactory_Factory(applicationProvider, perUnitFormatterProvider, voidCompSettingsProvider, resProvider, configProvider, durationFormatterProvider, currentTimeZoneProvider, timeFormatterProvider);
  }

  /** Proxies {@link RealCartEntryViewModelFactory#RealCartEntryViewModelFactory}. */
  public static RealCartEntryViewModelFactory newInstance(Application application,
      PerUnitFormatter perUnitFormatter, VoidCompSettings voidCompSettings, Res res,
      RealCartEntryViewModelFactory.Config config, DurationFormatter durationFormatter,
      CurrentTimeZone currentTimeZone, DateTimeFormatter timeFormatter) {
    // Positional call into the constructor; if its parameters are reordered, these arguments must
    // be reordered to match.
    return new RealCartEntryViewModelFactory(application, perUnitFormatter, voidCompSettings, res, config, durationFormatter, currentTimeZone, timeFormatter);
  }
}
