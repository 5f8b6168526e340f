/*
 * Injects the fields of a CategoryDetailView from providers. It sets the ten fields it shares with
 * DetailSearchableListView through that view's injector helpers and then sets the presenter field
 * of CategoryDetailView. The create method builds the injector from the eleven providers, and
 * injectMembers pulls one value from each provider per call.
 */
package com.squareup.ui.items;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Device;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * It holds providers rather than values, so each injectMembers call resolves dependencies at
 * injection time.
 */
public final class CategoryDetailView_MembersInjector implements MembersInjector<CategoryDetailView> {
  /**
   * The first ten providers feed fields declared for DetailSearchableListView. Only
   * presenterProvider belongs to CategoryDetailView itself.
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

  private final Provider<CategoryDetailScreen.Presenter> presenterProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public CategoryDetailView_MembersInjector(
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Device> deviceProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<Res> resProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CategoryDetailScreen.Presenter> presenterProvider) {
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
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CategoryDetailView instance) {
    // Base-class fields are set first through the static helpers of the DetailSearchableListView
    // injector, one helper per field.
    DetailSearchableListView_MembersInjector.injectItemPhotos(instance, itemPhotosProvider.get());
    DetailSearchableListView_MembersInjector.injectPercentageFormatter(instance, percentageFormatterProvider.get());
    DetailSearchableListView_MembersInjector.injectDurationFormatter(instance, durationFormatterProvider.get());
    DetailSearchableListView_MembersInjector.injectPriceFormatter(instance, priceFormatterProvider.get());
    DetailSearchableListView_MembersInjector.injectCurrencyCode(instance, currencyCodeProvider.get());
    DetailSearchableListView_MembersInjector.injectDevice(instance, deviceProvider.get());
    DetailSearchableListView_MembersInjector.injectTileAppearanceSettings(instance, tileAppearanceSettingsProvider.get());
    DetailSearchableListView_MembersInjector.injectRes(instance, resProvider.get());
    DetailSearchableListView_MembersInjector.injectTutorialCore(instance, tutorialCoreProvider.get());
    DetailSearchableListView_MembersInjector.injectSettings(instance, settingsProvider.get());
    // The presenter is injected last, after every base-class field has been set on the instance.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static entry point returning a new injector over the given providers, in the same order the
   * constructor takes them.
   */
  public static MembersInjector<CategoryDetailView> create(
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<Device> deviceProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider, Provider<Res> resProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CategoryDetailScreen.Presenter> presenterProvider) {
    return new CategoryDetailView_MembersInjector(itemPhotosProvider, percentageFormatterProvider, durationFormatterProvider, priceFormatterProvider, currencyCodeProvider, deviceProvider, tileAppearanceSettingsProvider, resProvider, tutorialCoreProvider, settingsProvider, presenterProvider);
  }

  /**
   * Writes the package-visible presenter field directly. This is also callable on its own to set
   * only the presenter.
   */
  public static void injectPresenter(CategoryDetailView instance, CategoryDetailScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
