/*
 * Dagger members injector for BusinessInfoView. Each injectMembers call takes one presenter from
 * the provider and assigns it to the view's package-visible presenter field, which is why that
 * field cannot be private.
 */
package com.squareup.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessInfoView_MembersInjector implements MembersInjector<BusinessInfoView> {
  private final Provider<BusinessInfoScreen.Presenter> presenterProvider;

  public BusinessInfoView_MembersInjector(
      Provider<BusinessInfoScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusinessInfoView> create(
      Provider<BusinessInfoScreen.Presenter> presenterProvider) {
    return new BusinessInfoView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusinessInfoView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static form lets component code inject a presenter it already holds, without going through
   * a provider.
   */
  public static void injectPresenter(BusinessInfoView instance,
      BusinessInfoScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
