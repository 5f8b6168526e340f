/*
 * Builds a full-width header that stacks a bold title, a subtitle and a divider vertically on a
 * colored background. All three children are created in code during init and added in that order,
 * so the title sits at the top and the divider at the bottom. The title and subtitle properties
 * only forward to the text of the two child views.
 */
package com.squareup.features.invoices.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.marketfont.MarketTextView
import com.squareup.util.setMarginTopRes
import com.squareup.util.setPaddingTopRes
import com.squareup.util.setTextColorRes
import com.squareup.util.setTextSizeRes

internal class InvoicesBigTextHeader constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val titleView: TextView
  private val subtitleView: TextView

  init {
    layoutParams = LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    orientation = VERTICAL
    // Centers the wrap-content title and subtitle within the full-width layout.
    gravity = Gravity.CENTER_HORIZONTAL
    setPaddingTopRes(com.squareup.noho.R.dimen.noho_gap_12)
    setBackgroundColor(
      ContextCompat.getColor(context, R.color.big_text_header_background)
    )

    titleView = MarketTextView(context).apply {
      layoutParams = LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      setTextColorRes(R.color.invoices_big_text_header_title)
      setTextSizeRes(R.dimen.big_text_header_title_size)
      // Passing the view's current typeface keeps its font family and only adds bold weight.
      setTypeface(typeface, Typeface.BOLD)
    }
    addView(titleView)

    subtitleView = MarketTextView(context).apply {
      layoutParams = LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      setTextColorRes(R.color.invoices_big_text_header_subtitle)
      setTextSizeRes(R.dimen.big_text_header_subtitle_size)
    }
    addView(subtitleView)

    // Added last so it sits below the subtitle; its top margin sets the space between them.
    addView(
      InvoicesDivider(context).apply {
        setMarginTopRes(com.squareup.noho.R.dimen.noho_gap_40)
      }
    )
  }

  var title: CharSequence
    get() = titleView.text
    set(value) {
      titleView.text = value
    }

  var subtitle: CharSequence
    get() = subtitleView.text
    set(value) {
      subtitleView.text = value
    }
}
