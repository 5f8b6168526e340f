/*
 * Dagger Factory for the @MediumForm DateFormat: each get() resolves the Application and hands it
 * to TextModule.provideMediumDateFormat, which relies on Android's context-based helper.
 */
package com.squareup.text;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class TextModule_ProvideMediumDateFormatFactory
    implements Factory<DateFormat> {
  private final Provider<Application> applicationProvider;

  public TextModule_ProvideMediumDateFormatFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DateFormat get() {
    // The Application comes from its provider on every get(), and each call yields whatever format
    // the helper returns at that moment.
    return provideMediumDateFormat(applicationProvider.get());
  }

  public static TextModule_ProvideMediumDateFormatFactory create(
      Provider<Application> applicationProvider) {
    return new TextModule_ProvideMediumDateFormatFactory(applicationProvider);
  }

  /** Proxies {@link TextModule#provideMediumDateFormat(Application)}. */
  public static DateFormat provideMediumDateFormat(Application application) {
    // A null format from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(TextModule.provideMediumDateFormat(application));
  }
}
