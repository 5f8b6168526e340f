/*
 * Supplies a DateFormat built from the Android Application rather than a Locale. Each get reads
 * the Application from applicationProvider and hands it to TextModule.provideTimeFormat. The
 * static create and provide methods build the factory or compute the value directly, and a null
 * result is rejected.
 */
package com.squareup.text;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class TextModule_ProvideTimeFormatFactory implements Factory<DateFormat> {
  private final Provider<Application> applicationProvider;

  public TextModule_ProvideTimeFormatFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DateFormat get() {
    return provideTimeFormat(applicationProvider.get());
  }

  public static TextModule_ProvideTimeFormatFactory create(Provider<Application> applicationProvider) {
    return new TextModule_ProvideTimeFormatFactory(applicationProvider);
  }

  public static DateFormat provideTimeFormat(Application application) {
    return Preconditions.checkNotNullFromProvides(TextModule.provideTimeFormat(application));
  }
}
