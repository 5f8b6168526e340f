/*
 * Builds HeapAnalysisClientFactory instances for Dagger from six providers. get resolves five of
 * them to values at call time but hands over the heap analysis directory as its Provider, so the
 * File is obtained only when the created object asks for it. create and the constructor just store
 * the providers, and newInstance is the plain constructor call that get delegates to.
 */
package com.squareup.shark;

import android.app.Application;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import leakcanary.HeapAnalysisInterceptor;
import leakcanary.OncePerPeriodInterceptor;
import leakcanary.ProcessInfo;

public final class HeapAnalysisClientFactory_Factory
    implements Factory<HeapAnalysisClientFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureFlagInterceptor> featureFlagInterceptorProvider;

  private final Provider<HeapAnalysisInterceptor> resultInterceptorProvider;

  /**
   * This provider is kept as a Provider all the way into the created object, and get never calls
   * get on it.
   */
  private final Provider<File> heapAnalysisDirectoryProvider;

  private final Provider<ProcessInfo> processInfoProvider;

  private final Provider<OncePerPeriodInterceptor> oncePerPeriodInterceptorProvider;

  public HeapAnalysisClientFactory_Factory(Provider<Application> applicationProvider,
      Provider<FeatureFlagInterceptor> featureFlagInterceptorProvider,
      Provider<HeapAnalysisInterceptor> resultInterceptorProvider,
      Provider<File> heapAnalysisDirectoryProvider, Provider<ProcessInfo> processInfoProvider,
      Provider<OncePerPeriodInterceptor> oncePerPeriodInterceptorProvider) {
    this.applicationProvider = applicationProvider;
    this.featureFlagInterceptorProvider = featureFlagInterceptorProvider;
    this.resultInterceptorProvider = resultInterceptorProvider;
    this.heapAnalysisDirectoryProvider = heapAnalysisDirectoryProvider;
    this.processInfoProvider = processInfoProvider;
    this.oncePerPeriodInterceptorProvider = oncePerPeriodInterceptorProvider;
  }

  @Override
  public HeapAnalysisClientFactory get() {
    // The arguments are evaluated left to right, so the application, feature flag, result
    // interceptor, process info and once-per-period providers are queried in that order. A new
    // HeapAnalysisClientFactory is constructed on every call.
    return newInstance(applicationProvider.get(),
        featureFlagInterceptorProvider.get(),
        resultInterceptorProvider.get(),
        heapAnalysisDirectoryProvider, 
        processInfoProvider.get(),
        oncePerPeriodInterceptorProvider.get());
  }

  public static HeapAnalysisClientFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<FeatureFlagInterceptor> featureFlagInterceptorProvider,
      Provider<HeapAnalysisInterceptor> resultInterceptorProvider,
      Provider<File> heapAnalysisDirectoryProvider,
      Provider<ProcessInfo> processInfoProvider,
      Provider<OncePerPeriodInterceptor> oncePerPeriodInterceptorProvider) {
    return new HeapAnalysisClientFactory_Factory(applicationProvider,
        featureFlagInterceptorProvider,
        resultInterceptorProvider,
        heapAnalysisDirectoryProvider,
        processInfoProvider, 
        oncePerPeriodInterceptorProvider);
  }

  /**
   * The directory is taken as a Provider<File> rather than a File, which matches the
   * HeapAnalysisClientFactory constructor. A caller using this outside Dagger must therefore also
   * supply a provider.
   */
  public static HeapAnalysisClientFactory newInstance(Application application,
      FeatureFlagInterceptor featureFlagInterceptor, HeapAnalysisInterceptor resultInterceptor,
      Provider<File> heapAnalysisDirectoryProvider, ProcessInfo processInfo,
      OncePerPeriodInterceptor oncePerPeriodInterceptor) {
    return new HeapAnalysisClientFactory(application, featureFlagInterceptor, resultInterceptor,
        heapAnalysisDirectoryProvider, processInfo, oncePerPeriodInterceptor);
  }
}
