/*
 * Builds a FileThreadPrintQueueExecutor for Dagger by resolving all four providers on every get.
 * newInstance passes them to the package-private constructor. That constructor calls
 * migrateDatabase on the proxy, so each get starts a migration call on the calling thread. create
 * only stores the providers and does no work itself.
 */
package com.squareup.print;

import com.squareup.print.db.PrintJobQueueProxy;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FileThreadPrintQueueExecutor_Factory implements Factory<FileThreadPrintQueueExecutor> {
  private final Provider<PrintJobQueueProxy> printJobQueueProxyProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Whatever executor this supplies becomes the file thread for all queue work. Nothing here adds
   * the qualifier that the constructor declares.
   */
  private final Provider<Executor> fileThreadExecutorProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public FileThreadPrintQueueExecutor_Factory(
      Provider<PrintJobQueueProxy> printJobQueueProxyProvider,
      Provider<MainThread> mainThreadProvider, Provider<Executor> fileThreadExecutorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.printJobQueueProxyProvider = printJobQueueProxyProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public FileThreadPrintQueueExecutor get() {
    // Arguments are resolved in constructor order. No instance is kept, so each call yields a new
    // executor and a new migration call.
    return newInstance(printJobQueueProxyProvider.get(), mainThreadProvider.get(), fileThreadExecutorProvider.get(), threadEnforcerProvider.get());
  }

  public static FileThreadPrintQueueExecutor_Factory create(
      Provider<PrintJobQueueProxy> printJobQueueProxyProvider,
      Provider<MainThread> mainThreadProvider, Provider<Executor> fileThreadExecutorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new FileThreadPrintQueueExecutor_Factory(printJobQueueProxyProvider, mainThreadProvider, fileThreadExecutorProvider, threadEnforcerProvider);
  }

  public static FileThreadPrintQueueExecutor newInstance(PrintJobQueueProxy printJobQueueProxy,
      MainThread mainThread, Executor fileThreadExecutor, ThreadEnforcer threadEnforcer) {
    return new FileThreadPrintQueueExecutor(printJobQueueProxy, mainThread, fileThreadExecutor, threadEnforcer);
  }
}
