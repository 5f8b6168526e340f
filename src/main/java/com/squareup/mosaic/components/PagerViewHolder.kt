package com.squareup.mosaic.components

import androidx.recyclerview.widget.RecyclerView

/** Holds one pager page: the [NestedScrollableHost] whose root shows the page's model. */
internal class PagerViewHolder(
  val layout: NestedScrollableHost
) : RecyclerView.ViewHolder(layout)
