package com.squareup.loggedout

import mortar.Scoped

/**
 * Being Scoped, implementations receive Mortar scope enter and exit callbacks.
 */
interface CreateAccountStarter : Scoped {
  /**
   * @param cancelOnBack whether the create account flow should be canceled
   * on back being pressed on the first screen.
   */
  fun startCreateAccount(cancelOnBack: Boolean)
}
