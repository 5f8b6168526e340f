/*
 * Dagger members injector for ModifierSetAssignmentView, holding one provider for each of the
 * view's three @Inject fields. injectMembers takes a value from each provider and writes it
 * directly into the view's package-visible fields. The static inject methods set a single field,
 * so generated component code can call them with a value it already has. create is a factory
 * equivalent to the constructor.
 */
package com.squareup.ui.items;

import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifierSetAssignmentView_MembersInjector
    implements MembersInjector<ModifierSetAssignmentView> {
  private final Provider<ModifierSetAssignmentScreen.Presenter> presenterProvider;

  private final Provider<ItemPhoto.Factory> itemPhotosProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  public ModifierSetAssignmentView_MembersInjector(
      Provider<ModifierSetAssignmentScreen.Presenter> presenterProvider,
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider) {
    this.presenterProvider = presenterProvider;
    this.itemPhotosProvider = itemPhotosProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
  }

  public static MembersInjector<ModifierSetAssignmentView> create(
      Provider<ModifierSetAssignmentScreen.Presenter> presenterProvider,
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider) {
    return new ModifierSetAssignmentView_MembersInjector(
        presenterProvider, itemPhotosProvider, tileAppearanceSettingsProvider);
  }

  @Override
  public void injectMembers(ModifierSetAssignmentView instance) {
    // Each call asks the providers again, so whether a view gets a shared or a fresh instance
    // depends on how each binding is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectItemPhotos(instance, itemPhotosProvider.get());
    injectTileAppearanceSettings(instance, tileAppearanceSettingsProvider.get());
  }

  public static void injectPresenter(
      ModifierSetAssignmentView instance, Object presenter) {
    // The parameter is typed Object, so a value of the wrong type fails here with a
    // ClassCastException when injection runs.
    instance.presenter = (ModifierSetAssignmentScreen.Presenter) presenter;
  }

  public static void injectItemPhotos(
      ModifierSetAssignmentView instance, ItemPhoto.Factory itemPhotos) {
    instance.itemPhotos = itemPhotos;
  }

  public static void injectTileAppearanceSettings(
      ModifierSetAssignmentView instance, TileAppearanceSettings tileAppearanceSettings) {
    instance.tileAppearanceSettings = tileAppearanceSettings;
  }
}
