/*
 * Supplies the shared RealBitmapConverter companion as Dagger's BitmapConverter binding.
 */
package com.squareup.util.bitmap

import dagger.Module
import dagger.Provides

@Module
object BitmapConverterModule {

  @Provides
  fun provideBitmapConverter(): BitmapConverter {
    return BitmapConverter.RealBitmapConverter
  }

}
