package com.squareup.ui.activity

import com.squareup.ui.main.RegisterTreeKey

/** Moves through the Activity applet's screens from the refund flow. */
interface ActivityAppletGateway {
  /** Opens the applet on its first screen. */
  fun activateInitialScreen()

  /** Asks whether the refunded items go back into stock; [issueRefundScope] is the refund's scope. */
  fun goToRestockOnItemizedRefundScreen(issueRefundScope: RegisterTreeKey)

  /** Says the refund can't restock items whose stock another app keeps. */
  fun goToDisallowInventoryApiDialog(issueRefundScope: RegisterTreeKey)
}
