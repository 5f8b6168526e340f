/*
 * Supplies ProfileAttachmentsCoordinator instances for Dagger. get() pulls the runner from its
 * provider on every call and passes it to newInstance, which calls the coordinator's constructor
 * directly. create wraps a provider in a new factory.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileAttachmentsCoordinator_Factory implements Factory<ProfileAttachmentsCoordinator> {
  private final Provider<ProfileAttachmentsScopeRunner> runnerProvider;

  public ProfileAttachmentsCoordinator_Factory(Provider<ProfileAttachmentsScopeRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public ProfileAttachmentsCoordinator get() {
    // A new coordinator is built on each call; whether the runner is shared depends only on how
    // its provider is bound.
    return newInstance(runnerProvider.get());
  }

  public static ProfileAttachmentsCoordinator_Factory create(
      Provider<ProfileAttachmentsScopeRunner> runnerProvider) {
    return new ProfileAttachmentsCoordinator_Factory(runnerProvider);
  }

  public static ProfileAttachmentsCoordinator newInstance(ProfileAttachmentsScopeRunner runner) {
    return new ProfileAttachmentsCoordinator(runner);
  }
}
