/*
 * Assembles a WidevineDrmId from four injected dependencies: the DRM id preference, a
 * MediaDrmHelper, a main-thread enforcer and an executor. The providers are stored untouched at
 * construction, and only get resolves them, left to right in parameter order, before handing all
 * four to the constructor.
 */
package com.squareup.drmid;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class WidevineDrmId_Factory implements Factory<WidevineDrmId> {
  private final Provider<DrmIdPreference> drmIdPreferenceProvider;

  private final Provider<MediaDrmHelper> mediaDrmHelperProvider;

  /**
   * This factory does no thread checking itself and simply forwards whatever enforcer the provider
   * gives.
   */
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<Executor> executorProvider;

  public WidevineDrmId_Factory(Provider<DrmIdPreference> drmIdPreferenceProvider,
      Provider<MediaDrmHelper> mediaDrmHelperProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider, Provider<Executor> executorProvider) {
    this.drmIdPreferenceProvider = drmIdPreferenceProvider;
    this.mediaDrmHelperProvider = mediaDrmHelperProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Because all four providers are resolved here, a failure in any one shows up at the first get,
   * not when the factory is built.
   */
  @Override public WidevineDrmId get() {
    return newInstance(drmIdPreferenceProvider.get(), mediaDrmHelperProvider.get(), mainThreadEnforcerProvider.get(), executorProvider.get());
  }

  public static WidevineDrmId_Factory create(Provider<DrmIdPreference> drmIdPreferenceProvider,
      Provider<MediaDrmHelper> mediaDrmHelperProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider, Provider<Executor> executorProvider) {
    return new WidevineDrmId_Factory(drmIdPreferenceProvider, mediaDrmHelperProvider, mainThreadEnforcerProvider, executorProvider);
  }

  public static WidevineDrmId newInstance(DrmIdPreference drmIdPreference,
      MediaDrmHelper mediaDrmHelper, ThreadEnforcer mainThreadEnforcer, Executor executor) {
    return new WidevineDrmId(drmIdPreference, mediaDrmHelper, mainThreadEnforcer, executor);
  }
}
