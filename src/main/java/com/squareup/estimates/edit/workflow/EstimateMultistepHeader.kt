/*
 * Shows a bold title over a single line of steps joined by " > ", with the step at
 * selectedStepIndex drawn bold in the selected-step color, followed by a divider. Assigning steps
 * or selectedStepIndex rebuilds the step text from both values, so they can be set in either
 * order.
 */
package com.squareup.estimates.edit.workflow

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.estimates.edit.impl.R
import com.squareup.features.invoices.widgets.InvoicesDivider
import com.squareup.marketfont.MarketTextView
import com.squareup.text.Spannables
import com.squareup.util.joinToCharSequence
import com.squareup.util.setMarginTopRes
import com.squareup.util.setPaddingTopRes
import com.squareup.util.setTextColorRes
import com.squareup.util.setTextSizeRes

/**
 * In order to display a multistep header with selection, we just a little LL view that receives a set of steps
 */
class EstimateMultistepHeader constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  private val titleView: TextView
  private val stepView: TextView

  var title: CharSequence
    get() = titleView.text
    set(value) {
      titleView.text = value
    }

  /**
   * The initializer writes the backing field without running the setter, so the step line stays
   * blank until steps or selectedStepIndex is assigned.
   */
  var steps: List<CharSequence> = listOf("")
    set(value) {
      field = value
      stepView.text = formatAsSteps(value)
    }

  /**
   * An index outside the list highlights no step, but the text is still rebuilt.
   */
  var selectedStepIndex: Int = 0
    set(value) {
      field = value
      stepView.text = formatAsSteps(steps)
    }

  init {
    layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)

    orientation = VERTICAL
    gravity = Gravity.CENTER_HORIZONTAL
    setPaddingTopRes(com.squareup.noho.R.dimen.noho_gap_12)
    setBackgroundResource(R.color.multistep_header_background)

    titleView = MarketTextView(context).apply {
      layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
      setTextColorRes(com.squareup.features.invoices.widgets.R.color.invoices_big_text_header_title)
      setTextSizeRes(R.dimen.estimate_header_title_size)
      setTypeface(typeface, Typeface.BOLD)
    }
    // Child views are added in the order title, steps, divider, which fixes their vertical
    // stacking in this layout.
    addView(titleView)

    stepView = MarketTextView(context).apply {
      layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
      setTextColorRes(com.squareup.features.invoices.widgets.R.color.invoices_big_text_header_subtitle)
      setTextSizeRes(R.dimen.estimate_step_size)
      setMarginTopRes(com.squareup.noho.R.dimen.noho_gap_16)
    }
    addView(stepView)

    addView(InvoicesDivider(context).apply {
      setMarginTopRes(com.squareup.noho.R.dimen.noho_gap_20)
    })
  }

  /**
   * Wraps the selected text in a color span, then wraps that in a bold span, while other steps
   * keep their own text. For steps A, B, C with index 1, the result reads A > B > C with only B
   * styled.
   */
  private fun formatAsSteps(steps: List<CharSequence>): CharSequence {
    val highlightedSteps = steps.mapIndexed { index, text ->
      if (index == selectedStepIndex) {
        Spannables.span(
            Spannables.span(text, ForegroundColorSpan(resources.getColor(R.color.selected_step))),
            StyleSpan(Typeface.BOLD)
        )
      } else {
        text
      }
    }

    return highlightedSteps.joinToCharSequence(" > ")
  }
}
