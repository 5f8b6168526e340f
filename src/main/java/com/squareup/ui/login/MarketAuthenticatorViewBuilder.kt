/*
 * Supplies a logged-out-scope AuthenticatorViewBuilder that renders screens through the error
 * dialog and login spinner renderers given to its base class. MarketLoginModule can pick it in
 * place of the legacy builder.
 */
package com.squareup.ui.login

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.loggedout.LoggedOutScope
import com.squareup.ui.login.dialog.errorDialogScreenRenderer
import com.squareup.ui.login.dialog.loginSpinnerScreenRenderer
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Defines how to render the given screens via coercion into views.
 */
@ContributesBinding(
  boundType = AuthenticatorViewBuilder::class,
  scope = LoggedOutScope::class
)
class MarketAuthenticatorViewBuilder @Inject constructor() :
  BasePosViewBuilder(errorDialogScreenRenderer, loginSpinnerScreenRenderer),
  AuthenticatorViewBuilder
