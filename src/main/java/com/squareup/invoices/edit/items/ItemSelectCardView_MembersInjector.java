/*
 * Sets the presenter field on an ItemSelectCardView. injectMembers() resolves the stored provider
 * once for each call and delegates to the static injectPresenter(), which does the field
 * assignment.
 */
package com.squareup.invoices.edit.items;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemSelectCardView_MembersInjector implements MembersInjector<ItemSelectCardView> {
  private final Provider<ItemSelectCardPresenter> presenterProvider;

  public ItemSelectCardView_MembersInjector(
      Provider<ItemSelectCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ItemSelectCardView> create(
      Provider<ItemSelectCardPresenter> presenterProvider) {
    return new ItemSelectCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ItemSelectCardView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ItemSelectCardView instance,
      ItemSelectCardPresenter presenter) {
    // Direct field write. It works because presenter is package-private in the view and this class
    // shares its package.
    instance.presenter = presenter;
  }
}
