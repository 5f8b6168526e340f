package com.squareup.securetouch

import com.squareup.ui.main.RegisterTreeKey
import flow.Flow
import javax.inject.Inject

/** Goes to secure touch PIN entry on the PIN pad the buyer chose last in this activity. */
class RealSecureTouchWorkflowLauncher @Inject constructor(
  private val flow: Flow,
  private val currentSecureTouchMode: RealCurrentSecureTouchMode
) : SecureTouchWorkflowLauncher {
  override fun launch(
    parentKey: RegisterTreeKey,
    secureTouchPinRequestData: SecureTouchPinRequestData
  ) {
    flow.set(
      SecureTouchBootstrapScreen(
        parentKey,
        SecureTouchProps(secureTouchPinRequestData, currentSecureTouchMode.secureTouchMode)
      )
    )
  }
}
