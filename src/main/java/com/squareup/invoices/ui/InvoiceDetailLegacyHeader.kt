/*
 * The same header layout as InvoiceDetailHeader, but it inflates invoice_header_legacy_contents
 * from the legacy detail resources. Callers fill in the three header and value pairs, then call
 * setSecondaryVisible or setTertiaryVisible. Each of these also shows the shared second row, so a
 * single shown pair is enough to make that row appear. reset empties all texts and hides both
 * optional containers and the row. It leaves the divider and the primary value color as they were.
 */
package com.squareup.invoices.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.invoices.detail.legacy.R
import com.squareup.util.Views

/**
 * A view that displays an invoice detail header, consisting of:
 * [primaryHeader] and [primaryValue], which are always present.
 *
 * [secondaryHeader] and [secondaryValue], which are shown by [setSecondaryVisible].
 *
 * [tertiaryHeader] and [tertiaryValue], which are shown by [setTertiaryVisible].
 */
@Deprecated("Use InvoiceDetailHeader")
class InvoiceDetailLegacyHeader(
  context: Context,
  attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {
  /**
   * This init must stay above the property initializers. They run in declaration order, and each
   * findById needs the inflated layout.
   */
  init {
    inflate(context, R.layout.invoice_header_legacy_contents, this)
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
   * The secondary and tertiary pairs share this row. Calling either visibility setter turns it on.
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
   * setTextColor takes a resolved color value here, not a resource id.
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
   * The divider is not hidden here, so once setDividerVisible has been called it stays visible
   * across resets.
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
