/*
 * Dagger members injector that fills EditCategoryView's presenter and itemPhotos fields from two
 * providers. injectMembers asks each provider for a value on every call, and the static inject
 * methods let a caller set either field on its own; whether the same instance comes back each time
 * depends on how the provider is bound.
 */
package com.squareup.ui.items;

import com.squareup.ui.photo.ItemPhoto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCategoryView_MembersInjector implements MembersInjector<EditCategoryView> {
  private final Provider<EditCategoryScreen.Presenter> presenterProvider;

  private final Provider<ItemPhoto.Factory> itemPhotosProvider;

  public EditCategoryView_MembersInjector(
      Provider<EditCategoryScreen.Presenter> presenterProvider,
      Provider<ItemPhoto.Factory> itemPhotosProvider) {
    this.presenterProvider = presenterProvider;
    this.itemPhotosProvider = itemPhotosProvider;
  }

  public static MembersInjector<EditCategoryView> create(
      Provider<EditCategoryScreen.Presenter> presenterProvider,
      Provider<ItemPhoto.Factory> itemPhotosProvider) {
    return new EditCategoryView_MembersInjector(presenterProvider, itemPhotosProvider);
  }

  @Override
  public void injectMembers(EditCategoryView instance) {
    // The presenter is assigned before the photo factory; the two assignments do not depend on
    // each other.
    injectPresenter(instance, presenterProvider.get());
    injectItemPhotos(instance, itemPhotosProvider.get());
  }

  public static void injectPresenter(
      EditCategoryView instance, EditCategoryScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectItemPhotos(EditCategoryView instance, ItemPhoto.Factory itemPhotos) {
    instance.itemPhotos = itemPhotos;
  }
}
