/*
 * Puts a presenter into a SingleTextFilterContentView: injectMembers takes one from the provider
 * and passes it to the static injectPresenter.
 */
package com.squareup.ui.crm.cards.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleTextFilterContentView_MembersInjector implements MembersInjector<SingleTextFilterContentView> {
  private final Provider<SingleTextFilterContentPresenter> presenterProvider;

  public SingleTextFilterContentView_MembersInjector(
      Provider<SingleTextFilterContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleTextFilterContentView> create(
      Provider<SingleTextFilterContentPresenter> presenterProvider) {
    return new SingleTextFilterContentView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SingleTextFilterContentView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes the presenter as Object and casts it, so passing any other type throws
   * ClassCastException at runtime instead of failing to compile.
   */
  public static void injectPresenter(
      SingleTextFilterContentView instance,
      Object presenter) {
    instance.presenter = (SingleTextFilterContentPresenter) presenter;
  }
}
