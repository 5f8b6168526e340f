/*
 * Builds the logo card's presenter for dependency injection by holding one Provider per
 * constructor argument. The get method pulls a fresh value from every Provider on each call and
 * passes them to newInstance, so each call yields a new presenter. The static create method only
 * wraps the seven Providers, and newInstance is the single place that calls the constructor.
 * Arguments are passed in the constructor's order, so adding, removing or reordering a presenter
 * dependency means changing the fields, constructor, create and newInstance together.
 */
package com.squareup.ui.settings.merchantprofile.logo;

import com.squareup.merchantprofile.MerchantProfileState;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MerchantProfileEditLogoScreen_Presenter_Factory
    implements Factory<MerchantProfileEditLogoScreen.Presenter> {
  private final Provider<Device> deviceProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<MerchantProfileState> merchantProfileStateProvider;

  private final Provider<Res> resProvider;

  /**
   * Supplies the directory where saveImage creates temp logo files.
   */
  private final Provider<File> tempPhotoDirProvider;

  /**
   * Supplies the executor that saveImage uses for the file write.
   */
  private final Provider<Executor> fileThreadExecutorProvider;

  public MerchantProfileEditLogoScreen_Presenter_Factory(Provider<Device> deviceProvider,
      Provider<Flow> flowProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MerchantProfileState> merchantProfileStateProvider,
      Provider<Res> resProvider,
      Provider<File> tempPhotoDirProvider,
      Provider<Executor> fileThreadExecutorProvider) {
    this.deviceProvider = deviceProvider;
    this.flowProvider = flowProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.merchantProfileStateProvider = merchantProfileStateProvider;
    this.resProvider = resProvider;
    this.tempPhotoDirProvider = tempPhotoDirProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
  }

  @Override
  public MerchantProfileEditLogoScreen.Presenter get() {
    return newInstance(deviceProvider.get(),
        flowProvider.get(),
        mainThreadProvider.get(),
        merchantProfileStateProvider.get(),
        resProvider.get(),
        tempPhotoDirProvider.get(),
        fileThreadExecutorProvider.get());
  }

  public static MerchantProfileEditLogoScreen_Presenter_Factory create(Provider<Device> deviceProvider,
      Provider<Flow> flowProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MerchantProfileState> merchantProfileStateProvider,
      Provider<Res> resProvider,
      Provider<File> tempPhotoDirProvider,
      Provider<Executor> fileThreadExecutorProvider) {
    return new MerchantProfileEditLogoScreen_Presenter_Factory(deviceProvider,
        flowProvider,
        mainThreadProvider,
        merchantProfileStateProvider,
        resProvider,
        tempPhotoDirProvider,
        fileThreadExecutorProvider);
  }

  public static MerchantProfileEditLogoScreen.Presenter newInstance(Device device,
      Flow flow,
      MainThread mainThread,
      MerchantProfileState merchantProfileState,
      Res res,
      File tempPhotoDir,
      Executor fileThreadExecutor) {
    return new MerchantProfileEditLogoScreen.Presenter(device,
        flow,
        mainThread,
        merchantProfileState,
        res,
        tempPhotoDir,
        fileThreadExecutor);
  }
}
