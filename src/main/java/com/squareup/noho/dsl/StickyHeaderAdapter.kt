package com.squareup.noho.dsl

import android.view.View
import android.view.ViewGroup
import com.squareup.cycler.RecyclerData
import com.squareup.noho.dsl.StickyHeadersSpec.ViewHolder
import kotlin.properties.Delegates

/**
 * Backs the sticky header decoration.
 */
internal class StickyHeaderAdapter<I, H : Any, V : View>(
  val config: StickyHeadersSpec<I, H, V>
) : ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter<ViewHolder<H, V>> {

  /**
   * Header ids are positions in headers, assigned in first-seen order. They only hold for the list
   * that produced them, so both caches are reset when the list changes. Equal lists keep their
   * ids.
   */
  var data: RecyclerData<I> by Delegates.observable(RecyclerData.empty()) { _, old, new ->
    if (old.data != new.data) {
      headers.clear()
      positionMap.clear()
    }
  }

  private val positionMap = mutableMapOf<H, Long>()
  private val headers = mutableListOf<H>()

  /**
   * -1 means no header for that position.
   */
  override fun getHeaderId(position: Int): Long {
    return if (position == data.extraItemIndex) {
      if (data.hasExtraItem) {
        data.extraItem!!
      }

      // Don't show footers.
      -1
    } else if (position < 0 || data.data.size <= position) {
      // Don't show headers for stale indices, even though they "should exist".
      -1
    } else {
      val item = data.data[position]
      val header = config.groupByBlock(item)

      // Returns IDs for the items, where the IDs for any items with the same header should match.
      positionMap.getOrPut(header) {
        headers += header
        headers.lastIndex.toLong()
      }
    }
  }

  override fun onCreateHeaderViewHolder(parent: ViewGroup): ViewHolder<H, V> =
    config.createViewHolder(parent.context)

  override fun onBindHeaderViewHolder(holder: ViewHolder<H, V>, position: Int) {
    // These are the same guards getHeaderId uses. Positions that got -1 there bind nothing here.
    when {
      position == data.extraItemIndex -> {
        if (data.hasExtraItem) data.extraItem!!
        return
      }
      position < 0 -> return
      position >= data.data.size -> return
    }

    val item = data.data[position]
    val header = config.groupByBlock(item)
    holder.bind(header)
  }
}
