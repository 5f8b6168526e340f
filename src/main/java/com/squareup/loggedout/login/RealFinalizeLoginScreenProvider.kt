/*
 * Binds FinalizeLoginScreenProvider in LoggedOutScope, and every read of progressScreen returns
 * the shared FinalizeLoginProgressScreen object.
 */
package com.squareup.loggedout.login

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.loggedout.LoggedOutScope
import com.squareup.ui.loggedout.FinalizeLoginScreenProvider
import javax.inject.Inject

@ContributesBinding(LoggedOutScope::class)
class RealFinalizeLoginScreenProvider @Inject constructor() : FinalizeLoginScreenProvider {
  override val progressScreen = FinalizeLoginProgressScreen
}
