/*
 * Dagger factory for the date-time patterns binding: get() reads the Locale provider and routes it
 * through the module's @Provides method.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.orderhub.util.text.OrderManagerDateTimePatterns
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.Locale
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class OrderManagerUtilModule_ProvideOrderManagerDateTimePatternsFactory(
  private val locale: Provider<Locale>
) : Factory<OrderManagerDateTimePatterns> {
  override fun get(): OrderManagerDateTimePatterns =
    provideOrderManagerDateTimePatterns(locale.get())

  companion object {
    @JvmStatic
    fun create(
      locale: Provider<Locale>
    ): OrderManagerUtilModule_ProvideOrderManagerDateTimePatternsFactory =
        OrderManagerUtilModule_ProvideOrderManagerDateTimePatternsFactory(locale)

    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the binding is declared non-nullable.
    @JvmStatic
    fun provideOrderManagerDateTimePatterns(locale: Locale): OrderManagerDateTimePatterns =
        Preconditions.checkNotNull(
            OrderManagerUtilModule.provideOrderManagerDateTimePatterns(locale),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
