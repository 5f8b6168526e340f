// Stand-in for the cycler library's BinderRowSpec: a row spec given a view maker and a binder
// that gets the view with each item.
package com.squareup.cycler

import android.view.View

class BinderRowSpec<I, S : I, V : View>(
  typeMatchBlock: (I) -> Boolean,
  private val creatorBlock: (Recycler.CreatorContext) -> V
) : Recycler.RowSpec<I, S, V>(typeMatchBlock) {
  private var bindBlock: (Int, S, V) -> Unit = { _, _, _ -> }

  fun bind(block: (index: Int, item: S, view: V) -> Unit) {
    bindBlock = block
  }

  override fun createViewHolder(
    creatorContext: Recycler.CreatorContext,
    subType: Int
  ): Recycler.ViewHolder<V> = object : Recycler.ViewHolder<V>(creatorBlock(creatorContext)) {
    @Suppress("UNCHECKED_CAST")
    override fun bind(index: Int, dataItem: Any) = bindBlock(index, dataItem as S, view)
  }
}
