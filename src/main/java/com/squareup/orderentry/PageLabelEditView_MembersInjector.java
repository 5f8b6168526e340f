/*
 * Sets the presenter field of a PageLabelEditView from its provider, with one get per injection.
 */
package com.squareup.orderentry;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageLabelEditView_MembersInjector implements MembersInjector<PageLabelEditView> {
  private final Provider<PageLabelEditScreen.Presenter> presenterProvider;

  public PageLabelEditView_MembersInjector(Provider<PageLabelEditScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PageLabelEditView> create(Provider<PageLabelEditScreen.Presenter> presenterProvider) {
    return new PageLabelEditView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PageLabelEditView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Takes Object and casts it. A value that is not a PageLabelEditScreen.Presenter fails here at
  // run time with a ClassCastException instead of being rejected by the compiler.
  public static void injectPresenter(PageLabelEditView instance, Object presenter) {
    instance.presenter = (PageLabelEditScreen.Presenter) presenter;
  }
}
