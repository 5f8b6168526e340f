/*
 * Dagger component contract for the logged-out activity: it extends four component interfaces,
 * exposes the LoggedOutScopeRunner and performs member injection into LoggedOutActivity.
 */
package com.squareup.loggedout

import com.squareup.caller.ProgressPopup
import com.squareup.onboardingv2.accountcreation.AccountCreationV2WorkflowRunner
import com.squareup.ui.LinkSpan
import com.squareup.ui.loggedout.LoggedOutActivity
import com.squareup.ui.loggedout.LoggedOutScopeRunner
import com.squareup.ui.login.AuthenticatorScope

interface CommonLoggedOutActivityComponent :
    ProgressPopup.Component,
    AccountCreationV2WorkflowRunner.ParentComponent,
    AuthenticatorScope.ParentComponent,
    LinkSpan.Component {
  fun loggedOutScopeRunner(): LoggedOutScopeRunner
  fun inject(activity: LoggedOutActivity)
}
