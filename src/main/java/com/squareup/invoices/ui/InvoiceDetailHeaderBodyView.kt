/*
 * A vertical header-over-body text row that takes its initial header, body, body color and body
 * style from XML attributes. The body uses LinkMovementMethod, so links in its text respond to
 * taps. The top-level setBodyAndVisibility helpers set the body and hide the row while that text
 * is null or blank. The list form drops blank lines and joins the rest with newlines. The two-line
 * form passes both lines to the list form.
 */
package com.squareup.invoices.ui

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.squareup.invoices.detail.legacy.R
import com.squareup.marketfont.MarketTextView
import com.squareup.marketfont.MarketTypeface
import com.squareup.util.Views

@Deprecated("Use FloatingHeaderBodyRow")
class InvoiceDetailHeaderBodyView(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val header: MarketTextView
  private val body: MarketTextView

  init {
    orientation = VERTICAL

    inflate(context, R.layout.invoice_detail_header_body_layout, this)

    header = Views.findById(this, R.id.header)
    body = Views.findById(this, R.id.body)
    body.movementMethod = LinkMovementMethod.getInstance()

    // Any attribute left out of the XML leaves a default: header and body get null text, and the
    // body color is left alone.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InvoiceDetailHeaderBodyView)

    header.text = typedArray.getString(R.styleable.InvoiceDetailHeaderBodyView_legacyHeaderText)
    body.text = typedArray.getString(R.styleable.InvoiceDetailHeaderBodyView_legacyBodyText)
    typedArray.getColorStateList(R.styleable.InvoiceDetailHeaderBodyView_legacyBodyTextColor)
        ?.let(body::setTextColor)

    // A missing style attribute gives 0, so the body is neither bold nor italic.
    setBodyTextStyle(typedArray.getInt(R.styleable.InvoiceDetailHeaderBodyView_legacyBodyTextStyle, 0))

    // recycle comes after every read, because the typed array can't be used once it is returned.
    typedArray.recycle()
  }

  fun getHeaderText(): CharSequence = header.text

  fun setHeaderText(text: CharSequence?) {
    header.text = text
  }

  fun getBodyText(): CharSequence = body.text

  fun setBodyText(text: CharSequence?) {
    body.text = text
  }

  fun setBodyTextColor(color: Int) {
    // Unlike the header views' color setters, color here is a color resource id and is resolved
    // through resources.
    val colorStateList = context.resources.getColorStateList(color)
    body.setTextColor(colorStateList)
  }

  fun setBodyTextStyle(textStyle: Int) {
    // The infix and binds tighter than !=, so each line tests one flag bit. For example,
    // BOLD_ITALIC (3) makes both isBold and isItalic true, and 0 makes both false.
    val isBold = textStyle and Typeface.BOLD != 0
    val isItalic = textStyle and Typeface.ITALIC != 0
    // The body's current weight is kept, and only bold and italic change.
    body.typeface = MarketTypeface.getTypeface(context, body.weight, isBold, isItalic)
  }
}

/** Shows [body] in this row, which is visible only while [body] has text. */
fun setBodyAndVisibility(
  row: InvoiceDetailHeaderBodyView,
  body: CharSequence?
) {
  // The text is set even when the row is about to be hidden, so getBodyText still returns what was
  // passed.
  row.setBodyText(body)
  // A body of only spaces counts as blank, so the row is hidden for it too.
  row.visibility = if (body.isNullOrBlank()) View.GONE else View.VISIBLE
}

/** Shows [lines] in this row one under the other, leaving out blank ones. */
fun setBodyAndVisibility(
  row: InvoiceDetailHeaderBodyView,
  lines: List<CharSequence?>
) = setBodyAndVisibility(row, lines.filterNot { it.isNullOrBlank() }.joinToString("\n"))

/** Shows [firstLine] and, under it, [secondLine] in this row. */
fun setBodyAndVisibility(
  row: InvoiceDetailHeaderBodyView,
  firstLine: CharSequence?,
  secondLine: CharSequence?
) = setBodyAndVisibility(row, listOf(firstLine, secondLine))
