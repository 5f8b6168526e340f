/*
 * A vertical row with a header line above a body line, inflated from a layout. It is configured
 * from XML attributes or through the text, color and style setters, and links in the body are
 * tappable.
 */
package com.squareup.features.invoices.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.squareup.marketfont.MarketTextView
import com.squareup.marketfont.MarketTypeface
import com.squareup.util.findById

class FloatingHeaderBodyRow constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val header: MarketTextView
  private val body: MarketTextView

  var headerText: CharSequence?
    get() { return header.text }
    set(value) { header.text = value }

  var bodyText: CharSequence?
    get() { return body.text }
    set(value) { body.text = value }

  fun setBodyTextColor(color: Int) {
    // color is a color resource id, which is resolved to a ColorStateList, not a raw color value.
    body.setTextColor(context.resources.getColorStateList(color))
  }

  fun setBodyTextStyle(textStyle: Int) {
    // Only the bold and italic bits of textStyle are read, and the body's current weight is kept.
    // For example, Typeface.BOLD_ITALIC sets both bold and italic.
    body.setTypeface(
        MarketTypeface.getTypeface(
            context,
            body.weight,
            textStyle and Typeface.BOLD != 0,
            textStyle and Typeface.ITALIC != 0
        )
    )
  }

  init {
    orientation = VERTICAL
    // Inflating into this row adds the layout's children, so header and body can only be looked up
    // after this call.
    View.inflate(context, R.layout.header_body_row_layout, this)
    header = findById(R.id.header)
    body = findById(R.id.body)

    body.movementMethod = LinkMovementMethod.getInstance()

    val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FloatingHeaderBodyRow)
    header.text = styledAttributes.getString(R.styleable.FloatingHeaderBodyRow_headerText)
    body.text = styledAttributes.getString(R.styleable.FloatingHeaderBodyRow_bodyText)
    // When the attribute is absent, the body keeps the color from its layout.
    styledAttributes.getColorStateList(R.styleable.FloatingHeaderBodyRow_bodyTextColor)?.let {
      body.setTextColor(it)
    }
    // A missing bodyTextStyle defaults to 0, which is neither bold nor italic.
    setBodyTextStyle(
        styledAttributes.getInt(R.styleable.FloatingHeaderBodyRow_bodyTextStyle, 0)
    )
    // The styled attributes must be recycled once they have all been read.
    styledAttributes.recycle()
  }
}
