/*
 * Sets the presenter field of ProfileAttachmentsSectionView from a Provider. injectMembers pulls
 * one presenter per call and assigns it through the static injectPresenter. That method can write
 * the field directly because both classes share a package and the field is package-private.
 */
package com.squareup.ui.crm.v2.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAttachmentsSectionView_MembersInjector
    implements MembersInjector<ProfileAttachmentsSectionView> {
  private final Provider<ProfileAttachmentsSectionPresenter> presenterProvider;

  public ProfileAttachmentsSectionView_MembersInjector(
      Provider<ProfileAttachmentsSectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileAttachmentsSectionView> create(
      Provider<ProfileAttachmentsSectionPresenter> presenterProvider) {
    return new ProfileAttachmentsSectionView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileAttachmentsSectionView instance) {
    // The provider is called once per injected view; whether views share a presenter depends on
    // how that provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileAttachmentsSectionView instance,
      ProfileAttachmentsSectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
