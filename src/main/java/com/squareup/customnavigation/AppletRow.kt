package com.squareup.customnavigation

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

/**
 * A row is either a CustomNavAppletRow or a BlankAppletRow, so a `when` over rows needs no else
 * branch.
 */
sealed class AppletRow : Parcelable {
  /**
   * @param id identifier of the row
   * @param name it is shown as text in navigation row
   * @param icon it is shown as icon in navigation row
   * @param appletType kind of applet this row represents, see [AppletType]
   * @param onClick lambda invoked when row is selected
   * @param isVisible default value is true, Determines whether the row will be visible or not
   */
  @Parcelize
  data class CustomNavAppletRow(
    val id: String,
    val name: TextModel<CharSequence>,
    val icon: Int,
    val appletType: AppletType,
    val onClick: () -> Unit = {},
    val isVisible: Boolean = true
  ) : AppletRow()

  /**
   * A row without content, usable in place of a [CustomNavAppletRow].
   */
  @Parcelize
  object BlankAppletRow : AppletRow()
}
