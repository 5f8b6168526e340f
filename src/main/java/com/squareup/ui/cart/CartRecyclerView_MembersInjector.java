/*
 * Fills three package-visible fields of an existing CartRecyclerView: its
 * CartEntryViewModelFactory, its CartRecyclerViewPresenter and its Features. The view is created
 * elsewhere. injectMembers pulls one value from each stored provider and assigns it through the
 * static inject methods, which can also be called one at a time.
 */
package com.squareup.ui.cart;

import com.squareup.settings.server.Features;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartRecyclerView_MembersInjector implements MembersInjector<CartRecyclerView> {
  private final Provider<CartEntryViewModelFactory> cartEntryViewModelFactoryProvider;

  private final Provider<CartRecyclerViewPresenter> presenterProvider;

  private final Provider<Features> featuresProvider;

  public CartRecyclerView_MembersInjector(
      Provider<CartEntryViewModelFactory> cartEntryViewModelFactoryProvider,
      Provider<CartRecyclerViewPresenter> presenterProvider, Provider<Features> featuresProvider) {
    this.cartEntryViewModelFactoryProvider = cartEntryViewModelFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.featuresProvider = featuresProvider;
  }

  public static MembersInjector<CartRecyclerView> create(
      Provider<CartEntryViewModelFactory> cartEntryViewModelFactoryProvider,
      Provider<CartRecyclerViewPresenter> presenterProvider, Provider<Features> featuresProvider) {
    return new CartRecyclerView_MembersInjector(cartEntryViewModelFactoryProvider, presenterProvider, featuresProvider);
  }

  /**
   * Sets the fields in a fixed order: view-model factory, presenter, then features. Each provider
   * is queried on every call, so injecting the same view twice replaces all three fields with
   * whatever the providers return the second time.
   */
  @Override
  public void injectMembers(CartRecyclerView instance) {
    injectCartEntryViewModelFactory(instance, cartEntryViewModelFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFeatures(instance, featuresProvider.get());
  }

  public static void injectCartEntryViewModelFactory(CartRecyclerView instance,
      CartEntryViewModelFactory cartEntryViewModelFactory) {
    // Plain field write with no null check. The field must stay non-private in CartRecyclerView
    // for this assignment to compile from this class.
    instance.cartEntryViewModelFactory = cartEntryViewModelFactory;
  }

  public static void injectPresenter(CartRecyclerView instance,
      CartRecyclerViewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFeatures(CartRecyclerView instance, Features features) {
    instance.features = features;
  }
}
