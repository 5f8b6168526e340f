/*
 * Builds section header rows in code rather than from a layout. Each row is a NohoLabel styled as
 * a label, given bottom-only padding, and then bound with SectionHeaderBinder.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.content.Context
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.SectionHeader
import com.squareup.noho.NohoLabel
import com.squareup.noho.R
import kotlin.jvm.functions.Function2

internal object SectionHeaderRowCreator : Function2<StandardRowSpec.Creator<SelectOptionValuesRow, SectionHeader, NohoLabel>, Context, Unit> {
  override fun invoke(
    creator: StandardRowSpec.Creator<SelectOptionValuesRow, SectionHeader, NohoLabel>,
    context: Context
  ) {
    creator.view = NohoLabel(context)
    creator.view.apply(NohoLabel.Type.LABEL)

    // Only the bottom gets padding, using the small spacing dimension converted to pixels.
    creator.view.setPadding(
        0,
        0,
        0,
        context.resources.getDimensionPixelSize(R.dimen.noho_spacing_small)
    )

    // The binder receives the creation context, which it uses later to resolve the header string.
    creator.bind(SectionHeaderBinder(creator, context))
  }
}
