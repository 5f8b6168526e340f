/*
 * Supplies the project's UsbManager wrapper to Dagger: get() takes the Application from the held
 * provider and calls the static provideUsbManager, which delegates to
 * AndroidModule.provideUsbManager.
 */
package com.squareup.util;

import android.app.Application;

import com.squareup.hardware.usb.UsbManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideUsbManagerFactory implements Factory<UsbManager> {
  private final Provider<Application> contextProvider;

  public AndroidModule_ProvideUsbManagerFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UsbManager get() {
    return provideUsbManager(contextProvider.get());
  }

  public static AndroidModule_ProvideUsbManagerFactory create(
      Provider<Application> contextProvider) {
    return new AndroidModule_ProvideUsbManagerFactory(contextProvider);
  }

  public static UsbManager provideUsbManager(Application context) {
    // The module returns either UsbManager.FAKE or a new RealUsbManager, so this check passes in
    // both cases.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        AndroidModule.provideUsbManager(context));
  }
}
