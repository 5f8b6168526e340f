/*
 * Dagger factory for the nested RealCartEntryViewModelFactory.Factory class. It takes seven
 * providers: the same dependencies as RealCartEntryViewModelFactory_Factory, but without the
 * Config. Each get call resolves every provider once and passes the values in order to
 * newInstance, which calls the nested class's constructor, so every get returns a new
 * RealCartEntryViewModelFactory.Factory. create only stores the providers and defers all
 * resolution until get.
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

/**
 * Produces the nested Factory type, not RealCartEntryViewModelFactory itself, and passes it no
 * Config.
 */
public final class RealCartEntryViewModelFactory_Factory_Factory implements Factory<RealCartEntryViewModelFactory.Factory> {
  private final Provider<Application> applicationProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<CurrentTimeZone> currentTimeZoneProvider;

  private final Provider<DateTimeFormatter> timeFormatterProvider;

  public RealCartEntryViewModelFactory_Factory_Factory(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Res> resProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    this.applicationProvider = applicationProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.resProvider = resProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.currentTimeZoneProvider = currentTimeZoneProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public RealCartEntryViewModelFactory.Factory get() {
    // Seven provider lookups per call, in constructor order; this class caches nothing between
    // calls.
    return newInstance(applicationProvider.get(), perUnitFormatterProvider.get(), voidCompSettingsProvider.get(), resProvider.get(), durationFormatterProvider.get(), currentTimeZoneProvider.get(), timeFormatterProvider.get());
  }

  public static RealCartEntryViewModelFactory_Factory_Factory create(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Res> resProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    // Keeps the providers as given; none is queried here.
    return new RealCartEntryViewModelFactory_Factory_Factory(applicationProvider, perUnitFormatterProvider, voidCompSettingsProvider, resProvider, durationFormatterProvider, currentTimeZoneProvider, timeFormatterProvider);
  }

  /** Proxies {@link RealCartEntryViewModelFactory.Factory#Factory}. */
  public static RealCartEntryViewModelFactory.Factory newInstance(Application application,
      PerUnitFormatter perUnitFormatter, VoidCompSettings voidCompSettings, Res res,
      DurationFormatter durationFormatter, CurrentTimeZone currentTimeZone,
      DateTimeFormatter timeFormatter) {
    // The nested class is built with exactly these seven values, in this order.
    return new RealCartEntryViewModelFactory.Factory(application, perUnitFormatter, voidCompSettings, res, durationFormatter, currentTimeZone, timeFormatter);
  }
}
