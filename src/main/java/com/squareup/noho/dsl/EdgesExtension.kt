/*
 * Adds an item decoration to a cycler recycler that draws edges around rows. On attach it reads
 * edge width, color and padding defaults from the style named by the spec and passes them, with
 * the spec's default edges value, to an inner provider. For each position the provider finds the
 * row spec or extra item spec matching the item and asks its edges extension for edges and
 * padding, falling back to the defaults when there is none. The data field is lateinit and must be
 * set before the decoration queries the provider.
 */
package com.squareup.noho.dsl

import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Extension
import com.squareup.cycler.Recycler
import com.squareup.cycler.RecyclerData
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.noho.R

class EdgesExtension<I : Any>(private val spec: EdgesExtensionSpec<I>) : Extension<I> {

  override fun attach(recycler: Recycler<I>) {

    val context = recycler.view.context
    // A null attribute set means values come only from the spec's default style attribute and
    // style resource.
    val ta =
      context.obtainStyledAttributes(
          null,
          R.styleable.NohoRecyclerEdges,
          spec.defStyleAttr,
          spec.defStyleRes,
      )
    val dividerDecoration = try {
      // Falls back to a 1 pixel edge when the style sets no width.
      val edgeWidth = ta.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_sqEdgeWidth, 1)
      val edgeColor =
        ta.getColor(
            R.styleable.NohoRecyclerEdges_sqEdgeColor,
            ContextCompat.getColor(recycler.view.context, R.color.noho_divider_hairline)
        )

      val padding =
        Rect(
            ta.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_android_paddingLeft, 0),
            ta.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_android_paddingTop, 0),
            ta.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_android_paddingRight, 0),
            ta.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_android_paddingBottom, 0)
        )

      NohoEdgeDecoration(
          edgeWidth = edgeWidth,
          edgeColor = edgeColor,
          edgeProvider = Provider(spec.default, padding)
      )
    } finally {
      // Recycled in finally so the typed array is released even if a read throws.
      ta.recycle()
    }

    recycler.view.addItemDecoration(dividerDecoration)
  }

  inner class Provider(private val defaultEdges: Int, private val defaultPadding: Rect) :
      NohoEdgeDecoration.EdgeProvider {

    override fun edges(
      vh: RecyclerView.ViewHolder?,
      position: Int
    ): Int {

      // Read on every call, so the provider always sees the most recently assigned data.
      val data: RecyclerData<I> = this@EdgesExtension.data

      val rowSpec: EdgesExtensionRowSpec<*> =
        when (position) {
          // The extra item index is tested before the range check; if there is no extra item, the
          // result is null and the default edges are returned. first throws NoSuchElementException
          // when no spec matches the item.
          data.extraItemIndex -> {
            if (!data.hasExtraItem) {
              null
            } else {
              data.config.extraItemSpecs
                  .first { it.matches(data.extraItem!!) }
                  .extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?
            }
          }
          // Positions outside the data, such as -1, also get the default edges.
          !in 0 until data.data.size -> null
          else -> {
            data.config.rowSpecs.first { it.matches(data.data[position]) }
                .extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?
          }
        } ?: return defaultEdges

      // The same position test is repeated to pick which item is passed to edgesFor.
      return when (position) {
        data.extraItemIndex -> if (data.hasExtraItem) rowSpec.edgesFor(position, data.extraItem!!) else 0
        !in 0 until data.data.size -> 0
        else -> rowSpec.edgesFor(position, data.data[position])
      }
    }

    override fun dividerPadding(
      vh: RecyclerView.ViewHolder,
      padding: Rect
    ) {
      // The adapter position can be -1 for a holder being removed; that lands in the out-of-range
      // branch and gets the default padding.
      val position: Int = vh.adapterPosition

      val data: RecyclerData<I> = this@EdgesExtension.data

      val rowSpec: EdgesExtensionRowSpec<*>? =
        when (position) {
          data.extraItemIndex -> {
            if (!data.hasExtraItem) {
              null
            } else {
              data.config.extraItemSpecs
                  .first { it.matches(data.extraItem!!) }
                  .extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?
            }
          }
          !in 0 until data.data.size -> null
          else -> {
            data.config.rowSpecs.first { it.matches(data.data[position]) }
                .extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?
          }
        }

      // A row spec's own padding takes precedence; otherwise the style default read in attach is
      // used.
      padding.set(rowSpec?.padding(vh.itemView.context, defaultPadding) ?: defaultPadding)
    }
  }

  /**
   * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
   */
  override lateinit var data: RecyclerData<I>
}
