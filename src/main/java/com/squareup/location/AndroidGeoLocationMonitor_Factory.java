/*
 * Supplies AndroidGeoLocationMonitor instances to Dagger by reading seven providers on each get()
 * and passing their values, in constructor order, to newInstance. The constructor and create()
 * only store the providers, so no dependency is resolved until get() runs. Each call builds a new
 * monitor, and with it new GPS, network and passive update managers, because the monitor's
 * constructor creates them; any sharing of one monitor must come from scoping outside this
 * factory.
 */
package com.squareup.location;

import android.app.Application;
import android.location.LocationManager;

import com.squareup.analytics.Analytics;
import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidGeoLocationMonitor_Factory implements Factory<AndroidGeoLocationMonitor> {
  private final Provider<Application> contextProvider;
  private final Provider<LocationManager> locationManagerProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<LocationComparer> locationComparerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  public AndroidGeoLocationMonitor_Factory(Provider<Application> contextProvider,// 上下文
      Provider<LocationManager> locationManagerProvider,// 安卓中的系统定位服务
      Provider<MainThread> mainThreadProvider,// 主线程
      Provider<LocationComparer> locationComparerProvider,// 位置比较器
      Provider<Analytics> analyticsProvider,// 统计分析
      Provider<Clock> clockProvider,// 时钟
      Provider<ThreadEnforcer> mainThreadEnforcerProvider) {// 主线程检查器
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.locationComparerProvider = locationComparerProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
  }

  @Override
  public AndroidGeoLocationMonitor get() {
    // Providers are read in the constructor's parameter order every time; their types all differ,
    // so a reordering mistake fails to compile instead of passing wrong values.
    return newInstance(contextProvider.get(), locationManagerProvider.get(), mainThreadProvider.get(),
        locationComparerProvider.get(), analyticsProvider.get(), clockProvider.get(), mainThreadEnforcerProvider.get());
  }

  public static AndroidGeoLocationMonitor_Factory create(Provider<Application> contextProvider,
      Provider<LocationManager> locationManagerProvider, Provider<MainThread> mainThreadProvider,
      Provider<LocationComparer> locationComparerProvider, Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    return new AndroidGeoLocationMonitor_Factory(contextProvider, locationManagerProvider, mainThreadProvider,
        locationComparerProvider, analyticsProvider, clockProvider, mainThreadEnforcerProvider);
  }

  public static AndroidGeoLocationMonitor newInstance(Application context, LocationManager locationManager,
      MainThread mainThread, LocationComparer locationComparer, Analytics analytics, Clock clock,
      ThreadEnforcer mainThreadEnforcer) {
    // Builds the monitor straight from values already at hand without touching any provider; the
    // monitor's constructor starts with the STANDARD interval and is not running.
    return new AndroidGeoLocationMonitor(context, locationManager, mainThread, locationComparer, analytics, clock,
        mainThreadEnforcer);
  }
}
