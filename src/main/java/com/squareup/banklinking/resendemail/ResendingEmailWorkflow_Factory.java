/*
 * Creates ResendingEmailWorkflow, whose only dependency is a ResendEmailRepository. Dagger's
 * Factory extends Provider, so ResendEmailRepository_Factory from this package fits the provider
 * that create() takes.
 */
package com.squareup.banklinking.resendemail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendingEmailWorkflow_Factory implements Factory<ResendingEmailWorkflow> {
  private final Provider<ResendEmailRepository> resendEmailRepositoryProvider;

  public ResendingEmailWorkflow_Factory(
      Provider<ResendEmailRepository> resendEmailRepositoryProvider) {
    this.resendEmailRepositoryProvider = resendEmailRepositoryProvider;
  }

  @Override
  public ResendingEmailWorkflow get() {
    // The repository is fetched on each get() instead of at construction, so each workflow gets
    // whatever the provider returns at that moment.
    return newInstance(resendEmailRepositoryProvider.get());
  }

  public static ResendingEmailWorkflow_Factory create(
      Provider<ResendEmailRepository> resendEmailRepositoryProvider) {
    return new ResendingEmailWorkflow_Factory(resendEmailRepositoryProvider);
  }

  public static ResendingEmailWorkflow newInstance(ResendEmailRepository resendEmailRepository) {
    return new ResendingEmailWorkflow(resendEmailRepository);
  }
}
