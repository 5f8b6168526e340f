/*
 * Dagger factory that builds BugsnagCrashReporter from an Application provider and a PosBuild
 * provider. Each get() resolves both providers and constructs a new reporter, which creates its
 * own Bugsnag client in its constructor.
 */
package com.squareup.log;

import android.app.Application;

import com.squareup.util.PosBuild;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BugsnagCrashReporter_Factory implements Factory<BugsnagCrashReporter> {
  private final Provider<Application> applicationProvider;
  private final Provider<PosBuild> posBuildProvider;

  public BugsnagCrashReporter_Factory(Provider<Application> applicationProvider, Provider<PosBuild> posBuildProvider) {
    this.applicationProvider = applicationProvider;
    this.posBuildProvider = posBuildProvider;
  }

  @Override public BugsnagCrashReporter get() {
    return newInstance(applicationProvider.get(), posBuildProvider.get());
  }

  public static BugsnagCrashReporter_Factory create(Provider<Application> applicationProvider, Provider<PosBuild> posBuildProvider) {
    return new BugsnagCrashReporter_Factory(applicationProvider, posBuildProvider);
  }

  /**
   * Direct construction path used by get(), for callers that already hold the Application and the
   * PosBuild.
   */
  public static BugsnagCrashReporter newInstance(Application application, PosBuild posBuild) {
    return new BugsnagCrashReporter(application, posBuild);
  }
}
