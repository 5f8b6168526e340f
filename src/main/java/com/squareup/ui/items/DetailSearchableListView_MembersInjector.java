/*
 * Injects ten dependencies into the public fields of a DetailSearchableListView through Dagger's
 * MembersInjector contract. The constructor and create only store the Providers. Nothing is
 * resolved until injectMembers runs. That method calls get on each provider in turn and hands the
 * result to the matching static setter. Each setter is a plain field assignment, so the same
 * setters can also fill a single field on a view without going through the providers.
 */
package com.squareup.ui.items;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.text.durationformatter.LongDuration;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Device;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Every method repeats the bound T extends DetailSearchableListView, so the static setters can be
 * called with no instance of this class.
 */
public final class DetailSearchableListView_MembersInjector<T extends DetailSearchableListView>
    implements MembersInjector<DetailSearchableListView<T>> {
  /**
   * Each Provider field is read only inside injectMembers, with one get call per injection, so a
   * provider bound without a scope gives a new object to every view injected.
   */
  private final Provider<ItemPhoto.Factory> itemPhotosProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<PerUnitFormatter> priceFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * Stores the providers without calling any of them, so building this injector never builds a
   * dependency.
   */
  public DetailSearchableListView_MembersInjector(
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Device> deviceProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<Res> resProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.itemPhotosProvider = itemPhotosProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.deviceProvider = deviceProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
    this.resProvider = resProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static entry point that passes its ten providers unchanged to the constructor and returns the
   * result typed as the MembersInjector interface.
   */
  public static <T extends DetailSearchableListView> MembersInjector<DetailSearchableListView<T>> create(
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Device> deviceProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<Res> resProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new DetailSearchableListView_MembersInjector<T>(
        itemPhotosProvider,
        percentageFormatterProvider,
        durationFormatterProvider,
        priceFormatterProvider,
        currencyCodeProvider,
        deviceProvider,
        tileAppearanceSettingsProvider,
        resProvider,
        tutorialCoreProvider,
        settingsProvider);
  }

  /**
   * Fields are filled in a fixed order, and each get happens just before its assignment. If a
   * provider throws, the fields set before it stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(DetailSearchableListView<T> instance) {
    injectItemPhotos(instance, itemPhotosProvider.get());
    injectPercentageFormatter(instance, percentageFormatterProvider.get());
    injectDurationFormatter(instance, durationFormatterProvider.get());
    injectPriceFormatter(instance, priceFormatterProvider.get());
    injectCurrencyCode(instance, currencyCodeProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectTileAppearanceSettings(instance, tileAppearanceSettingsProvider.get());
    injectRes(instance, resProvider.get());
    injectTutorialCore(instance, tutorialCoreProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * The setter assigns straight to the view's field, so that field must be visible from this
   * package. Passing null stores null with no check.
   */
  public static <T extends DetailSearchableListView> void injectItemPhotos(
      DetailSearchableListView<T> instance, ItemPhoto.Factory itemPhotos) {
    instance.itemPhotos = itemPhotos;
  }

  public static <T extends DetailSearchableListView> void injectPercentageFormatter(
      DetailSearchableListView<T> instance, Formatter<Percentage> percentageFormatter) {
    instance.percentageFormatter = percentageFormatter;
  }

  /**
   * Of the ten setters, only this one carries the LongDuration annotation, matching the formatter
   * type it assigns.
   */
  @LongDuration
  public static <T extends DetailSearchableListView> void injectDurationFormatter(
      DetailSearchableListView<T> instance, DurationFormatter durationFormatter) {
    instance.durationFormatter = durationFormatter;
  }

  public static <T extends DetailSearchableListView> void injectPriceFormatter(
      DetailSearchableListView<T> instance, PerUnitFormatter priceFormatter) {
    instance.priceFormatter = priceFormatter;
  }

  public static <T extends DetailSearchableListView> void injectCurrencyCode(
      DetailSearchableListView<T> instance, CurrencyCode currencyCode) {
    instance.currencyCode = currencyCode;
  }

  public static <T extends DetailSearchableListView> void injectDevice(
      DetailSearchableListView<T> instance, Device device) {
    instance.device = device;
  }

  public static <T extends DetailSearchableListView> void injectTileAppearanceSettings(
      DetailSearchableListView<T> instance, TileAppearanceSettings tileAppearanceSettings) {
    instance.tileAppearanceSettings = tileAppearanceSettings;
  }

  public static <T extends DetailSearchableListView> void injectRes(
      DetailSearchableListView<T> instance, Res res) {
    instance.res = res;
  }

  public static <T extends DetailSearchableListView> void injectTutorialCore(
      DetailSearchableListView<T> instance, TutorialCore tutorialCore) {
    instance.tutorialCore = tutorialCore;
  }

  public static <T extends DetailSearchableListView> void injectSettings(
      DetailSearchableListView<T> instance, AccountStatusSettings settings) {
    instance.settings = settings;
  }
}
