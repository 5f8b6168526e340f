package com.squareup.ui.blueprint.mosaic

import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * [BlueprintStyle] under the blueprint library's older names of its background: [drawable], or
 * [topDecoration] drawn the same way; neither draws none.
 */
fun BlueprintStyle(
  drawable: DrawableModel? = null,
  topDecoration: DrawableModel? = null
): BlueprintStyle = BlueprintStyle(background = drawable ?: topDecoration)

/**
 * [blueprint] under the older name of its style, [blueprintStyle]; null takes the default style.
 */
@JvmName("blueprintWithBlueprintStyle")
fun <P> UiModelContext<P>.blueprint(
  extendHorizontally: Boolean = true,
  extendVertically: Boolean = true,
  blueprintStyle: BlueprintStyle?,
  block: BlueprintUiModel<P>.() -> Unit
) {
  blueprint(
    extendHorizontally = extendHorizontally,
    extendVertically = extendVertically,
    style = blueprintStyle ?: BlueprintStyle(),
    block = block
  )
}

/** [blueprint] with its block under the older name [config]. */
@JvmName("blueprintWithConfig")
fun <P> UiModelContext<P>.blueprint(config: BlueprintUiModel<P>.() -> Unit) = blueprint(block = config)
