/*
 * Builds Mosaic view bindings for layer renderings styled with the Market theme, plus helpers for
 * a vertical blueprint over a solid rectangle background. orderManagerMosaicBinding routes back
 * presses to onBack, reads the viewport size, applies marketTraits through marketTheme, then calls
 * headerBinding with the theme's stylesheet, a phone flag, the rendering and the environment.
 * verticalBlueprint defaults to the white rectangle style that rectangleDrawableBlueprintStyle
 * builds.
 */
package com.squareup.ui.orderhub.util.mosaicextensions

import android.graphics.Color
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withViewportSize
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.drawables.rectangle
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.mosaicBinding
import com.squareup.workflow1.ui.ViewEnvironment

@SuppressWarnings("LambdaParameterEventTrailing")
inline fun <reified RenderingT : LayerRendering> orderManagerMosaicBinding(
  marketTraits: MarketTraits = MarketTraits(),
  noinline onBack: (RenderingT) -> Unit,
  noinline headerBinding: UiModelContext<Unit>.(MarketStylesheet, Boolean, RenderingT, ViewEnvironment) -> Unit
): BasePosViewBuilder.Binding = mosaicBinding<RenderingT> { screen, env ->
  setBackHandler { onBack(screen) }
  // The phone flag is derived from the size this block receives, so the header layout follows the
  // viewport rather than a fixed value.
  withViewportSize { size ->
    // Anything smaller than a medium viewport is laid out as a phone.
    val isPhone = size < ViewportSize.MEDIUM
    marketTheme(marketTraits) {
      // The receiver passed first is the context inside marketTheme, and the stylesheet is read
      // from that context's locals.
      headerBinding(
        this,
        locals[marketContextKey].stylesheet(),
        isPhone,
        screen,
        env
      )
    }
  }
}

/**
 * Lays out [block] as a vertical blueprint drawn over the background given by [style].
 */
inline fun <P> UiModelContext<P>.verticalBlueprint(
  style: BlueprintStyle = rectangleDrawableBlueprintStyle(FixedColorModel(Color.WHITE)),
  crossinline block: BlueprintContext<LinearBlock.Params>.() -> Unit = {}
) {
  blueprint(style = style) {

    vertical {
      extend { block() }
    }
  }
}

/**
 * Wraps the given color in a drawable holding a single rectangle, used as the blueprint
 * background.
 */
fun rectangleDrawableBlueprintStyle(rectangleColor: ColorModel) = BlueprintStyle(
  background = DrawableModels.drawable {
    rectangle { color = rectangleColor }
  }
)
