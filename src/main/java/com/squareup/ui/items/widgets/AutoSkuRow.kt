/*
 * Shows a SKU row whose value area holds either a generate-SKU prompt or a loading spinner, with
 * hairline borders on chosen edges. The constructor inflates a layout holding the spinner, then
 * adds a NohoRow built in code. showLoadingSpinner and showGenerateSkuButton switch between the
 * two states by toggling the spinner and the row's value text, and onDraw paints the borders set
 * up from sqHideBorder.
 */
package com.squareup.ui.items.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.edititem.R
import com.squareup.noho.EdgePainter
import com.squareup.noho.NohoConstraintLayout
import com.squareup.noho.NohoRow
import com.squareup.util.setPaddingLeftRes
import com.squareup.util.setPaddingRightRes

class AutoSkuRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : NohoConstraintLayout(context, attrs) {
  private val nohoRow: NohoRow
  private val progressSpinner: ProgressBar
  private val borderPainter: EdgePainter

  /**
   * Delegates to nohoRow, so nohoRow must be assigned before the first write, which is why the
   * init block creates it before setting the label.
   */
  private var label: CharSequence?
    get() = nohoRow.label
    set(value) {
      nohoRow.label = value
    }

  private var value: CharSequence?
    get() = nohoRow.value
    set(value) {
      nohoRow.value = value
    }

  init {
    inflate(context, R.layout.noho_spinner_row, this)

    val array = context.obtainStyledAttributes(attrs, R.styleable.AutoSkuRow)

    progressSpinner = findViewById(R.id.noho_spinner_row_progress_spinner)
    // The spinner starts hidden, so a new row shows no loading state until showLoadingSpinner is
    // called.
    progressSpinner.visibility = View.GONE

    nohoRow = NohoRow(context)
    label = context.getString(R.string.item_variation_sku_field_label)
    nohoRow.labelAppearanceId = com.squareup.noho.R.style.TextAppearance_Widget_Noho_Edit_Label
    nohoRow.valueAppearanceId = R.style.TextAppearance_Row_ClickableValue
    nohoRow.setPaddingLeftRes(com.squareup.noho.R.dimen.noho_edit_default_margin)
    nohoRow.setPaddingRightRes(com.squareup.noho.R.dimen.noho_edit_default_margin)

    // A value of 0 keeps all four edge bits after inversion (0xF), so every edge gets a border; a
    // value of 1 yields 0xE and drops one edge.
    val hideBorder = array.getInt(R.styleable.AutoSkuRow_sqHideBorder, 0)
    val borderWidth = resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_divider_hairline)
    val borderColor = resources.getColor(com.squareup.noho.R.color.noho_divider_hairline)
    borderPainter = EdgePainter(this, borderWidth, borderColor)
    // Draw every edge whose bit is not set in sqHideBorder.
    borderPainter.addEdges(hideBorder.inv() and 0xF)

    // Recycled only after every attribute has been read, since the array must not be used after
    // this call.
    array.recycle()
    addView(nohoRow, ConstraintLayout.LayoutParams(
      ConstraintLayout.LayoutParams.MATCH_PARENT,
      ConstraintLayout.LayoutParams.WRAP_CONTENT
    ))
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Borders are painted after the superclass has drawn this view's own content.
    borderPainter.drawEdges(canvas)
  }

  fun showGenerateSkuButton() {
    value = context.getString(R.string.edit_item_generate_sku)
    hideLoadingSpinner()
  }

  fun hideLoadingSpinner() {
    progressSpinner.visibility = View.GONE
  }

  fun showLoadingSpinner() {
    progressSpinner.visibility = View.VISIBLE
    // Clearing the value keeps the earlier prompt text from showing next to the spinner.
    value = null
  }
}
