/*
 * A Dagger members injector that fills AdditionalInfoView's @Inject presenter field. It works
 * through a stored provider or through the static injectPresenter helper.
 */
package com.squareup.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdditionalInfoView_MembersInjector
    implements MembersInjector<AdditionalInfoView> {
  private final Provider<AdditionalInfoScreen.Presenter> presenterProvider;

  public AdditionalInfoView_MembersInjector(
      Provider<AdditionalInfoScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdditionalInfoView> create(
      Provider<AdditionalInfoScreen.Presenter> presenterProvider) {
    return new AdditionalInfoView_MembersInjector(presenterProvider);
  }

  /**
   * Takes a presenter from the provider on each injection, then assigns it directly to the
   * package-visible field.
   */
  @Override
  public void injectMembers(AdditionalInfoView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AdditionalInfoView instance, AdditionalInfoScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
