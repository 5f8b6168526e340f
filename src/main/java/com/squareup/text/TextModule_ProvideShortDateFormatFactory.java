/*
 * Dagger Factory for the @ShortForm DateFormat: each get() resolves the Application and passes it
 * to TextModule.provideShortDateFormat, whose result a static proxy checks for null.
 */
package com.squareup.text;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class TextModule_ProvideShortDateFormatFactory
    implements Factory<DateFormat> {
  private final Provider<Application> applicationProvider;

  public TextModule_ProvideShortDateFormatFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DateFormat get() {
    // The Application is requested per call, and this factory keeps no format between calls.
    return provideShortDateFormat(applicationProvider.get());
  }

  public static TextModule_ProvideShortDateFormatFactory create(
      Provider<Application> applicationProvider) {
    return new TextModule_ProvideShortDateFormatFactory(applicationProvider);
  }

  /** Proxies {@link TextModule#provideShortDateFormat(Application)}. */
  public static DateFormat provideShortDateFormat(Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(TextModule.provideShortDateFormat(application));
  }
}
