package com.squareup.noho.dsl

import android.view.View
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.squareup.cycler.Extension
import com.squareup.cycler.Recycler
import com.squareup.cycler.RecyclerData
import kotlin.properties.Delegates

/**
 * Provide contextual headers for groups of items, and "stick" the header view to the top of the
 * screen as the items are scrolled, until the next header is encountered.
 *
 * This extension is UI agnostic. To tell it how to actually create and bind header view
 * holders, see other extension options.
 */
internal class StickyHeadersExtension<I, H : Any, out V : View>(
  val config: StickyHeadersSpec<I, H, V>
) : Extension<I> {

  private val adapter = StickyHeaderAdapter(config)
  /**
   * inline is read once, so changing spec.inline after this extension is created has no effect on
   * this decoration.
   */
  private val decoration = StickyHeaderDecoration(adapter, config.inline)

  /**
   * Cached header views are dropped on every data set, even an equal one, since they may still
   * show headers bound to earlier items.
   */
  override var data: RecyclerData<I> by Delegates.observable(RecyclerData.empty()) { _, _, new ->
    adapter.data = new
    decoration.clearHeaderCache()
  }

  override fun attach(recycler: Recycler<I>) {
    recycler.view.addItemDecoration(decoration)
  }
}
