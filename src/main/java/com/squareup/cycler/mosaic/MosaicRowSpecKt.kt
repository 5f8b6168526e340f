/*
 * Registers MosaicRowSpec rows on a Recycler.Config and matches items by the reified type S.
 */
@file:JvmName("MosaicRowSpecKt")

package com.squareup.cycler.mosaic

import com.squareup.cycler.Recycler
import com.squareup.ui.mosaic.core.UiModelContext
import kotlin.collections.firstOrNull

inline fun <I : Any, reified S : I> Recycler.Config<I>.mosaicRow(
  noinline block: UiModelContext<Unit>.(item: S) -> Unit
) {
  mosaicRow<I, S>(fun MosaicRowSpec<I, S>.() {
    model(block)
  })
}

inline fun <I : Any, reified S : I> Recycler.Config<I>.mosaicRow(
  noinline block: UiModelContext<Unit>.(index: Int, item: S) -> Unit
) {
  mosaicRow<I, S>(fun MosaicRowSpec<I, S>.() {
    model(block)
  })
}

inline fun <I : Any, reified S : I> Recycler.Config<I>.mosaicRow(
  block: MosaicRowSpec<I, S>.() -> Unit
) {
  // Reuses the first LocalsExtensionSpec already in the config, or else adds one. This way every
  // mosaic row in a config shares one spec and one set of locals.
  val localsExtensionSpec = extensionSpecs.filterIsInstance<LocalsExtensionSpec<I>>()
    .firstOrNull()
    ?: LocalsExtensionSpec<I>().also { extensionSpecs.add(it) }

  val rowSpec = MosaicRowSpec<I, S>(
    localsExtensionSpec = localsExtensionSpec,
    typeMatchBlock = { it is S }
  )
  // The block runs before the spec is registered, so model is set by then.
  rowSpec.block()
  row(rowSpec)
}
