/*
 * Holds one row of the design list and binds its item on each bind call. The header holder ignores
 * its item. The image holder loads the item's url through Picasso into its ImageView, shows a
 * placeholder meanwhile, and sends debounced taps to the item's click event.
 */
package com.squareup.egiftcard.activation

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.egiftcard.activation.internal.R
import com.squareup.picasso.Picasso

sealed class ChooseDesignViewHolder(
  itemView: View
) : RecyclerView.ViewHolder(itemView) {
  abstract fun bind(
    item: ChooseDesignItem,
    picasso: Picasso
  )

  class HeaderViewHolder(
    view: View
  ) : ChooseDesignViewHolder(view) {
    override fun bind(
      item: ChooseDesignItem,
      picasso: Picasso
    ) {
      /** no-op */
    }
  }

  class ImageViewHolder(
    view: View,
  ) : ChooseDesignViewHolder(view) {
    private val image: ImageView = view.findViewById(R.id.egiftcard_design_image)

    override fun bind(
      item: ChooseDesignItem,
      picasso: Picasso
    ) {
      // The cast throws ClassCastException if any other item kind reaches this holder, so view
      // types must match item kinds.
      item as ChooseDesignItem.ImageItem
      picasso.load(item.url)
          .placeholder(createEGiftCardPlaceholder(image.resources))
          .into(image)
      // Each bind sets a new listener that replaces the previous one, so a recycled row fires only
      // its current item's event.
      image.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          item.clickEvent()
        }
      })
    }
  }
}
