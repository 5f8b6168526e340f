/*
 * Dagger member injector for ReaderMessageBarView: it holds a provider for the presenter and, in
 * injectMembers, takes one instance from it and assigns it to the view's package-visible presenter
 * field.
 */
package com.squareup.messagebar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderMessageBarView_MembersInjector implements MembersInjector<ReaderMessageBarView> {
  private final Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

  public ReaderMessageBarView_MembersInjector(
      Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReaderMessageBarView> create(
      Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider) {
    return new ReaderMessageBarView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReaderMessageBarView instance) {
    // get is called once per injected view.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReaderMessageBarView instance,
      ReaderStatusAndMessageBar.Presenter presenter) {
    instance.presenter = presenter;
  }
}
