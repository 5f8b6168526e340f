/*
 * Dagger factory for EditItemPhotoPresenter. It holds one Provider per constructor argument, and
 * each get builds a new presenter from the values those providers return at that moment.
 * newInstance builds one from values the caller already has. The argument order must match the
 * constructor's: state, temp photo directory, main thread, file executor, scope runner, flow.
 */
package com.squareup.ui.items;

import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import flow.Flow;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class EditItemPhotoPresenter_Factory implements Factory<EditItemPhotoPresenter> {
  private final Provider<EditItemState> stateProvider;

  private final Provider<File> tempPhotoDirProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> fileThreadExecutorProvider;

  private final Provider<EditItemScopeRunner> scopeRunnerProvider;

  private final Provider<Flow> flowProvider;

  public EditItemPhotoPresenter_Factory(
      Provider<EditItemState> stateProvider,
      Provider<File> tempPhotoDirProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> fileThreadExecutorProvider,
      Provider<EditItemScopeRunner> scopeRunnerProvider,
      Provider<Flow> flowProvider) {
    this.stateProvider = stateProvider;
    this.tempPhotoDirProvider = tempPhotoDirProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.flowProvider = flowProvider;
  }

  /**
   * Every call constructs a new presenter; this class keeps no instance between calls.
   */
  @Override
  public EditItemPhotoPresenter get() {
    return new EditItemPhotoPresenter(
        stateProvider.get(),
        tempPhotoDirProvider.get(),
        mainThreadProvider.get(),
        fileThreadExecutorProvider.get(),
        scopeRunnerProvider.get(),
        flowProvider.get());
  }

  /**
   * Only wraps the providers; none of them is asked for a value until get is called.
   */
  public static EditItemPhotoPresenter_Factory create(
      Provider<EditItemState> stateProvider,
      Provider<File> tempPhotoDirProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> fileThreadExecutorProvider,
      Provider<EditItemScopeRunner> scopeRunnerProvider,
      Provider<Flow> flowProvider) {
    return new EditItemPhotoPresenter_Factory(
        stateProvider,
        tempPhotoDirProvider,
        mainThreadProvider,
        fileThreadExecutorProvider,
        scopeRunnerProvider,
        flowProvider);
  }

  /**
   * Bypasses all providers and passes the given values straight to the constructor.
   */
  public static EditItemPhotoPresenter newInstance(
      EditItemState state,
      File tempPhotoDir,
      MainThread mainThread,
      Executor fileThreadExecutor,
      EditItemScopeRunner scopeRunner,
      Flow flow) {
    return new EditItemPhotoPresenter(
        state,
        tempPhotoDir,
        mainThread,
        fileThreadExecutor,
        scopeRunner,
        flow);
  }
}
