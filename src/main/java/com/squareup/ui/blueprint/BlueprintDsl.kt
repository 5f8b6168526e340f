/*
 * Builder extensions for BlueprintContext. Each creates a layout block with fresh params from
 * createBlockParams and copies the context's locals onto it. It then runs the caller's lambda to
 * fill the block, and only after that adds the finished block to the context.
 */
package com.squareup.ui.blueprint

import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.locals

fun <P> BlueprintContext<P>.horizontal(block: HorizontalBlock<P>.() -> Unit) {
  HorizontalBlock(params = createBlockParams()).locals(locals)
      .also(block)
      .also { add(it) }
}

fun <P> BlueprintContext<P>.vertical(block: VerticalBlock<P>.() -> Unit) {
  VerticalBlock(params = createBlockParams()).locals(locals)
      .also(block)
      .also { add(it) }
}

fun <P> BlueprintContext<P>.spreadHorizontal(block: SpreadHorizontalBlock<P>.() -> Unit) {
  SpreadHorizontalBlock(params = createBlockParams()).locals(locals)
      .also(block)
      .also { add(it) }
}

fun <P> BlueprintContext<P>.spreadVertical(block: SpreadVerticalBlock<P>.() -> Unit) {
  SpreadVerticalBlock(params = createBlockParams()).locals(locals)
      .also(block)
      .also { add(it) }
}

/**
 * Both insets default to 0.dp, so inset { } with no arguments adds no spacing.
 */
fun <P> BlueprintContext<P>.inset(
  horizontalInset: DimenModel = 0.dp,
  verticalInset: DimenModel = 0.dp,
  block: InsetBlock<P>.() -> Unit
) {
  InsetBlock(params = createBlockParams(), horizontalInset, verticalInset).locals(locals)
      .also(block)
      .also { add(it) }
}

/**
 * The params lambda runs on the fresh params before the block is built. Type defaults to BOTH.
 */
fun <P> BlueprintContext<P>.center(
  params: P.() -> Unit = {},
  type: CenterBlock.Type = CenterBlock.Type.BOTH,
  block: CenterBlock<P>.() -> Unit
) {
  CenterBlock(params = createBlockParams().also(params), type).locals(locals)
      .also(block)
      .also { add(it) }
}

/**
 * Applies block to the block's existing params object and returns that same object, so changes
 * take effect on the block directly.
 */
fun <P> Block<P>.params(
  block: P.() -> Unit
): P {
  return params.also(block)
}
