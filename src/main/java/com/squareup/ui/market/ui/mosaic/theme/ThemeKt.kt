package com.squareup.ui.market.ui.mosaic.theme

import com.squareup.ui.market.core.theme.MarketTheme
import com.squareup.ui.market.core.theme.Stylesheet
import com.squareup.ui.market.core.theme.environment.ColorModeChoice
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.core.theme.standardMarketTheme
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.withEntry

/**
 * Wraps the [block] with the standard market theme.
 *
 * @param marketTraits that override the existing locals.
 * @param block with the wrapped theme.
 */
fun <P> UiModelContext<P>.marketTheme(
  marketTraits: MarketTraits = MarketTraits(),
  block: UiModelContext<P>.() -> Unit
) {
  // The standard market theme is the only theme applied.
  theme(standardMarketTheme, marketTraits, block)
}

/**
 * Wraps the [block] with the given theme.
 *
 * @param marketTheme to override the existing marketTheme.
 * @param marketTraits that overrides the existing locals.
 * @param block with the wrapped theme.
 */
fun <P> UiModelContext<P>.theme(
  marketTheme: MarketTheme<*, *, out Stylesheet<*, *>>,
  marketTraits: MarketTraits,
  block: UiModelContext<P>.() -> Unit
) {
  theme(
      marketThemes = listOf(element = marketTheme),
      marketTraits = marketTraits,
      block = block
  )
}

/**
 * Wraps the [block] with the given themes.
 *
 * @param marketThemes that override the existing marketTheme.
 * @param marketTraits that overrides the existing locals.
 * @param block with the wrapped theme.
 */
fun <P> UiModelContext<P>.theme(
  marketThemes: List<
      MarketTheme<*, *, out Stylesheet<*, *>>
    >,
  marketTraits: MarketTraits,
  block: UiModelContext<P>.() -> Unit
) {
  val marketContext = locals[marketContextKey]
  val apply = marketTraits.colorModeChoice
  // Only an explicit Apply changes the color mode. Any other choice keeps the parent's resolved
  // color mode.
  val newResolvedTraits = if (apply is ColorModeChoice.Apply) marketContext.resolvedTraits.copy(
                                                          colorMode = apply.colorMode
                                                      ) else marketContext.resolvedTraits
  // The child context is derived from the current market context, with the new traits and every
  // given theme.
  val childContext = marketContext.createChildContextWith(
      newResolvedTraits,
      *marketThemes.toTypedArray()
  )
  // Locals handed to the theme's children, carrying the child context
  val parentLocals = locals.withEntry(
      marketContextKey,
      childContext
  )
  // The block runs with the ThemeModel as receiver, so its add call sets the single inner model.
  // checkInitialized fails when the block added nothing, before the model is added here.
  locals(
      ThemeModel(
        params = createParams(),
        marketThemes = marketThemes,
        marketTraits = marketTraits
      ),
      parentLocals
  )
      .apply(block)
      .apply { checkInitialized() }
      .also { add(it) }
}
