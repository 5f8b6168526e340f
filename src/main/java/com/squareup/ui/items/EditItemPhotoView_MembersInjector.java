/*
 * Assigns EditItemPhotoView's three injected fields, either all at once from providers through
 * injectMembers, or one at a time through the static setters. The view depends on these fields
 * being set before onFinishInflate calls presenter.takeView.
 */
package com.squareup.ui.items;

import com.squareup.ui.photo.ItemPhoto;
import com.squareup.util.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditItemPhotoView_MembersInjector implements MembersInjector<EditItemPhotoView> {
  private final Provider<EditItemPhotoPresenter> presenterProvider;

  private final Provider<ItemPhoto.Factory> photoFactoryProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  public EditItemPhotoView_MembersInjector(
      Provider<EditItemPhotoPresenter> presenterProvider,
      Provider<ItemPhoto.Factory> photoFactoryProvider,
      Provider<ToastFactory> toastFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.photoFactoryProvider = photoFactoryProvider;
    this.toastFactoryProvider = toastFactoryProvider;
  }

  public static MembersInjector<EditItemPhotoView> create(
      Provider<EditItemPhotoPresenter> presenterProvider,
      Provider<ItemPhoto.Factory> photoFactoryProvider,
      Provider<ToastFactory> toastFactoryProvider) {
    return new EditItemPhotoView_MembersInjector(
        presenterProvider, photoFactoryProvider, toastFactoryProvider);
  }

  /**
   * Each provider is asked for a value on every call, in the order presenter, photo factory, toast
   * factory.
   */
  @Override
  public void injectMembers(EditItemPhotoView instance) {
    instance.presenter = presenterProvider.get();
    instance.photoFactory = photoFactoryProvider.get();
    instance.toastFactory = toastFactoryProvider.get();
  }

  /**
   * The parameter is an Object cast to EditItemPhotoPresenter, so a value of any other type
   * compiles but throws ClassCastException here; null passes the cast and leaves the field null.
   */
  public static void injectPresenter(
      EditItemPhotoView instance, Object presenter) {
    instance.presenter = (EditItemPhotoPresenter) presenter;
  }

  public static void injectPhotoFactory(
      EditItemPhotoView instance, ItemPhoto.Factory photoFactory) {
    instance.photoFactory = photoFactory;
  }

  /**
   * Assigns the given value directly, null included.
   */
  public static void injectToastFactory(
      EditItemPhotoView instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }
}
