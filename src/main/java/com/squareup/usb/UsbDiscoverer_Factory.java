/*
 * Dagger factory that constructs UsbDiscoverer from providers of the Application, the UsbManager
 * and the MainThread. Each get call resolves all three providers and calls newInstance, so the
 * factory itself keeps no instance and returns a new discoverer on every call. create wraps a
 * given set of providers in a new factory.
 */
package com.squareup.usb;

import android.app.Application;

import com.squareup.hardware.usb.UsbManager;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsbDiscoverer_Factory implements Factory<UsbDiscoverer> {
  /**
   * Provides the Application, which the discoverer uses as its Context for registering receivers
   * and building permission intents.
   */
  private final Provider<Application> contextProvider;

  private final Provider<UsbManager> usbManagerProvider;

  private final Provider<MainThread> mainThreadProvider;

  public UsbDiscoverer_Factory(
      Provider<Application> contextProvider,
      Provider<UsbManager> usbManagerProvider,
      Provider<MainThread> mainThreadProvider) {
    this.contextProvider = contextProvider;
    this.usbManagerProvider = usbManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public UsbDiscoverer get() {
    // Dependencies are resolved at call time, not when the factory is built.
    return newInstance(
        contextProvider.get(), usbManagerProvider.get(), mainThreadProvider.get());
  }

  public static UsbDiscoverer_Factory create(
      Provider<Application> contextProvider,
      Provider<UsbManager> usbManagerProvider,
      Provider<MainThread> mainThreadProvider) {
    return new UsbDiscoverer_Factory(
        contextProvider, usbManagerProvider, mainThreadProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three dependencies.
   */
  public static UsbDiscoverer newInstance(
      Application context, UsbManager usbManager, MainThread mainThread) {
    return new UsbDiscoverer(context, usbManager, mainThread);
  }
}
