/*
 * Create-account canceled listener whose callback does nothing.
 */
package com.squareup.loggedout.createaccount

import com.squareup.ui.login.CreateAccountCanceledListener

object NoCreateAccountCanceledListener : CreateAccountCanceledListener {
  override fun onCreateAccountCanceled() {
  }
}
