/*
 * A full-width cell that inflates its layout into itself and shows a title, a value and a
 * percentage in three child views. The constructor inflates the layout, binds the children and
 * only then reads XML attributes, because applying attributes writes into the bound views. After
 * that, callers read and write the texts through the properties. The properties go straight to the
 * child views and keep no state of their own.
 */
package com.squareup.salesreport.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.squareup.noho.NohoConstraintLayout
import com.squareup.noho.NohoLabel
import com.squareup.salesreport.impl.R
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel

class AmountCell @JvmOverloads constructor (
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = R.attr.amountCellStyle,
) : NohoConstraintLayout(context, attrs, defStyle) {
  private lateinit var valueView: TextView
  private lateinit var titleView: NohoLabel
  private lateinit var percentageView: NohoLabel

  init {
    inflate(context, R.layout.amount_cell, this)
    // Makes the cell fill its parent's width and wrap its height when it is created without
    // parent-supplied params.
    layoutParams = ConstraintLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    bindViews()
    applyAttributes(attrs)
  }

  private fun bindViews() {
    valueView = findViewById(R.id.amount_cell_value)
    titleView = findViewById(R.id.amount_cell_label)
    percentageView = findViewById(R.id.amount_cell_percentage_value)
  }

  private fun applyAttributes(attrs: AttributeSet?) {
    // Only the title and message text attributes are read. A missing attribute yields null, which
    // clears that view's text. The array is recycled once both values are read.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmountCell)
    titleView.text = typedArray.getText(R.styleable.AmountCell_android_title)
    valueView.text = typedArray.getText(R.styleable.AmountCell_sqMessageText)
    typedArray.recycle()
  }

  /**
   * The setter evaluates the model once against the context. The getter wraps whatever text is
   * shown now, so it does not return the model that was set.
   */
  var value: TextModel<CharSequence>
    get() = FixedText(valueView.text)
    set(value) {
      valueView.text = value.evaluate(context)
    }
  var title: TextModel<CharSequence>
    get() = FixedText(titleView.text)
    set(title) {
      titleView.text = title.evaluate(context)
    }
  var percentage: String
    get() = percentageView.text.toString()
    set(percentage) {
      percentageView.text = percentage
    }

  var percentageColorRes: Int
    get() = percentageView.currentTextColor
    set(colorRes) {
      // Resolves the color resource id against this view's context before applying it.
      percentageView.setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
