package com.squareup.consent.loggedout

/**
 * Implemented by LoggedOutConsentLauncher, which only queues the request for
 * LoggedOutConsentGatekeeper.
 */
interface CreateAccountConsentLauncher {
  /**
   * Invokes the contents of the app's [ConsentBannerWorkflow] screen
   * then calls [CreateAccountStarter.startCreateAccount]
   *
   * @param cancelCreateAccountFlowOnBack Controls if the user can back out of the create account
   * flow
   */
  fun promptForConsentBeforeCreateAccountFlow(cancelCreateAccountFlowOnBack: Boolean)
}
