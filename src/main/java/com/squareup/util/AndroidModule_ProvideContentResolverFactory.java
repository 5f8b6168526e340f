/*
 * Supplies the app's ContentResolver to Dagger: get() takes the Application from the held provider
 * and passes it to the static provideContentResolver, which delegates to
 * AndroidModule.provideContentResolver.
 */
package com.squareup.util;

import android.app.Application;
import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final Provider<Application> contextProvider;

  public AndroidModule_ProvideContentResolverFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(contextProvider.get());
  }

  public static AndroidModule_ProvideContentResolverFactory create(
      Provider<Application> contextProvider) {
    return new AndroidModule_ProvideContentResolverFactory(contextProvider);
  }

  public static ContentResolver provideContentResolver(Application context) {
    // The module method runs on every call with no caching, and a null result throws here instead
    // of reaching the injected class.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        AndroidModule.provideContentResolver(context));
  }
}
