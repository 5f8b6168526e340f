/*
 * Supplies ProfileAttachmentsImagePreviewCoordinator instances for Dagger. get() pulls the runner
 * from its provider on each call and passes it to newInstance, which calls the constructor
 * directly. create only wraps a provider in a new factory.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileAttachmentsImagePreviewCoordinator_Factory implements Factory<ProfileAttachmentsImagePreviewCoordinator> {
  private final Provider<ProfileAttachmentsScopeRunner> runnerProvider;

  public ProfileAttachmentsImagePreviewCoordinator_Factory(Provider<ProfileAttachmentsScopeRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public ProfileAttachmentsImagePreviewCoordinator get() {
    // Each call yields a new coordinator, so callers should not expect to receive the same
    // instance twice.
    return newInstance(runnerProvider.get());
  }

  public static ProfileAttachmentsImagePreviewCoordinator_Factory create(
      Provider<ProfileAttachmentsScopeRunner> runnerProvider) {
    return new ProfileAttachmentsImagePreviewCoordinator_Factory(runnerProvider);
  }

  public static ProfileAttachmentsImagePreviewCoordinator newInstance(
      ProfileAttachmentsScopeRunner runner) {
    return new ProfileAttachmentsImagePreviewCoordinator(runner);
  }
}
