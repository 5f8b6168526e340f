/*
 * A card view that inflates its contents layout into itself, then shows a title, a value and an
 * optional clickable link row with an icon and text. Each property reads and writes straight
 * through to a child view. Link clicks go through a debounced listener to the replaceable
 * onLinkClicked callback.
 */
package com.squareup.invoices.home.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.invoices.home.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone

class MetricCard constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(
  context,
  attrs
) {

  private val titleView: NohoLabel
  private val valueView: NohoLabel
  private val linkRow: LinearLayout
  private val linkIconView: ImageView
  private val linkTextView: NohoLabel
  /**
   * The callback is read at click time, so one assigned after construction takes effect; the
   * default does nothing.
   */
  var onLinkClicked: () -> Unit = {}

  init {
    inflate(context, R.layout.metric_card_contents, this)
    titleView = findById(R.id.title)
    valueView = findById(R.id.value)
    linkRow = findById(R.id.link_row)
    linkIconView = findById(R.id.link_icon)
    linkTextView = findById(R.id.link_text)

    linkRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        onLinkClicked()
      }
    })
  }

  /**
   * Uses gone rather than invisible, so a hidden row takes no space in the layout.
   */
  fun showLinkRow(show: Boolean) = linkRow.setVisibleOrGone(show)

  var title: CharSequence
    get() = titleView.text
    set(value) = titleView.run { text = value }

  var value: CharSequence
    get() = valueView.text
    set(value) = valueView.run { text = value }

  var linkIcon: Drawable
    get() = linkIconView.drawable
    set(value) = linkIconView.run { setImageDrawable(value) }

  var linkText: CharSequence
    get() = linkTextView.text
    set(value) = linkTextView.run { text = value }

  companion object {
    /**
     * Inflates the metric_card layout without attaching it to the parent; the cast throws unless
     * that layout's root is a MetricCard.
     */
    fun inflateWithParent(parent: ViewGroup): MetricCard {
      return LayoutInflater.from(parent.context)
          .inflate(R.layout.metric_card, parent, false) as MetricCard
    }
  }
}
