/*
 * A ConstraintLayout row that inflates its layout into itself and then pushes each value given to
 * a setter straight into the bound child views: icon, title, description, pricing text and color,
 * and badges. No state is kept beyond the binding and one margin, so each setter takes effect at
 * once and the setters can be called in any order after construction.
 */
package com.squareup.addons.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.squareup.addons.ui.common.R
import com.squareup.addons.ui.common.databinding.AddonRowBinding
import com.squareup.debounce.onClickDebounced
import com.squareup.util.setVisibleOrGone

/**
 * Add-On row
 *
 * Layout:
 * -----------------------------------------------------
 * |      |                                            |
 * | Icon |     Title of the add-on         Badges     |
 * |      |    Description                             |
 * |      |                                 Pricing    |
 * -----------------------------------------------------
 */
class AddOnRow constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  /**
   * Passing this row as the root attaches the layout's children directly to the row.
   */
  private val binding = AddonRowBinding.inflate(LayoutInflater.from(context), this)
  /**
   * This is read once at construction and becomes the left margin whenever the column offset is
   * turned on.
   */
  private val addOnMarginStart = context.resources.getDimensionPixelSize(R.dimen.addon_margin_start)

  fun setIconRes(@DrawableRes iconRes: Int) {
    binding.addOnRowIcon.setImageResource(iconRes)
  }

  fun setTitleText(titleText: CharSequence) {
    binding.addOnRowTitle.text = titleText
  }

  fun setDescriptionText(descriptionText: String) {
    binding.addOnRowDescription.text = descriptionText
  }

  fun setPricingRes(@StringRes pricingRes: Int) {
    binding.addOnRowPricing.setText(pricingRes)
  }

  /**
   * A null colorRes falls back to addon_row_pricing_text_color, so passing null undoes an earlier
   * custom color.
   */
  fun setPricingTextColorRes(@ColorRes colorRes: Int?) {
    binding.addOnRowPricing.setTextColor(
      ContextCompat.getColor(context, colorRes ?: R.color.addon_row_pricing_text_color)
    )
  }

  fun setNewBadgeVisibility(isVisible: Boolean) {
    binding.addOnRowBadgeNewContainer.setVisibleOrGone(isVisible)
  }

  fun setInstalledBadgeVisibility(isVisible: Boolean) {
    binding.addOnRowBadgeInstalled.setVisibleOrGone(isVisible)
  }

  /**
   * The click is registered through onClickDebounced on the row itself, so block runs for taps
   * anywhere on the row.
   */
  fun onClick(block: () -> Unit) {
    onClickDebounced { block() }
  }

  /**
   * Align items like a table column offset by an icon width.
   */
  fun setColumnLeftOffsetEnabled(enabled: Boolean) {
    // The row must already have MarginLayoutParams from its parent; with null or other params this
    // cast throws.
    val params = layoutParams as MarginLayoutParams
    // Only the left margin changes and the other three are kept. For example, enabled = true sets
    // it to addon_margin_start in pixels, and false sets it to 0.
    params.setMargins(
      if (enabled) addOnMarginStart else 0,
      params.topMargin,
      params.rightMargin,
      params.bottomMargin
    )
  }
}
