/*
 * Fills the presenter field of an R12EducationPanelVideoView. injectMembers takes a Presenter from
 * the stored provider and hands it to the static injectPresenter, which assigns the view's
 * package-private @Inject field directly; injectPresenter can also be called with a presenter the
 * caller already holds.
 */
package com.squareup.ui.main.r12education;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class R12EducationPanelVideoView_MembersInjector implements MembersInjector<R12EducationPanelVideoView> {
  private final Provider<R12EducationScreen.Presenter> presenterProvider;

  public R12EducationPanelVideoView_MembersInjector(
      Provider<R12EducationScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<R12EducationPanelVideoView> create(
      Provider<R12EducationScreen.Presenter> presenterProvider) {
    return new R12EducationPanelVideoView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(R12EducationPanelVideoView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(R12EducationPanelVideoView instance,
      R12EducationScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
