package com.squareup.locale

import android.app.Application
import androidx.core.os.ConfigurationCompat
import dagger.Module
import dagger.Provides
import java.util.Locale

/** The device's current locale, for the classes that inject a plain [Locale]. */
@Module
object DeviceLocaleModule {
  /** Unscoped: each call reads the configuration again, so a language change is seen. */
  @Provides
  fun provideLocale(application: Application): Locale =
    ConfigurationCompat.getLocales(application.resources.configuration)[0] ?: Locale.getDefault()

  /** The seller's resources and formatters in the device's current locale. */
  @Provides
  fun provideLocaleOverrideFactory(application: Application, locale: Locale): LocaleOverrideFactory =
    LocaleOverrideFactory(application, locale)
}
