/*
 * Shows design items as rows in a RecyclerView, each either a header or an image. Assigning items
 * replaces the whole list. getItemViewType passes each item's ordinal to onCreateViewHolder, which
 * picks the layout and holder class. onBindViewHolder then hands the item and the shared Picasso
 * instance to the holder's bind.
 */
package com.squareup.egiftcard.activation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.egiftcard.activation.internal.R
import com.squareup.picasso.Picasso

class ChooseDesignRecyclerAdapter(
  private val picasso: Picasso
) : RecyclerView.Adapter<ChooseDesignViewHolder>() {
  var items: List<ChooseDesignItem> = listOf()
    set(value) {
      field = value
      // notifyDataSetChanged has no diffing, so every assignment rebinds all rows, even when the
      // new list equals the old one.
      notifyDataSetChanged()
    }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ChooseDesignViewHolder {
    // View types are the item ordinals: 0 is the header, 1 is an image.
    return when (viewType) {
      0 -> {
        val view = inflate(parent, R.layout.egiftcard_choose_design_header)
        ChooseDesignViewHolder.HeaderViewHolder(view)
      }
      1 -> {
        val view = inflate(parent, R.layout.egiftcard_choose_design_image)
        ChooseDesignViewHolder.ImageViewHolder(view)
      }
      else -> throw IllegalStateException("Unexpected row type")
    }
  }

  /**
   * Passing attachToRoot false lets RecyclerView attach the row itself, while the parent still
   * supplies the layout params.
   */
  private fun inflate(
    parent: ViewGroup,
    res: Int
  ): View = LayoutInflater.from(parent.context).inflate(res, parent, false)

  override fun getItemViewType(position: Int): Int {
    // An ordinal other than 0 or 1 makes onCreateViewHolder throw IllegalStateException.
    return items[position].ordinal
  }

  override fun onBindViewHolder(
    holder: ChooseDesignViewHolder,
    position: Int
  ) {
    holder.bind(items[position], picasso)
  }

  override fun getItemCount(): Int {
    return items.size
  }
}
