package com.squareup.noho.dsl

import android.view.View
import com.squareup.cycler.Recycler
import com.squareup.cycler.RecyclerApiMarker

/**
 * Provide contextual headers for groups of items, and "stick" the header view to the top of the
 * screen as the items are scrolled, until the next header is encountered.
 *
 * This extension is UI agnostic. To tell it how to actually create and bind header view
 * holders, see other extension options.
 */
@RecyclerApiMarker
public inline fun <I, H : Any, V : View> Recycler.Config<I>.stickyHeaders(
  block: StickyHeadersSpec<I, H, V>.() -> Unit
) {
  // The block must call groupBy and create. Their lateinit fields throw when first read otherwise.
  val spec = StickyHeadersSpec<I, H, V>()
  spec.block()
  extension(spec)
}
