package com.squareup.ui.balance

import io.reactivex.Observable

/**
 * Opens the balance applet, or its Square Card screen, from outside it; and tells whether it is
 * shown and whether the current employee may open it.
 */
interface BalanceAppletGateway {
  fun activateInitialScreen()

  fun activateSquareCardScreen()

  val isVisible: Boolean

  fun hasPermissionToActivate(): Observable<Boolean>
}
