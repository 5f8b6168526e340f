package com.squareup.ui.login

/**
 * Notified when the create account process was canceled.
 */
interface CreateAccountCanceledListener {
  fun onCreateAccountCanceled()
}
