/*
 * Adapts a list of page models to ViewPager2: diffs use PagerDiffItemCallback, each page lives in
 * a NestedScrollableHost wrapped by PagerViewHolder, and binding renders the model into it.
 */
package com.squareup.mosaic.components

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.squareup.ui.mosaic.core.UiModel

internal class HorizontalPagerAdapter(
  private val enableNestedScrollBehavior: Boolean
) : ListAdapter<UiModel<Unit>, PagerViewHolder>(PagerDiffItemCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
    return NestedScrollableHost(parent.context, enableNestedScrollBehavior)
      .apply {
        // ViewPager2 requires each page to fill the pager, hence MATCH_PARENT both ways.
        layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
      }
      .let { PagerViewHolder(it) }
  }

  override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
    val item = getItem(position)
    holder.layout.root.update {
      add(item)
    }
  }
}
