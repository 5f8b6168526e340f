/*
 * Creates the remove-option-set row by inflating the given layout, finding its confirm button and
 * registering a binder that holds that button. The lookup happens once here, so each later bind
 * only swaps the confirm listener.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.RemoveOptionSetButtonRow
import com.squareup.ui.ConfirmButton
import kotlin.jvm.functions.Function2

internal class RemoveOptionSetButtonRowCreator(
  private val layoutId: Int
) : Function2<StandardRowSpec.Creator<SelectOptionValuesRow, RemoveOptionSetButtonRow, LinearLayout>, Context, Unit> {

  override fun invoke(
    creator: StandardRowSpec.Creator<SelectOptionValuesRow, RemoveOptionSetButtonRow, LinearLayout>,
    context: Context
  ) {
    // The layout root must be a LinearLayout, or the cast throws before any binder is registered.
    creator.view = View.inflate(context, layoutId, null) as LinearLayout
    val button: ConfirmButton =
      creator.view.findViewById(R.id.select_option_values_confirm_delete_button)

    creator.bind(RemoveOptionSetButtonRowBinder(button))
  }
}
