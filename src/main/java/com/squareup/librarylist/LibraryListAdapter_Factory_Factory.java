/*
 * Supplies LibraryListAdapter.Factory instances to dependency injection from eight providers: item
 * photos, price, percentage and duration formatting, the currency code, tile appearance settings,
 * resources and account status settings. The constructor and create only store the providers, and
 * nothing is resolved until get() is called. get() then asks every provider for a value and passes
 * all eight to newInstance. newInstance constructs a new LibraryListAdapter.Factory on each call.
 */
package com.squareup.librarylist;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryListAdapter_Factory_Factory implements Factory<LibraryListAdapter.Factory> {
  /**
   * These are kept as providers rather than values, so each get() call takes whatever the bindings
   * supply at that moment.
   */
  private final Provider<ItemPhoto.Factory> itemPhotosProvider;

  private final Provider<PerUnitFormatter> priceFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  public LibraryListAdapter_Factory_Factory(
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.itemPhotosProvider = itemPhotosProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LibraryListAdapter.Factory get() {
    // Providers are read in declaration order. The argument order must match newInstance's
    // parameter list, which in turn matches the LibraryListAdapter.Factory constructor.
    return newInstance(
        itemPhotosProvider.get(),
        priceFormatterProvider.get(),
        percentageFormatterProvider.get(),
        durationFormatterProvider.get(),
        currencyCodeProvider.get(),
        tileAppearanceSettingsProvider.get(),
        resProvider.get(),
        settingsProvider.get());
  }

  /**
   * Static entry point that is equal to calling the constructor with the same eight providers.
   */
  public static LibraryListAdapter_Factory_Factory create(
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new LibraryListAdapter_Factory_Factory(
        itemPhotosProvider,
        priceFormatterProvider,
        percentageFormatterProvider,
        durationFormatterProvider,
        currencyCodeProvider,
        tileAppearanceSettingsProvider,
        resProvider,
        settingsProvider);
  }

  /**
   * Lets callers that already hold the values build the adapter factory without providers. get()
   * goes through this same method, so both paths construct the object the same way.
   */
  public static LibraryListAdapter.Factory newInstance(
      ItemPhoto.Factory itemPhotos,
      PerUnitFormatter priceFormatter,
      Formatter<Percentage> percentageFormatter,
      DurationFormatter durationFormatter,
      CurrencyCode currencyCode,
      TileAppearanceSettings tileAppearanceSettings,
      Res res,
      AccountStatusSettings settings) {
    return new LibraryListAdapter.Factory(
        itemPhotos,
        priceFormatter,
        percentageFormatter,
        durationFormatter,
        currencyCode,
        tileAppearanceSettings,
        res,
        settings);
  }
}
