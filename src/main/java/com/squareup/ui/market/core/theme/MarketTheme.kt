package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.environment.ResolvedMarketTraits
import kotlin.reflect.KClass

/**
 * An entry point for constructing a type constrained Stylesheet dynamically from a given
 * [ResolvedMarketTraits] using `getStylesheet(...)`.
 *
 * @param [lightThemeColors] The light theme variant of the [Colors] that is used in [Stylesheet]
 * @param [darkThemeColors] The dark theme variant of the [Colors] that is used in [Stylesheet]
 * @param [themeDimensions] Produces the [Dimensions] that we're slicing from
 * @param [stylesheetKClazz] KClass of the target [Stylesheet] type we're slicing out
 * @param [slicer] The [MarketThemeSlicer] to use
 */
@Suppress("UndocumentedPublicProperty")
public data class MarketTheme<Colors, Dimensions, S : Stylesheet<Colors, Dimensions>>(
  val lightThemeColors: Colors,
  val darkThemeColors: Colors,
  val themeDimensions: (ResolvedMarketTraits) -> Dimensions,
  private val stylesheetKClazz: KClass<S>,
  private val slicer: MarketThemeSlicer<Colors, Dimensions, S> = MarketThemeSlicer(stylesheetKClazz)
) {
  /**
   * Derived once from stylesheetKClazz for callers that need a Java Class. As a body property it
   * is left out of the data class's equals, hashCode and copy. Those compare the constructor
   * values, including themeDimensions, whose equality for a lambda is identity.
   */
  val stylesheetClazz: Class<S> = stylesheetKClazz.java

  /** Generates a slice [S] for the given [ResolvedMarketTraits], using this [MarketTheme]. */
  public fun getStylesheet(marketTraits: ResolvedMarketTraits): S =
    slicer.generateStylesheet(this, marketTraits)

  /**
   * A convenience method to define a list of [MarketTheme]s by declaring an operator `plus()`.
   * */
  public operator fun plus(
    anotherTheme: MarketTheme<*, *, *>
  ): List<MarketTheme<*, *, *>> = listOf(this, anotherTheme)
}
