/*
 * Supplies RealDevice objects to Dagger from two providers, an Application and an
 * AndroidConfigurationChangeMonitor. get() reads both providers on every call and hands the
 * results to newInstance, which calls the RealDevice constructor, so each get() returns a new
 * object. create() only wraps the providers and reads neither.
 */
package com.squareup.utilities.ui;

import android.app.Application;

import com.squareup.util.AndroidConfigurationChangeMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDevice_Factory implements Factory<RealDevice> {
  private final Provider<Application> contextProvider;

  private final Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider;

  public RealDevice_Factory(Provider<Application> contextProvider,
      Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider) {
    this.contextProvider = contextProvider;
    this.configurationChangeMonitorProvider = configurationChangeMonitorProvider;
  }

  @Override
  public RealDevice get() {
    // Java evaluates arguments left to right, so the Application provider is read before the
    // monitor provider.
    return newInstance(contextProvider.get(), configurationChangeMonitorProvider.get());
  }

  public static RealDevice_Factory create(Provider<Application> contextProvider,
      Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider) {
    return new RealDevice_Factory(contextProvider, configurationChangeMonitorProvider);
  }

  public static RealDevice newInstance(Application context,
      AndroidConfigurationChangeMonitor configurationChangeMonitor) {
    return new RealDevice(context, configurationChangeMonitor);
  }
}
