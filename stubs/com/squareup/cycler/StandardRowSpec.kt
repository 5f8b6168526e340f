// Stand-in for the cycler library's StandardRowSpec: a row spec whose `create` block makes the view
// (or inflates a layout) and sets how it is bound.
package com.squareup.cycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

open class StandardRowSpec<I, S : I, V : View>(
  typeMatchBlock: (I) -> Boolean
) : Recycler.RowSpec<I, S, V>(typeMatchBlock) {
  private var createBlock: (Creator<I, S, V>.(Context) -> Unit)? = null

  fun create(block: Creator<I, S, V>.(context: Context) -> Unit) {
    createBlock = block
  }

  /** Inflates the layout into the recycler as the view, then runs the block (none by default) on it. */
  @Suppress("UNCHECKED_CAST")
  fun create(@LayoutRes layoutId: Int, block: Creator<I, S, V>.(view: V) -> Unit = {}) {
    createBlock = { context ->
      view = LayoutInflater.from(context).inflate(layoutId, creatorContext.recycler.view, false) as V
      block(view)
    }
  }

  override fun createViewHolder(
    creatorContext: Recycler.CreatorContext,
    subType: Int
  ): Recycler.ViewHolder<V> {
    val block = createBlock ?: throw IllegalStateException("Row spec has no create block")
    val creator = Creator<I, S, V>(creatorContext)
    creator.block(creatorContext.context)
    val holder = object : Recycler.ViewHolder<V>(creator.view) {
      @Suppress("UNCHECKED_CAST")
      override fun bind(index: Int, dataItem: Any) = creator.bindBlock(index, dataItem as S)
    }
    creator.holder = holder
    return holder
  }

  class Creator<I, S : I, V : View>(val creatorContext: Recycler.CreatorContext) {
    lateinit var view: V
    val context: Context get() = creatorContext.context
    internal var bindBlock: (Int, S) -> Unit = { _, _ -> }
    internal var holder: Recycler.ViewHolder<V>? = null

    fun bind(block: (index: Int, item: S) -> Unit) {
      bindBlock = block
    }
  }
}
