/*
 * Builds RealCuratedImage objects for dependency injection. It keeps one provider per constructor
 * dependency, and on each request it pulls a value from every provider and hands them to the
 * public constructor, which derives the image size from the Application's display.
 */
package com.squareup.merchantimages;

import android.app.Application;

import com.squareup.pollexor.Thumbor;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCuratedImage_Factory implements Factory<RealCuratedImage> {
  private final Provider<SingleImagePicassoFactory> picassoFactoryProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Thumbor> thumborProvider;

  private final Provider<Application> contextProvider;

  public RealCuratedImage_Factory(Provider<SingleImagePicassoFactory> picassoFactoryProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Thumbor> thumborProvider,
      Provider<Application> contextProvider) {
    this.picassoFactoryProvider = picassoFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.thumborProvider = thumborProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealCuratedImage get() {
    // Each call asks all four providers again and constructs a fresh RealCuratedImage, so any
    // sharing of instances has to come from the providers or the enclosing scope.
    return newInstance(picassoFactoryProvider.get(), settingsProvider.get(), thumborProvider.get(), contextProvider.get());
  }

  public static RealCuratedImage_Factory create(Provider<SingleImagePicassoFactory> picassoFactoryProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Thumbor> thumborProvider,
      Provider<Application> contextProvider) {
    return new RealCuratedImage_Factory(picassoFactoryProvider, settingsProvider, thumborProvider, contextProvider);
  }

  /**
   * Uses the Application overload, so the display-size pixel limit is always applied on this path.
   */
  public static RealCuratedImage newInstance(SingleImagePicassoFactory picassoFactory,
      AccountStatusSettings settings, Thumbor thumbor, Application application) {
    return new RealCuratedImage(picassoFactory, settings, thumbor, application);
  }
}
