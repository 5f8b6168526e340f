package com.squareup.orderentry

import android.content.Context
import com.squareup.flowlegacy.DialogPopup
import com.squareup.ui.Showing
import com.squareup.util.Device

/** Builds the switch-employees tooltip showing [message] in order entry. */
interface SwitchEmployeesEducationPopupFactory {
  fun create(
    context: Context,
    device: Device,
    message: String
  ): DialogPopup<Showing, Void>
}
