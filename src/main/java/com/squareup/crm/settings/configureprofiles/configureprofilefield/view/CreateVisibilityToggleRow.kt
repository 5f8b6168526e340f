/*
 * Sets up the field-visibility toggle row by creating one NohoCheckableRow per creator. On each
 * bind it refreshes the label, switch style and checked state from the item, and points the change
 * listener at that item.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import android.content.Context
import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.cycler.StandardRowSpec
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.util.Views

private object CreateVisibilityToggleRow :
  Function2<StandardRowSpec.Creator<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.VisibilityToggleRow, NohoCheckableRow>, Context, Unit> {

  override fun invoke(
    creator: StandardRowSpec.Creator<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.VisibilityToggleRow, NohoCheckableRow>,
    context: Context
  ) {
    creator.view = NohoCheckableRow(context)
    // Bind runs again each time the view is reused for another item, so the listener is set here
    // to call the current item's callback.
    creator.bind { _, item ->
      creator.view.label =
        creator.view.resources.getString(R.string.configure_field_visibility_label)
      creator.view.type = CheckType.SWITCH
      creator.view.isChecked = item.isChecked
      creator.view.onCheckedChange { _, _ ->
        item.onToggleFieldVisibility()
        // Closes the soft keyboard once the toggle is flipped.
        Views.hideSoftKeyboard(creator.view)
      }
    }
  }
}
