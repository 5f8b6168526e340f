/*
 * A card view with a title and two image buttons, whose contents layout is inflated into itself at
 * construction. Each button's clicks pass through their own debounced listener to a replaceable
 * callback. The button properties get and set the button's background drawable rather than its
 * image source.
 */
package com.squareup.invoices.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.invoices.home.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.util.findById

class RatingCard constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(
  context,
  attrs
) {

  private val titleLabel: NohoLabel
  private val primaryButtonIcon: ImageButton
  private val secondaryButtonIcon: ImageButton

  /**
   * Both callbacks are read on each click, so they can be swapped after construction; the defaults
   * do nothing.
   */
  var onPrimaryButtonClicked: () -> Unit = {}
  var onSecondaryButtonClicked: () -> Unit = {}

  init {
    inflate(context, R.layout.rating_card_contents, this)
    titleLabel = findById(R.id.title)
    primaryButtonIcon = findById(R.id.primary_button)
    secondaryButtonIcon = findById(R.id.secondary_button)

    primaryButtonIcon.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        onPrimaryButtonClicked()
      }
    })

    secondaryButtonIcon.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        onSecondaryButtonClicked()
      }
    })
  }

  var title
    get() = titleLabel.text
    set(value) = titleLabel.run { text = value }

  /**
   * The type is inferred from the getter as the background drawable, so assigning replaces the
   * button's whole background.
   */
  var primaryButton
    get() = primaryButtonIcon.background
    set(imageSrc) = primaryButtonIcon.run { background = imageSrc }

  var secondaryButton
    get() = secondaryButtonIcon.background
    set(imageSrc) = secondaryButtonIcon.run { background = imageSrc }

  companion object {
    /**
     * Inflates rating_prompt_card, not rating_card_contents, without attaching it; the cast throws
     * unless that layout's root is a RatingCard.
     */
    fun inflateWithParent(parent: ViewGroup): RatingCard {
      return LayoutInflater.from(parent.context)
          .inflate(R.layout.rating_prompt_card, parent, false) as RatingCard
    }
  }
}
