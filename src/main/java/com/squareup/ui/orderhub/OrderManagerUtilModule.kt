/*
 * Supplies OrderManagerDateTimePatterns built from the injected Locale.
 */
package com.squareup.ui.orderhub

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.ui.orderhub.util.text.OrderManagerDateTimePatterns
import dagger.Module
import dagger.Provides
import java.util.Locale

@ContributesTo(AppScope::class)
@Module
object OrderManagerUtilModule {
  /**
   * With no scope annotation, Dagger calls dateFormats again each time this binding is resolved.
   */
  @Provides
  fun provideOrderManagerDateTimePatterns(locale: Locale): OrderManagerDateTimePatterns =
    OrderManagerDateTimePatterns.dateFormats(locale)
}
