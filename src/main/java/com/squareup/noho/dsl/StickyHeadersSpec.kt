package com.squareup.noho.dsl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.squareup.cycler.Extension
import com.squareup.cycler.ExtensionSpec
import com.squareup.cycler.RecyclerApiMarker

/**
 * Provide contextual headers for groups of items, and "stick" the header view to the top of the
 * screen as the items are scrolled, until the next header is encountered.
 *
 * This extension is UI agnostic. To tell it how to actually create and bind header view
 * holders, see other extension options.
 */
@RecyclerApiMarker
public class StickyHeadersSpec<I, H : Any, out V : View>(
) : ExtensionSpec<I> {

  /**
   * Unset until create is called; createViewHolder throws UninitializedPropertyAccessException
   * before then.
   */
  private lateinit var createBlock: Creator<H, @UnsafeVariance V>.(Context) -> Unit

  /**
   * Called for every header lookup and bind, so it should be cheap and give the same header for
   * the same item.
   */
  internal lateinit var groupByBlock: (I) -> H

  /**
   * Sticky headers may either be drawn above the list (false, default),
   * or apparently "within" the list itself (true)
   */
  var inline = false

  /**
   * Lays out headers stacked above the RecyclerView.
   * ____________
   * | HEADER 1 |
   * | HEADER 2 |
   * ----------------
   * |   ITEM     |
   * |   ITEM     |
   * --------------
   *
   */
  private val RECYCLER_HEADER_ITEM_LAYOUT_ABOVE = LinearLayout.LayoutParams(
    LinearLayout.LayoutParams.MATCH_PARENT,
    LinearLayout.LayoutParams.WRAP_CONTENT
  )

  /**
   * Makes headers "within" the RecyclerView itself. They may be left or right aligned.
   *
   * --------------
   * |   ITEM     |
   * |------------|
   * | header     |
   * | ITEM       |
   * --------------
   */
  private val RECYCLER_HEADER_ITEM_LAYOUT_INLINE = LinearLayout.LayoutParams(
    LinearLayout.LayoutParams.WRAP_CONTENT,
    LinearLayout.LayoutParams.WRAP_CONTENT
  )

  /**
   * Calculates the item header, based on the item data.
   */
  public fun groupBy(block: (I) -> H) {
    groupByBlock = block
  }

  /**
   * This gives you a fine-grained control over the sticky header creation.
   *
   * Use this call to create the header view and set how it is bound to the header data.
   */
  public fun create(block: Creator<H, V>.(Context) -> Unit) {
    createBlock = block
  }

  /**
   * Receiver of the create blocks: holds the header view and the block that binds it.
   */
  @RecyclerApiMarker
  public class Creator<H, out V : View> internal constructor() {
    // This gets set by inflate or by whoever is invoking a call to view { }
    public lateinit var view: @UnsafeVariance V

    /**
     * bind must be called inside the create block, or createViewHolder fails reading this.
     */
    internal lateinit var bindBlock: (H) -> Unit

    public fun bind(block: (H) -> Unit) {
      bindBlock = block
    }
  }

  /**
   * Inflate and bind this layout id to view holders.
   */
  public inline fun create(
    @LayoutRes layoutId: Int,
    root: ViewGroup? = null,
    crossinline block: Creator<H, V>.() -> Unit) {
    create { context ->
      @Suppress("UNCHECKED_CAST")
      view = View.inflate(context, layoutId, root) as @UnsafeVariance V
      // Runs after view is assigned, so the block can use view when setting up bind.
      block()
    }
  }

  class ViewHolder<H : Any, out V : View>(
    val view: V,
    val bindBlock: (H) -> Unit
  ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    fun bind(headerData: H) {
      bindBlock(headerData)
    }
  }

  /**
   * Creates a sticky header view holder to be wrapped and used by the underlying adapter
   * for the sticky header decoration.
   */
  fun createViewHolder(context: Context): ViewHolder<H, V> {
    val creator = Creator<H, V>()
    // A new Creator on each call, so every view holder gets its own view and bind block.
    creator.createBlock(context)
    // Overrides any layout params the create block set. Inline headers wrap their width so they
    // can be left or right aligned. One params instance is shared by every header view from this
    // spec.
    creator.view.layoutParams = if (inline) RECYCLER_HEADER_ITEM_LAYOUT_INLINE else RECYCLER_HEADER_ITEM_LAYOUT_ABOVE
    return ViewHolder(creator.view, creator.bindBlock)
  }

  /**
   * Each call builds a separate extension with its own adapter and decoration, all reading this
   * spec.
   */
  override fun create(): Extension<I> = StickyHeadersExtension(this)
}
