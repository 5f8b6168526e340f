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

/** [inset] with its block under the older name [config]. */
@JvmName("insetWithConfig")
fun <P> BlueprintContext<P>.inset(config: InsetBlock<P>.() -> Unit) = inset(block = config)
