package com.squareup.securetouch

import com.squareup.ui.main.RegisterTreeKey

/** Starts secure touch PIN entry above [parentKey] for a reader's PIN request. */
interface SecureTouchWorkflowLauncher {
  fun launch(
    parentKey: RegisterTreeKey,
    secureTouchPinRequestData: SecureTouchPinRequestData
  )
}
