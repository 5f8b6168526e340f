/*
 * Builds HeapAnalysisStarter instances for Dagger. The constructor and create store five
 * providers, and get resolves four of them into values before calling newInstance. The heap
 * analysis directory is passed on as its Provider, so the starter decides when the File is looked
 * up.
 */
package com.squareup.shark;

import android.app.Application;

import dagger.internal.Factory;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import leakcanary.HeapAnalysisClient;
import leakcanary.ProcessInfo;

public final class HeapAnalysisStarter_Factory implements Factory<HeapAnalysisStarter> {
  private final Provider<Application> applicationProvider;

  private final Provider<HeapAnalysisClient> analysisClientProvider;

  private final Provider<Executor> analysisExecutorProvider;

  /**
   * This provider is never resolved here; get passes the provider itself to the starter.
   */
  private final Provider<File> heapAnalysisDirectoryProvider;

  private final Provider<ProcessInfo> processInfoProvider;

  public HeapAnalysisStarter_Factory(Provider<Application> applicationProvider,
      Provider<HeapAnalysisClient> analysisClientProvider,
      Provider<Executor> analysisExecutorProvider, Provider<File> heapAnalysisDirectoryProvider,
      Provider<ProcessInfo> processInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.analysisClientProvider = analysisClientProvider;
    this.analysisExecutorProvider = analysisExecutorProvider;
    this.heapAnalysisDirectoryProvider = heapAnalysisDirectoryProvider;
    this.processInfoProvider = processInfoProvider;
  }

  @Override
  public HeapAnalysisStarter get() {
    // Each call queries the application, analysis client, executor and process info providers in
    // that order and constructs a new starter. Whether the executor is the same object across
    // calls depends on how its provider is scoped.
    return newInstance(applicationProvider.get(),
        analysisClientProvider.get(),
        analysisExecutorProvider.get(),
        heapAnalysisDirectoryProvider, 
        processInfoProvider.get());
  }

  public static HeapAnalysisStarter_Factory create(
      Provider<Application> applicationProvider,
      Provider<HeapAnalysisClient> analysisClientProvider,
      Provider<Executor> analysisExecutorProvider,
      Provider<File> heapAnalysisDirectoryProvider,
      Provider<ProcessInfo> processInfoProvider) {
    return new HeapAnalysisStarter_Factory(applicationProvider,
        analysisClientProvider,
        analysisExecutorProvider,
        heapAnalysisDirectoryProvider,
        processInfoProvider);
  }

  /**
   * This can be used without Dagger, but the caller must wrap the directory in a Provider<File> to
   * match the starter's constructor.
   */
  public static HeapAnalysisStarter newInstance(Application application,
      HeapAnalysisClient analysisClient, Executor analysisExecutor,
      Provider<File> heapAnalysisDirectoryProvider, ProcessInfo processInfo) {
    return new HeapAnalysisStarter(application, analysisClient, analysisExecutor,
        heapAnalysisDirectoryProvider, processInfo);
  }
}
