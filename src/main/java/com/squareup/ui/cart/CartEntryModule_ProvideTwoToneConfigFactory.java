/*
 * Supplies the two-tone RealCartEntryViewModelFactory.Config by implementing Dagger's Factory
 * interface. It keeps five providers, resolves all of them on each get(), and forwards the values
 * to CartEntryModule.provideTwoToneConfig. The static create method builds an instance from
 * providers, and the static provide method calls the module with plain values; since nothing
 * caches, each get() yields a new Config.
 */
package com.squareup.ui.cart;

import android.app.Application;

import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartEntryModule_ProvideTwoToneConfigFactory implements Factory<RealCartEntryViewModelFactory.Config> {
  /**
   * Stored as providers so resolution happens per get() call, not at construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  public CartEntryModule_ProvideTwoToneConfigFactory(Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Res> resProvider, Provider<DurationFormatter> durationFormatterProvider) {
    this.applicationProvider = applicationProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.resProvider = resProvider;
    this.durationFormatterProvider = durationFormatterProvider;
  }

  @Override
  public RealCartEntryViewModelFactory.Config get() {
    // Every provider is asked once per call, in the module method's parameter order.
    return provideTwoToneConfig(applicationProvider.get(), perUnitFormatterProvider.get(), voidCompSettingsProvider.get(), resProvider.get(), durationFormatterProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order.
   */
  public static CartEntryModule_ProvideTwoToneConfigFactory create(
      Provider<Application> applicationProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Res> resProvider, Provider<DurationFormatter> durationFormatterProvider) {
    return new CartEntryModule_ProvideTwoToneConfigFactory(applicationProvider, perUnitFormatterProvider, voidCompSettingsProvider, resProvider, durationFormatterProvider);
  }

  public static RealCartEntryViewModelFactory.Config provideTwoToneConfig(
      Application application, PerUnitFormatter perUnitFormatter,
      VoidCompSettings voidCompSettings, Res res,
      DurationFormatter durationFormatter) {
    // A null Config from the module method raises a NullPointerException here instead of reaching
    // the two-tone factory.
    return Preconditions.checkNotNullFromProvides(CartEntryModule.provideTwoToneConfig(application, perUnitFormatter, voidCompSettings, res, durationFormatter));
  }
}
