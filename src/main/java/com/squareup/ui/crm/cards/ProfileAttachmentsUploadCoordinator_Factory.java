/*
 * Supplies ProfileAttachmentsUploadCoordinator instances for injection. get takes a runner from
 * the provider on each call and passes it to the constructor, and the static create and
 * newInstance let callers build the factory or a coordinator directly.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileAttachmentsUploadCoordinator_Factory implements Factory<ProfileAttachmentsUploadCoordinator> {
  private final Provider<ProfileAttachmentsScopeRunner> runnerProvider;

  public ProfileAttachmentsUploadCoordinator_Factory(
      Provider<ProfileAttachmentsScopeRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public ProfileAttachmentsUploadCoordinator get() {
    // A new coordinator is built on every call; whether the runner is shared depends on the
    // provider.
    return newInstance(runnerProvider.get());
  }

  public static ProfileAttachmentsUploadCoordinator_Factory create(
      Provider<ProfileAttachmentsScopeRunner> runnerProvider) {
    return new ProfileAttachmentsUploadCoordinator_Factory(runnerProvider);
  }

  public static ProfileAttachmentsUploadCoordinator newInstance(
      ProfileAttachmentsScopeRunner runner) {
    return new ProfileAttachmentsUploadCoordinator(runner);
  }
}
