/*
 * Builds AutoCaptureJobCreator. Unlike the other factories, get resolves only the job manager and
 * passes the AutoCaptureJob provider itself, so jobs are created later, per matching tag, rather
 * than when the creator is built.
 */
package com.squareup.autocapture;

import com.squareup.backgroundjob.BackgroundJobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoCaptureJobCreator_Factory
    implements Factory<AutoCaptureJobCreator> {
  private final Provider<BackgroundJobManager> jobManagerProvider;

  private final Provider<AutoCaptureJob> autoCaptureJobProvider;

  public AutoCaptureJobCreator_Factory(
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<AutoCaptureJob> autoCaptureJobProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.autoCaptureJobProvider = autoCaptureJobProvider;
  }

  @Override
  public AutoCaptureJobCreator get() {
    // The provider is handed over unresolved because AutoCaptureJobCreator's constructor takes a
    // Provider. Resolving it here would build one job before any tag is seen.
    return newInstance(jobManagerProvider.get(), autoCaptureJobProvider);
  }

  public static AutoCaptureJobCreator_Factory create(
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<AutoCaptureJob> autoCaptureJobProvider) {
    return new AutoCaptureJobCreator_Factory(jobManagerProvider, autoCaptureJobProvider);
  }

  public static AutoCaptureJobCreator newInstance(BackgroundJobManager jobManager,
      Provider<AutoCaptureJob> autoCaptureJobProvider) {
    return new AutoCaptureJobCreator(jobManager, autoCaptureJobProvider);
  }
}
