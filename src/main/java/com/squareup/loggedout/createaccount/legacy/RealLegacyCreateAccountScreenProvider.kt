/*
 * Binds LegacyCreateAccountScreenProvider in LoggedOutScope to an implementation that builds a new
 * CreateAccountScreen on each call and passes cancelOnBack straight through.
 */
package com.squareup.loggedout.createaccount.legacy

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.loggedout.LoggedOutScope
import javax.inject.Inject

@ContributesBinding(LoggedOutScope::class)
class RealLegacyCreateAccountScreenProvider @Inject constructor() :
  LegacyCreateAccountScreenProvider {
  override fun getLegacyCreateAccountScreen(cancelOnBack: Boolean): CreateAccountScreen =
    CreateAccountScreen(
      cancelOnBack = cancelOnBack
    )
}
