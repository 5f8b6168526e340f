/*
 * Shows an item option's name and values in whichever rows the inflated layout provides: one
 * combined row on phone, or two rows on tablet. The constructor resolves four text appearances and
 * a minimum height from the style and applies each one to the rows that exist. The optionName and
 * optionValues properties write to every present row, and they read from the tablet row first,
 * falling back to the phone row.
 */
package com.squareup.ui.items.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import com.squareup.edititem.R
import com.squareup.noho.NohoRow
import com.squareup.noho.singleLineDescription
import com.squareup.noho.singleLineLabel

/**
 * Displays an option name and its values.
 *
 * The phone layout shows both in one row (name as label, values as description); the tablet
 * layout shows them in two separate rows.
 */
class EditItemItemOptionAndValuesRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.editItemItemOptionAndValueRowStyle
) : LinearLayout(context, attrs) {

  /**
   * Each row is nullable because findViewById returns null when the inflated layout variant lacks
   * it, so every access below uses safe calls.
   */
  private var optionNameTabletView: NohoRow? = null
  private var optionValuesTabletView: NohoRow? = null
  private var optionAndValuesPhoneView: NohoRow? = null

  init {
    inflate(context, R.layout.edit_item_item_option_and_values_row_content, this)

    val defaultStyle = R.style.Widget_EditItemItemOptionAndValueRow
    // defStyleAttr and the default style supply values for attributes the XML omits; an appearance
    // that none of them sets resolves to 0.
    val array = context.obtainStyledAttributes(
        attrs, R.styleable.EditItemItemOptionAndValuesRow, defStyleAttr, defaultStyle)
    try {
      val optionNamePhoneAp = array.getResourceId(
          R.styleable.EditItemItemOptionAndValuesRow_sqOptionNamePhoneAppearance, 0)
      val optionValuesPhoneAp = array.getResourceId(
          R.styleable.EditItemItemOptionAndValuesRow_sqOptionValuesPhoneAppearance, 0)
      val optionNameTabletAp = array.getResourceId(
          R.styleable.EditItemItemOptionAndValuesRow_sqOptionNameTabletAppearance, 0)
      val optionValuesTabletAp = array.getResourceId(
          R.styleable.EditItemItemOptionAndValuesRow_sqOptionValuesTabletAppearance, 0)
      // Read as a resource ID that falls back to the standard row height dimen, then converted to
      // pixels further down.
      val minHeight = array.getResourceId(R.styleable.EditItemItemOptionAndValuesRow_android_minHeight,
          com.squareup.noho.R.dimen.noho_row_height)

      optionNameTabletView = findViewById(R.id.edit_item_item_option_and_values_row_tablet_option_row)
      optionValuesTabletView = findViewById(R.id.edit_item_item_option_and_values_row_tablet_values_row)
      optionAndValuesPhoneView = findViewById(R.id.edit_item_item_option_and_values_row_phone_option_and_values_row)

      optionNameTabletView?.labelAppearanceId = optionNameTabletAp
      optionValuesTabletView?.labelAppearanceId = optionValuesTabletAp

      optionAndValuesPhoneView?.labelAppearanceId = optionNamePhoneAp
      optionAndValuesPhoneView?.descriptionAppearanceId = optionValuesPhoneAp

      val resolvedMinHeight = array.resources.getDimensionPixelSize(minHeight)
      optionNameTabletView?.minHeight = resolvedMinHeight
      optionValuesTabletView?.minHeight = resolvedMinHeight
      optionAndValuesPhoneView?.minHeight = resolvedMinHeight
    } finally {
      // Runs in finally so the array is recycled even if a view lookup or resource read throws.
      array.recycle()
    }
  }

  /**
   * Returns the option name.
   */
  var optionName: String
    get() {
      val optionNameTabletViewText = optionNameTabletView?.label?.toString()
      // The tablet row's label wins; the phone row's label supplies the result only when the
      // tablet row is absent or its label is null.
      return optionNameTabletViewText ?: optionAndValuesPhoneView?.label.toString()
    }
    set(value) {
      // Writing to both rows keeps them in agreement, so the getter returns the same text
      // whichever layout was inflated.
      optionNameTabletView?.label = value
      optionAndValuesPhoneView?.label = value
      optionNameTabletView?.singleLineLabel(TextUtils.TruncateAt.END)
      optionAndValuesPhoneView?.singleLineLabel(TextUtils.TruncateAt.END)
    }

  /**
   * Returns the option values.
   */
  var optionValues: String
    get() {
      val optionValuesTabletViewText = optionValuesTabletView?.label?.toString()
      // Same fallback as optionName, except that the phone row keeps the values in its description
      // rather than its label.
      return optionValuesTabletViewText ?: optionAndValuesPhoneView?.description.toString()
    }
    set(value) {
      optionValuesTabletView?.label = value
      optionAndValuesPhoneView?.description = value
      optionValuesTabletView?.singleLineLabel(TextUtils.TruncateAt.END)
      optionAndValuesPhoneView?.singleLineDescription(TextUtils.TruncateAt.END)
    }
}
