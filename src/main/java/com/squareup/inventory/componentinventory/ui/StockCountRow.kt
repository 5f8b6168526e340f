package com.squareup.inventory.componentinventory.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import com.squareup.inventory.componentinventory.impl.R

/**
 * This is a [NohoSpinnerRow] specialization row for the stock count of variations in Inventory.
 * It add a couple of features such as show a calendar icon, and show the value
 * in red color.
 */
class StockCountRow(context: Context) :
  NohoSpinnerRow(context, R.string.edit_stock_by_variation_stock_field_label) {

  /**
   * Sets the given stock count phrase as the value of the stock count row.
   * If the boolean parameter is true, it'll show the row's value in red.
   * If the calendar icon boolean param is true, a calendar icon will be shown
   * before showing the whole stock count phrase.
   */
  fun showStockCount(
    stockCountPhrase: String,
    shouldShowRedLabel: Boolean,
    shouldShowCalendarIcon: Boolean = false
  ) {
    // Built as a spannable so the calendar ImageSpan can be attached to a prefix.
    val stockCountPhraseWithIcon = SpannableStringBuilder.valueOf(stockCountPhrase)
    if (shouldShowCalendarIcon) {
      val calendarIconImageSpan = ImageSpan(
          context, com.squareup.vectoricons.R.drawable.calendar_icon, DynamicDrawableSpan.ALIGN_CENTER
      )

      // The span end of 9 is the length of "/cal-icon". Changing this text without changing that
      // end leaves letters showing or hides the gap spaces.
      val iconPlaceHolder = "/cal-icon  "
      stockCountPhraseWithIcon.insert(0, iconPlaceHolder)
      // The icon replaces the placeholder text, leaving its trailing spaces as a gap
      stockCountPhraseWithIcon.setSpan(calendarIconImageSpan, 0, 9, 0)
    }

    setValue(stockCountPhraseWithIcon, shouldShowRedLabel)
  }

  /**
   * The appearance is set on every call, so a red value turns back to normal when
   * shouldShowRedLabel is false.
   */
  fun setValue(text: CharSequence?, shouldShowRedLabel: Boolean) {
    super.setValue(text)
    if (shouldShowRedLabel) {
      nohoRow.valueAppearanceId = R.style.TextAppearance_ComponentInventory_Row_ClickableValue_Red
    } else {
      nohoRow.valueAppearanceId = R.style.TextAppearance_ComponentInventory_Row_ClickableValue
    }
    // Hidden after the value is set, so showing a count always ends the loading state.
    hideLoadingSpinner()
  }
}
