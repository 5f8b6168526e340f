package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.environment.ResolvedMarketTraits
import com.squareup.ui.market.designtokens.core.ColorMode
import kotlin.reflect.KClass

/**
 * The styles of a design system, made from its colour and dimension tokens for one set of traits.
 * An implementation has a constructor taking ([colorTokens], [dimenTokens]).
 */
interface Stylesheet<Colors, Dimensions> {
  val colorTokens: Colors
  val dimenTokens: Dimensions
}

/**
 * Makes the [Stylesheet] of a [MarketTheme] for given traits: the light or dark colours by the
 * colour mode, the dimensions the theme gives for the traits. One stylesheet is kept per traits.
 */
class MarketThemeSlicer<Colors, Dimensions, S : Stylesheet<Colors, Dimensions>>(
  private val stylesheetKClazz: KClass<S>
) {
  private val slices = mutableMapOf<ResolvedMarketTraits, S>()

  fun generateStylesheet(
    theme: MarketTheme<Colors, Dimensions, S>,
    traits: ResolvedMarketTraits
  ): S = synchronized(slices) {
    slices.getOrPut(traits) {
      val colors = if (traits.colorMode == ColorMode.DARK) {
        theme.darkThemeColors
      } else {
        theme.lightThemeColors
      }
      val dimensions = theme.themeDimensions(traits)
      val constructor = stylesheetKClazz.java.constructors.single { it.parameterCount == 2 }
      stylesheetKClazz.java.cast(constructor.newInstance(colors, dimensions))
    }
  }
}

/** Values made once per key, on first use. */
class LazyMap<K : Any, V>(private val factory: (K) -> V) {
  private val values = mutableMapOf<K, V>()

  operator fun get(key: K): V = synchronized(values) { values.getOrPut(key) { factory(key) } }
}
