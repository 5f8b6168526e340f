/*
 * Fills the twelve @Inject fields of ItemListView from Dagger providers. The constructor or create
 * stores one Provider per field. injectMembers then calls get on each provider in field order and
 * hands each value to a static setter. Each setter writes the field directly, which compiles
 * because the fields are package-private and this class is in the same package. The static setters
 * can also be called on their own to set a single field.
 */
package com.squareup.orderentry.category;

import com.squareup.giftcard.GiftCardSettings;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.text.durationformatter.LongDuration;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemListView_MembersInjector implements MembersInjector<ItemListView> {
  /**
   * Providers are held rather than values, so each injectMembers call obtains its values from them
   * anew; whether get returns a new or shared instance depends on the binding.
   */
  private final Provider<ItemListScreen.Presenter> presenterProvider;

  private final Provider<ItemPhoto.Factory> itemPhotosProvider;

  private final Provider<PerUnitFormatter> priceFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  private final Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<GiftCardSettings> giftCardSettingsProvider;

  public ItemListView_MembersInjector(Provider<ItemListScreen.Presenter> presenterProvider,
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider) {
    // Each provider is kept as given with no null check, so a null provider fails only when
    // injectMembers calls get on it.
    this.presenterProvider = presenterProvider;
    this.itemPhotosProvider = itemPhotosProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.settingsProvider = settingsProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.giftCardSettingsProvider = giftCardSettingsProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ItemListView> create(
      Provider<ItemListScreen.Presenter> presenterProvider,
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider) {
    return new ItemListView_MembersInjector(presenterProvider, itemPhotosProvider,
        priceFormatterProvider, percentageFormatterProvider, durationFormatterProvider,
        currencyCodeProvider, settingsProvider, tileAppearanceSettingsProvider,
        transactionInteractionsLoggerProvider, resProvider, featuresProvider,
        giftCardSettingsProvider);
  }

  @Override
  public void injectMembers(ItemListView instance) {
    // Sets all twelve fields in one pass, each from a single get call; a provider that throws
    // leaves every field after it in this sequence unset.
    injectPresenter(instance, presenterProvider.get());
    injectItemPhotos(instance, itemPhotosProvider.get());
    injectPriceFormatter(instance, priceFormatterProvider.get());
    injectPercentageFormatter(instance, percentageFormatterProvider.get());
    injectDurationFormatter(instance, durationFormatterProvider.get());
    injectCurrencyCode(instance, currencyCodeProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectTileAppearanceSettings(instance, tileAppearanceSettingsProvider.get());
    injectTransactionInteractionsLogger(instance, transactionInteractionsLoggerProvider.get());
    injectRes(instance, resProvider.get());
    injectFeatures(instance, featuresProvider.get());
    injectGiftCardSettings(instance, giftCardSettingsProvider.get());
  }

  /**
   * Takes Object and casts, so passing anything other than an ItemListScreen.Presenter fails here
   * with a ClassCastException.
   */
  public static void injectPresenter(ItemListView instance, Object presenter) {
    instance.presenter = (ItemListScreen.Presenter) presenter;
  }

  /**
   * This setter and the ones below assign their argument straight to the matching field without
   * checks, so a null argument leaves that field null.
   */
  public static void injectItemPhotos(ItemListView instance, ItemPhoto.Factory itemPhotos) {
    instance.itemPhotos = itemPhotos;
  }

  public static void injectPriceFormatter(ItemListView instance, PerUnitFormatter priceFormatter) {
    instance.priceFormatter = priceFormatter;
  }

  public static void injectPercentageFormatter(ItemListView instance,
      Formatter<Percentage> percentageFormatter) {
    instance.percentageFormatter = percentageFormatter;
  }

  @LongDuration
  public static void injectDurationFormatter(ItemListView instance,
      DurationFormatter durationFormatter) {
    instance.durationFormatter = durationFormatter;
  }

  public static void injectCurrencyCode(ItemListView instance, CurrencyCode currencyCode) {
    instance.currencyCode = currencyCode;
  }

  public static void injectSettings(ItemListView instance, AccountStatusSettings settings) {
    instance.settings = settings;
  }

  public static void injectTileAppearanceSettings(ItemListView instance,
      TileAppearanceSettings tileAppearanceSettings) {
    instance.tileAppearanceSettings = tileAppearanceSettings;
  }

  public static void injectTransactionInteractionsLogger(ItemListView instance,
      TransactionInteractionsLogger transactionInteractionsLogger) {
    instance.transactionInteractionsLogger = transactionInteractionsLogger;
  }

  public static void injectRes(ItemListView instance, Res res) {
    instance.res = res;
  }

  public static void injectFeatures(ItemListView instance, Features features) {
    instance.features = features;
  }

  public static void injectGiftCardSettings(ItemListView instance,
      GiftCardSettings giftCardSettings) {
    instance.giftCardSettings = giftCardSettings;
  }
}
