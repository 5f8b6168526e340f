package com.squareup.ui.market.core.theme

import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import com.squareup.ui.market.core.theme.environment.ColorModeChoice
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.core.theme.environment.ResolvedMarketTraits
import com.squareup.ui.market.designtokens.market.DynamicMarketStyleDictionaryDimensions
import com.squareup.ui.market.designtokens.market.darkMarketStyleDictionaryColors
import com.squareup.ui.market.designtokens.market.lightMarketStyleDictionaryColors
import kotlin.reflect.KClass

/** The market design system's own theme: its tokens and [MarketStylesheet]. */
val standardMarketTheme: MarketTheme<
  com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Colors,
  com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Dimensions,
  MarketStylesheet
  > = MarketTheme(
  lightThemeColors = lightMarketStyleDictionaryColors,
  darkThemeColors = darkMarketStyleDictionaryColors,
  themeDimensions = { traits -> DynamicMarketStyleDictionaryDimensions(traits.systemTraits) },
  stylesheetKClazz = MarketStylesheet::class,
)

/**
 * The themes in force at one place of a UI, and the traits their stylesheets are made for. A
 * child context keeps its parent's themes, except those whose stylesheet type it themes anew.
 */
class MarketContext private constructor(
  val resolvedTraits: ResolvedMarketTraits,
  private val themes: Map<Class<*>, MarketTheme<*, *, *>>,
) {
  /** The stylesheet of type [kClass] for these traits; throws where no theme makes one. */
  fun <S : Stylesheet<*, *>> stylesheet(kClass: KClass<S>): S {
    val theme = requireNotNull(themes[kClass.java]) { "No market theme gives a ${kClass.java.name}." }
    return kClass.java.cast(theme.getStylesheet(resolvedTraits))
  }

  inline fun <reified S : Stylesheet<*, *>> stylesheet(): S = stylesheet(S::class)

  fun createChildContextWith(
    resolvedTraits: ResolvedMarketTraits,
    vararg marketThemes: MarketTheme<*, *, out Stylesheet<*, *>>
  ): MarketContext =
    MarketContext(resolvedTraits, themes + marketThemes.associateBy { it.stylesheetClazz })

  companion object {
    @JvmField
    val BASE: MarketContext = MarketContext(
      ResolvedMarketTraits(),
      mapOf(MarketStylesheet::class.java to standardMarketTheme)
    )
  }
}

/** A context that carries the [MarketContext] of the views made from it. */
class MarketContextWrapper(
  base: Context,
  val marketContext: MarketContext
) : ContextThemeWrapper(base, base.theme)

/** The [MarketContext] this context carries, or [MarketContext.BASE]. */
val Context.marketContext: MarketContext
  get() {
    var context: Context? = this
    while (context != null) {
      if (context is MarketContextWrapper) return context.marketContext
      context = (context as? ContextWrapper)?.baseContext
    }
    return MarketContext.BASE
  }

/** The stylesheet of type [S] for this context. */
inline fun <reified S : Stylesheet<*, *>> Context.stylesheet(): S = marketContext.stylesheet(S::class)

/**
 * Wraps [context] in one that carries a child of its market context, with [marketThemes] and the
 * colour mode [marketTraits] applies.
 */
fun createMarketContextAndWrap(
  context: Context,
  marketTraits: MarketTraits,
  marketThemes: List<MarketTheme<*, *, out Stylesheet<*, *>>>
): ContextThemeWrapper {
  val parent = context.marketContext
  val choice = marketTraits.colorModeChoice
  val traits = if (choice is ColorModeChoice.Apply) {
    parent.resolvedTraits.copy(
      colorMode = choice.colorMode,
      systemTraits = parent.resolvedTraits.systemTraits.copy(colorMode = choice.colorMode)
    )
  } else {
    parent.resolvedTraits
  }
  return MarketContextWrapper(context, parent.createChildContextWith(traits, *marketThemes.toTypedArray()))
}
