/*
 * Supplies the split-ticket-qualified CartEntryViewModelFactory by implementing Dagger's Factory
 * interface. It stores one Provider for each of the seven inputs; each get() resolves all of them
 * and forwards the values to CartEntryModule's split-ticket method, which builds its own Config
 * inline. The static create method wraps providers in a new instance, and the static provide
 * method calls the module directly with plain values. No result is cached, so every get() returns
 * a new factory.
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

public final class CartEntryModule_ProvideSplitTicketCartEntryViewModelFactoryFactory implements Factory<CartEntryViewModelFactory> {
  /**
   * Holding providers defers every lookup until get(), so building this object triggers no
   * dependency creation.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<Res> resProvider;

  /**
   * No qualifier is visible on this type; the caller wiring this class chooses which
   * DurationFormatter binding feeds it.
   */
  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<CurrentTimeZone> currentTimeZoneProvider;

  private final Provider<DateTimeFormatter> timeFormatterProvider;

  public CartEntryModule_ProvideSplitTicketCartEntryViewModelFactoryFactory(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Res> resProvider, Provider<DurationFormatter> durationFormatterProvider,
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
  public CartEntryViewModelFactory get() {
    // Providers are called left to right, once each, in the module method's parameter order; a
    // swapped pair of same-typed arguments would not be caught by the compiler only if the types
    // matched, so keep the order aligned.
    return provideSplitTicketCartEntryViewModelFactory(applicationProvider.get(), perUnitFormatterProvider.get(), voidCompSettingsProvider.get(), resProvider.get(), durationFormatterProvider.get(), currentTimeZoneProvider.get(), timeFormatterProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order.
   */
  public static CartEntryModule_ProvideSplitTicketCartEntryViewModelFactoryFactory create(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Res> resProvider, Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    return new CartEntryModule_ProvideSplitTicketCartEntryViewModelFactoryFactory(applicationProvider, perUnitFormatterProvider, voidCompSettingsProvider, resProvider, durationFormatterProvider, currentTimeZoneProvider, timeFormatterProvider);
  }

  public static CartEntryViewModelFactory provideSplitTicketCartEntryViewModelFactory(
      Application application, PerUnitFormatter perUnitFormatter,
      VoidCompSettings voidCompSettings, Res res,
      DurationFormatter durationFormatter, CurrentTimeZone currentTimeZone,
      DateTimeFormatter timeFormatter) {
    // A null return from the module method raises a NullPointerException here, so consumers never
    // receive a null factory from this path.
    return Preconditions.checkNotNullFromProvides(CartEntryModule.provideSplitTicketCartEntryViewModelFactory(application, perUnitFormatter, voidCompSettings, res, durationFormatter, currentTimeZone, timeFormatter));
  }
}
