/*
 * Supplies RealImageCompressor objects for Dagger: four Providers are stored at construction, and
 * each get() pulls one value from each and passes them to newInstance, which calls the
 * RealImageCompressor constructor. No instance is cached here.
 */
package com.squareup.camerahelper;

import android.app.Application;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.io.File;

import javax.inject.Provider;

public final class RealImageCompressor_Factory implements Factory<RealImageCompressor> {
  /**
   * Two fields share the Scheduler type, so the main and file-thread schedulers are told apart
   * only by position, and swapping them anywhere in this class would still compile.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> fileThreadSchedulerProvider;

  private final Provider<File> tempPhotoDirProvider;

  private final Provider<Application> applicationProvider;

  public RealImageCompressor_Factory(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> fileThreadSchedulerProvider,
      Provider<File> tempPhotoDirProvider,
      Provider<Application> applicationProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.fileThreadSchedulerProvider = fileThreadSchedulerProvider;
    this.tempPhotoDirProvider = tempPhotoDirProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RealImageCompressor get() {
    // The order is main scheduler, file-thread scheduler, temp photo directory, then application,
    // matching newInstance.
    return newInstance(
        mainSchedulerProvider.get(),
        fileThreadSchedulerProvider.get(),
        tempPhotoDirProvider.get(),
        applicationProvider.get());
  }

  public static RealImageCompressor_Factory create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> fileThreadSchedulerProvider,
      Provider<File> tempPhotoDirProvider,
      Provider<Application> applicationProvider) {
    return new RealImageCompressor_Factory(
        mainSchedulerProvider,
        fileThreadSchedulerProvider,
        tempPhotoDirProvider,
        applicationProvider);
  }

  /** Proxies {@link RealImageCompressor#RealImageCompressor} */
  public static RealImageCompressor newInstance(
      Scheduler mainScheduler,
      Scheduler fileThreadScheduler,
      File tempPhotoDir,
      Application application) {
    // The File is passed on as received from its Provider, and nothing here creates or checks the
    // directory.
    return new RealImageCompressor(mainScheduler, fileThreadScheduler, tempPhotoDir, application);
  }
}
