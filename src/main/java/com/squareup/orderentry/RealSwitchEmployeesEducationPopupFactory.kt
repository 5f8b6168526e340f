/*
 * Supplies the switch-employees education popup through dependency injection; the factory holds no
 * state and builds a new SwitchEmployeesEducationPopup on each create call.
 */
package com.squareup.orderentry

import android.content.Context
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.flowlegacy.DialogPopup
import com.squareup.ui.Showing
import com.squareup.util.Device
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealSwitchEmployeesEducationPopupFactory
@Inject
constructor() : SwitchEmployeesEducationPopupFactory {

  override fun create(
    context: Context,
    device: Device,
    message: String
  ): DialogPopup<Showing, Void> {
    // Context, device and message pass straight into the popup.
    return SwitchEmployeesEducationPopup(context, device, message)
  }
}
