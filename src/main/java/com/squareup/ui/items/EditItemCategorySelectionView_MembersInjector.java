/*
 * Dagger members injector that fills the view's package-visible presenter field. The view calls it
 * from its constructor through the screen's Component.
 */
package com.squareup.ui.items;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditItemCategorySelectionView_MembersInjector implements MembersInjector<EditItemCategorySelectionView> {
  private final Provider<EditItemCategorySelectionScreen.Presenter> presenterProvider;

  public EditItemCategorySelectionView_MembersInjector(Provider<EditItemCategorySelectionScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditItemCategorySelectionView> create(
      Provider<EditItemCategorySelectionScreen.Presenter> presenterProvider) {
    return new EditItemCategorySelectionView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditItemCategorySelectionView instance) {
    // Resolves the provider once for each view it injects.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes an Object and casts it, so a value of any other type fails with ClassCastException at
   * injection time.
   */
  public static void injectPresenter(EditItemCategorySelectionView instance,
      Object presenter) {
    instance.presenter = (EditItemCategorySelectionScreen.Presenter) presenter;
  }
}
