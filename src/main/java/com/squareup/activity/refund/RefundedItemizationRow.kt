/*
 * Builds a LineRow for a refunded itemization. It shows the refunded glyph, the item name as
 * title, the note, and the formatted total money as value. After building, the row's minimum
 * height is set to the marin title-subtitle row height.
 */
package com.squareup.activity.refund

import android.widget.LinearLayout
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.R
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.account.view.LineRow

internal object RefundedItemizationRow {
  /**
   * parent supplies only the context. The row is not added to it, so the caller must attach it.
   */
  fun newRow(
    details: ItemizationDetails,
    parent: LinearLayout,
    moneyFormatter: Formatter<Money>
  ): LineRow = LineRow.Builder(parent.context)
      .setGlyph(GlyphTypeface.Glyph.REFUNDED)
      .setTitle(details.name)
      .setNote(details.note)
      .setValue(moneyFormatter.format(details.totalMoney))
      .build().apply {
        minimumHeight = parent.context.resources.getDimensionPixelSize(
            R.dimen.marin_title_subtitle_row_height)
      }
}
