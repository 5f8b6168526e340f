/*
 * Fills the two injected fields of EditItemLabelView from providers. Each injectMembers call takes
 * a fresh value from each provider and assigns the presenter, then the toast factory. The static
 * inject methods set a single field directly.
 */
package com.squareup.ui.items;

import com.squareup.util.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditItemLabelView_MembersInjector implements MembersInjector<EditItemLabelView> {
  private final Provider<EditItemLabelPresenter> presenterProvider;
  private final Provider<ToastFactory> toastFactoryProvider;

  public EditItemLabelView_MembersInjector(
      Provider<EditItemLabelPresenter> presenterProvider,
      Provider<ToastFactory> toastFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.toastFactoryProvider = toastFactoryProvider;
  }

  public static MembersInjector<EditItemLabelView> create(
      Provider<EditItemLabelPresenter> presenterProvider,
      Provider<ToastFactory> toastFactoryProvider) {
    return new EditItemLabelView_MembersInjector(presenterProvider, toastFactoryProvider);
  }

  @Override
  public void injectMembers(EditItemLabelView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
  }

  /**
   * The presenter comes in as Object and is cast on assignment, so passing any other type throws
   * ClassCastException.
   */
  public static void injectPresenter(EditItemLabelView instance, Object presenter) {
    instance.presenter = (EditItemLabelPresenter) presenter;
  }

  public static void injectToastFactory(EditItemLabelView instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }
}
