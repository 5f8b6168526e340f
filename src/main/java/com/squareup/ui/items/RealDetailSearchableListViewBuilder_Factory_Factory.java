/*
 * Dependency-injection factory for RealDetailSearchableListViewBuilder.Factory, which takes
 * seventeen dependencies. The constructor and create only store one provider per dependency. get()
 * resolves every provider and passes the values, in the order of the Factory constructor, to
 * newInstance, which builds the object. Unlike the presenter factory, every dependency here is
 * resolved at get() time, and no provider is passed on to the built object.
 */
package com.squareup.ui.items;

import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.items.editoption.GlobalEditOptionViewBuilder;
import com.squareup.items.unit.ui.EditUnitViewBindings;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.recycler.RecyclerFactory;
import com.squareup.resourcemanagement.ManageResourceViewBuilder;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Device;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealDetailSearchableListViewBuilder_Factory_Factory
    implements Factory<RealDetailSearchableListViewBuilder.Factory> {
  /**
   * Each provider field maps one to one onto a parameter of the Factory constructor and is
   * resolved only in get().
   */
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Res> resProvider;

  /**
   * The provider's type is ItemPhoto.Factory; its value is passed as the itemPhotos argument.
   */
  private final Provider<ItemPhoto.Factory> itemPhotosProvider;

  /**
   * Provides the PerUnitFormatter that is passed on as priceFormatter.
   */
  private final Provider<PerUnitFormatter> priceFormatterProvider;

  /**
   * The binding is keyed by the full generic type Formatter<Percentage>, so a formatter bound for
   * a different type argument would not satisfy it.
   */
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<EditUnitViewBindings> editUnitViewBindingsProvider;

  /**
   * The provider's type is ManageResourceViewBuilder even though the field and parameter use the
   * name manageResourceViewFactory.
   */
  private final Provider<ManageResourceViewBuilder> manageResourceViewFactoryProvider;

  /**
   * Likewise, the provider's type is GlobalEditOptionViewBuilder under the
   * globalEditOptionViewFactory name.
   */
  private final Provider<GlobalEditOptionViewBuilder> globalEditOptionViewFactoryProvider;

  /**
   * The Flow is resolved once per get() and is fixed inside the Factory that get() returns.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  /**
   * Account status settings; resolved with the rest at get() time.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * Only stores the providers and resolves nothing, so creating this factory creates none of the
   * dependencies.
   */
  public RealDetailSearchableListViewBuilder_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider, Provider<Device> deviceProvider,
      Provider<Res> resProvider, Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<EditUnitViewBindings> editUnitViewBindingsProvider,
      Provider<ManageResourceViewBuilder> manageResourceViewFactoryProvider,
      Provider<GlobalEditOptionViewBuilder> globalEditOptionViewFactoryProvider,
      Provider<Flow> flowProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
    this.deviceProvider = deviceProvider;
    this.resProvider = resProvider;
    this.itemPhotosProvider = itemPhotosProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.editUnitViewBindingsProvider = editUnitViewBindingsProvider;
    this.manageResourceViewFactoryProvider = manageResourceViewFactoryProvider;
    this.globalEditOptionViewFactoryProvider = globalEditOptionViewFactoryProvider;
    this.flowProvider = flowProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RealDetailSearchableListViewBuilder.Factory get() {
    // Each call resolves all seventeen providers once, in field order, and returns a new Factory;
    // a later get() may receive different instances if the bindings are unscoped.
    return newInstance(recyclerFactoryProvider.get(), deviceProvider.get(), resProvider.get(), itemPhotosProvider.get(), priceFormatterProvider.get(), percentageFormatterProvider.get(), durationFormatterProvider.get(), currencyCodeProvider.get(), tileAppearanceSettingsProvider.get(), barcodeScannerTrackerProvider.get(), tutorialCoreProvider.get(), editUnitViewBindingsProvider.get(), manageResourceViewFactoryProvider.get(), globalEditOptionViewFactoryProvider.get(), flowProvider.get(), containerConfigProvider.get(), settingsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static RealDetailSearchableListViewBuilder_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider, Provider<Device> deviceProvider,
      Provider<Res> resProvider, Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<EditUnitViewBindings> editUnitViewBindingsProvider,
      Provider<ManageResourceViewBuilder> manageResourceViewFactoryProvider,
      Provider<GlobalEditOptionViewBuilder> globalEditOptionViewFactoryProvider,
      Provider<Flow> flowProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new RealDetailSearchableListViewBuilder_Factory_Factory(recyclerFactoryProvider, deviceProvider, resProvider, itemPhotosProvider, priceFormatterProvider, percentageFormatterProvider, durationFormatterProvider, currencyCodeProvider, tileAppearanceSettingsProvider, barcodeScannerTrackerProvider, tutorialCoreProvider, editUnitViewBindingsProvider, manageResourceViewFactoryProvider, globalEditOptionViewFactoryProvider, flowProvider, containerConfigProvider, settingsProvider);
  }

  /**
   * Takes instances that are already resolved; the parameter order must match the Factory
   * constructor, which get() also relies on.
   */
  public static RealDetailSearchableListViewBuilder.Factory newInstance(RecyclerFactory recyclerFactory, Device device, Res res,
      ItemPhoto.Factory itemPhotos, PerUnitFormatter priceFormatter,
      Formatter<Percentage> percentageFormatter, DurationFormatter durationFormatter,
      CurrencyCode currencyCode, TileAppearanceSettings tileAppearanceSettings,
      BarcodeScannerTracker barcodeScannerTracker, TutorialCore tutorialCore,
      EditUnitViewBindings editUnitViewBindings, ManageResourceViewBuilder manageResourceViewFactory,
      GlobalEditOptionViewBuilder globalEditOptionViewFactory, Flow flow,
      RootContainerConfiguration containerConfig, AccountStatusSettings settings) {
    // Passes every argument straight through, without wrapping or defaults.
    return new RealDetailSearchableListViewBuilder.Factory(recyclerFactory, device, res, itemPhotos, priceFormatter, percentageFormatter, durationFormatter, currencyCode, tileAppearanceSettings, barcodeScannerTracker, tutorialCore, editUnitViewBindings, manageResourceViewFactory, globalEditOptionViewFactory, flow, containerConfig, settings);
  }
}
