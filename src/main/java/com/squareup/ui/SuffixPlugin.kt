/*
 * Draws a fixed suffix string at the end side of a NohoEditRow, after whatever text or hint the
 * field shows. attach must run before measure, onDraw or getCurrentSuffixTextAppearanceId, because
 * each reads the lateinit editText. measure works out the width left after the field's current
 * content, ellipsizes the suffix to fit it and reserves that width. onDraw then draws the stored
 * displayText. The text appearance is used while the field has text and the hint appearance while
 * it is empty.
 */
package com.squareup.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import com.squareup.noho.NohoEditRow
import com.squareup.noho.createTextPaintFromTextAppearance
import com.squareup.noho.drawTextCenteredAt
import com.squareup.text.EmptyTextWatcher

class SuffixPlugin(
  context: Context,
  /**
   * The text that will be displayed. Control the position with padding. We'll add ellipses if the
   * text isn't short enough to fit in the space left afterwards.
   */
  var text: String = "",
  val textAppearanceId: Int,
  val hintTextAppearanceId: Int
) : NohoEditRow.Plugin {

  /**
   * The suffix's room depends on the field's text length, so the row's drawing info is invalidated
   * before every edit.
   */
  private val watcher = object : EmptyTextWatcher() {
    override fun beforeTextChanged(
      s: CharSequence?,
      start: Int,
      count: Int,
      after: Int
    ) {
      editText.invalidateDrawingInfo()
    }
  }

  private lateinit var editText: NohoEditRow

  private val textPaint: TextPaint =
    createTextPaintFromTextAppearance(context, textAppearanceId)

  private val hintTextPaint: TextPaint =
    createTextPaintFromTextAppearance(context, hintTextAppearanceId)

  /** Either text or a truncated version that fits in the available space. */
  private var displayText: String

  private var displayTextWidth: Float = 0f

  constructor(
    context: Context,
    textAppearanceId: Int,
    hintTextAppearanceId: Int
  ) : this(
      context,
      text = "",
      textAppearanceId = textAppearanceId,
      hintTextAppearanceId = hintTextAppearanceId
  )

  init {
    displayText = text
  }

  override val isClickable: Boolean
    get() = false

  private fun getPaint(): TextPaint {
    // Null or empty text means the hint is showing, so the hint appearance applies.
    val hasText = !editText.text.isNullOrEmpty()
    return if (hasText) textPaint else hintTextPaint
  }

  fun getCurrentSuffixTextAppearanceId(): Int {
    val hasText = getPaint() == textPaint
    return if (hasText) textAppearanceId else hintTextAppearanceId
  }

  override fun attach(editText: NohoEditRow) {
    this.editText = editText
    editText.addTextChangedListener(watcher)
  }

  override fun measure(editRect: Rect): NohoEditRow.PluginSize {
    val editTextWidth = editRect.width()
    val availableWidth = editTextWidth -
      editText.originalPaddingLeft - editText.originalPaddingRight
    // Falls back to the hint when the text is empty; the suffix only gets the width that string
    // leaves over.
    val currentText = editText.text.takeIf { !it.isNullOrEmpty() } ?: editText.hint

    val editTextAvailableWidth = availableWidth -
      editText.paint
        .measureText(currentText?.toString() ?: "")

    displayText = if (getPaint().measureText(text) <= editTextAvailableWidth) {
      text
    } else {
      TextUtils.ellipsize(text, getPaint(), editTextAvailableWidth, TextUtils.TruncateAt.END)
        .toString()
    }

    // Reserves the larger width of the two paints so the space stays the same when the row
    // switches between the text and hint styles. For example, 40 px with the hint paint and 42 px
    // with the text paint reserves 42.
    displayTextWidth = maxOf(
      hintTextPaint.measureText(displayText),
      textPaint.measureText(displayText)
    )
    return NohoEditRow.PluginSize(NohoEditRow.Side.END, displayTextWidth.toInt(), 0)
  }

  override fun onDraw(
    canvas: Canvas,
    drawingInfo: NohoEditRow.DrawingInfo
  ) {
    // Puts the suffix's start at totalRect.right minus the reserved width, so a suffix that fills
    // the reserved width ends at the row's right edge.
    val left = drawingInfo.totalRect.right - displayTextWidth
    canvas.drawTextCenteredAt(
        displayText, left, drawingInfo.pluginRect.exactCenterY(),
        getPaint()
    )
  }
}
