/*
 * Collects the logged-out activity's bindings for LoggedOutScope: activity, consent, gatekeeper
 * and login modules, plus modules contributed to that scope elsewhere. The empty abstract class
 * only carries the includes.
 */
package com.squareup.invoices.anvil

import anvil.module.com.squareup.invoices.anvil.IposAnvilLoggedOutActivityModuleAnvilModule

import com.squareup.anvil.annotations.compat.MergeModules
import com.squareup.consent.LoggedOutConsentModule
import com.squareup.gatekeeper.LoggedOutGatekeepersModule
import com.squareup.loggedout.LoggedOutActivityModule
import com.squareup.loggedout.LoggedOutScope
import com.squareup.ui.login.MarketLoginModule
import dagger.Module

/**
 * The listing order has no effect. A key bound in two of these modules, or in a contributed
 * module, fails the build.
 */
@MergeModules(scope = LoggedOutScope::class)
@Module(
  includes = [
    LoggedOutActivityModule::class,
    LoggedOutConsentModule::class,
    LoggedOutGatekeepersModule::class,
    MarketLoginModule::class,
    IposAnvilLoggedOutActivityModuleAnvilModule::class
  ]
)
abstract class IposAnvilLoggedOutActivityModule {
}
