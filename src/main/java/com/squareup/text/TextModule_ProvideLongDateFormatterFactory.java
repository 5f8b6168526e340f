/*
 * Dagger Factory for the @LongForm DateFormat: each get() resolves the Application and passes it
 * to TextModule.provideLongDateFormatter, which derives the format from that context.
 */
package com.squareup.text;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class TextModule_ProvideLongDateFormatterFactory
    implements Factory<DateFormat> {
  private final Provider<Application> applicationProvider;

  public TextModule_ProvideLongDateFormatterFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DateFormat get() {
    // The Application is fetched from its provider on every call, and the resulting format is not
    // cached by this factory.
    return provideLongDateFormatter(applicationProvider.get());
  }

  public static TextModule_ProvideLongDateFormatterFactory create(
      Provider<Application> applicationProvider) {
    return new TextModule_ProvideLongDateFormatterFactory(applicationProvider);
  }

  /** Proxies {@link TextModule#provideLongDateFormatter(Application)}. */
  public static DateFormat provideLongDateFormatter(Application application) {
    // If the module hands back null, this throws NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(TextModule.provideLongDateFormatter(application));
  }
}
