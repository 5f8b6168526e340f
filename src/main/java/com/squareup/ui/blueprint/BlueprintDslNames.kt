package com.squareup.ui.blueprint

import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp

/**
 * [inset] under its older names: [insets] on every side, or [horizontal] and [vertical] apart
 * (a side given neither insets by nothing).
 */
@JvmName("insetOlderNames")
fun <P> BlueprintContext<P>.inset(
  insets: DimenModel? = null,
  horizontal: DimenModel? = null,
  vertical: DimenModel? = null,
  block: InsetBlock<P>.() -> Unit
) {
  inset(
    horizontalInset = horizontal ?: insets ?: 0.dp,
    verticalInset = vertical ?: insets ?: 0.dp,
    block = block
  )
}

/** [vertical] under its older name. */
fun <P> BlueprintContext<P>.verticalBlock(block: VerticalBlock<P>.() -> Unit) = vertical(block)

/** [inset] under the older name of its builder, [init]; no insets. */
@JvmName("insetInit")
fun <P> BlueprintContext<P>.inset(init: InsetBlock<P>.() -> Unit) = inset(block = init)

/** [center] under the older name of its builder, [init]. */
@JvmName("centerInit")
fun <P> BlueprintContext<P>.center(type: CenterBlock.Type, init: CenterBlock<P>.() -> Unit) =
  center(type = type, block = init)
