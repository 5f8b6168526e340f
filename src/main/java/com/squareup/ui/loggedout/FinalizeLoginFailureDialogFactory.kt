package com.squareup.ui.loggedout

import com.squareup.workflow.pos.DialogFactory

interface FinalizeLoginFailureDialogFactory : DialogFactory {

  /**
   * The dialog's choices. Only retry takes the session token of the login that failed.
   */
  interface FinalizeLoginFailureDialogActions {

    /**
     * Exits out of finalizing the login
     */
    fun exitFinalizeLogin()

    /**
     *  Retries finalizing the login
     *
     *  @param sessionToken The session token of the employee trying to log in
     */
    fun retryFinalizeLogin(sessionToken: String)

    /**
     * Abandons finalizing the login
     */
    fun abandonFinalizeLogin()
  }

}
