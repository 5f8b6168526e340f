/*
 * A vertical layout that inflates invoice_header_contents and offers setters for three header and
 * value pairs and a divider. The secondary and tertiary pairs share one second-row container.
 * Showing either pair also shows that row, so one pair alone is enough to reveal it. reset clears
 * every text and hides the second and third containers and the row. It does not hide the divider
 * or restore the primary value color, so a caller reusing the view must set those again.
 */
package com.squareup.invoices.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import com.squareup.features.invoices.widgets.R
import com.squareup.util.Views

/**
 * A view that displays an invoice detail header, consisting of:
 * [primaryHeader] and [primaryValue], which are always present.
 *
 * [secondaryHeader] and [secondaryValue], which are shown by [setSecondaryVisible].
 *
 * [tertiaryHeader] and [tertiaryValue], which are shown by [setTertiaryVisible].
 */
class InvoiceDetailHeader(
  context: Context,
  attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {
  /**
   * Kotlin runs init blocks and property initializers in the order they are declared. This inflate
   * must therefore stay above the findById properties, or they would look up views before the
   * layout exists.
   */
  init {
    inflate(context, R.layout.invoice_header_contents, this)
    orientation = VERTICAL
  }

  private val primaryContainer: ViewGroup = Views.findById(this, R.id.primary_container)
  private val primaryHeader: TextView = Views.findById(this, R.id.primary_header)
  private val primaryValue: TextView = Views.findById(this, R.id.primary_value)

  private val secondaryContainer: ViewGroup = Views.findById(this, R.id.secondary_container)
  private val secondaryHeader: TextView = Views.findById(this, R.id.secondary_header)
  private val secondaryValue: TextView = Views.findById(this, R.id.secondary_value)

  private val tertiaryContainer: ViewGroup = Views.findById(this, R.id.tertiary_container)
  private val tertiaryHeader: TextView = Views.findById(this, R.id.tertiary_header)
  private val tertiaryValue: TextView = Views.findById(this, R.id.tertiary_value)

  /**
   * This row wraps both the secondary and the tertiary containers. It becomes visible as soon as
   * either pair is shown.
   */
  private val secondRowContainer: ViewGroup = Views.findById(this, R.id.second_row_container)

  private val divider: View = Views.findById(this, R.id.divider)

  fun setPrimaryValue(text: CharSequence) {
    primaryValue.text = text
  }

  fun setPrimaryHeaderText(text: CharSequence) {
    primaryHeader.text = text
  }

  /**
   * color is a resolved color value passed to setTextColor, not a resource id.
   */
  fun setPrimaryValueColor(color: Int) {
    primaryValue.setTextColor(color)
  }

  fun setSecondaryValue(text: CharSequence) {
    secondaryValue.text = text
  }

  fun setSecondaryHeaderText(text: CharSequence) {
    secondaryHeader.text = text
  }

  fun setSecondaryVisible() {
    secondRowContainer.visibility = VISIBLE
    secondaryContainer.visibility = VISIBLE
  }

  fun setTertiaryValue(text: CharSequence) {
    tertiaryValue.text = text
  }

  fun setTertiaryHeaderText(text: CharSequence) {
    tertiaryHeader.text = text
  }

  fun setTertiaryVisible() {
    secondRowContainer.visibility = VISIBLE
    tertiaryContainer.visibility = VISIBLE
  }

  fun setDividerVisible() {
    divider.visibility = VISIBLE
  }

  /**
   * After reset, setSecondaryVisible or setTertiaryVisible must be called again to bring a pair
   * back. The divider and primary value color keep whatever was set earlier.
   */
  fun reset() {
    primaryValue.text = ""
    primaryHeader.text = ""
    secondaryHeader.text = ""
    secondaryValue.text = ""
    secondaryContainer.visibility = GONE
    tertiaryHeader.text = ""
    tertiaryValue.text = ""
    tertiaryContainer.visibility = GONE
    secondRowContainer.visibility = GONE
  }
}
