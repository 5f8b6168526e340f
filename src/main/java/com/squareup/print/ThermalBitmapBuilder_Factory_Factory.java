/*
 * Supplies ThermalBitmapBuilder.Factory objects to dependency injection by holding one provider
 * for each of the five constructor dependencies. Each get() pulls a value from every provider and
 * hands them to newInstance, which calls the Factory constructor. create() wraps a set of
 * providers in this class, and newInstance lets a caller that already holds the dependencies build
 * a Factory directly.
 */
package com.squareup.print;

import android.app.Application;

import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ThermalBitmapBuilder_Factory_Factory implements Factory<ThermalBitmapBuilder.Factory> {
  private final Provider<Application> applicationProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Thumbor> thumborProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ThermalBitmapBuilder_Factory_Factory(Provider<Application> applicationProvider,
      Provider<Features> featuresProvider, Provider<Picasso> picassoProvider,
      Provider<Thumbor> thumborProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.featuresProvider = featuresProvider;
    this.picassoProvider = picassoProvider;
    this.thumborProvider = thumborProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public ThermalBitmapBuilder.Factory get() {
    // Every call asks each provider again, so whether the Factory shares or gets new dependencies
    // depends on how those providers are scoped. The arguments must stay in the same order as
    // newInstance's parameters.
    return newInstance(applicationProvider.get(), featuresProvider.get(), picassoProvider.get(),
        thumborProvider.get(), mainSchedulerProvider.get());
  }

  public static ThermalBitmapBuilder_Factory_Factory create(
      Provider<Application> applicationProvider, Provider<Features> featuresProvider,
      Provider<Picasso> picassoProvider, Provider<Thumbor> thumborProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ThermalBitmapBuilder_Factory_Factory(applicationProvider, featuresProvider,
        picassoProvider, thumborProvider, mainSchedulerProvider);
  }

  public static ThermalBitmapBuilder.Factory newInstance(Application application,
      Features features, Picasso picasso, Thumbor thumbor, Scheduler mainScheduler) {
    // Passes the values straight through with no checks of its own.
    return new ThermalBitmapBuilder.Factory(application, features, picasso, thumbor, mainScheduler);
  }
}
