package com.squareup.loggedout.createaccount.legacy

/**
 * Back press and canceling are separate callbacks, so each one can be handled on its own.
 */
interface CreateAccountListener {
  fun onBackPressed()

  /** The user does not want to create an account.  */
  fun onCreateAccountCanceled()
}
