/*
 * Dagger bindings for logged-out features: CountryCodeGuesser serves as the CountryGuesser, and a
 * set of Scoped services is declared for LoggedOutActivityScope. The nested modules bind
 * NoFinalLogInCheck, ActivityLoggedOutStarter and FinalizeLoginAlertDialogFactory behind their
 * interfaces. The outer module does not include them, so each applies only where it is installed.
 */
package com.squareup.loggedout

import com.squareup.dagger.ForScope
import com.squareup.location.CountryCodeGuesser
import com.squareup.location.CountryGuesser
import com.squareup.loggedout.login.FinalizeLoginAlertDialogFactory
import com.squareup.loggedout.login.NoFinalLogInCheck
import com.squareup.ui.loggedout.FinalLogInCheck
import com.squareup.ui.loggedout.FinalizeLoginFailureDialogFactory
import com.squareup.ui.loggedout.LoggedOutActivityScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.Multibinds
import mortar.Scoped

@Module
abstract class LoggedOutFeatureModule {
  @Binds abstract fun provideCountryGuesser(guesser: CountryCodeGuesser): CountryGuesser

  @Module
  abstract class NoLogInCheckModule {
    @Binds abstract fun bindsFinalLogInCheck(finalLogInCheck: NoFinalLogInCheck): FinalLogInCheck
  }

  /**
   * Declared with Multibinds so injecting the set succeeds, as an empty set, when nothing
   * contributes to it.
   */
  @Multibinds
  @ForScope(LoggedOutActivityScope::class)
  abstract fun provideLoggedOutFeatureServicesAsSet(): Set<Scoped>

  @Module
  abstract class LoggedOutStarterModule {
    @Binds
    abstract fun provideLoggedOutStarter(starter: ActivityLoggedOutStarter): LoggedOutStarter
  }

  @Module
  abstract class AccountStatusFailureDialogFactoryModule {
    @Binds abstract fun provideAccountStatusFailureDialogFactory(
      dialogFactory: FinalizeLoginAlertDialogFactory
    ): FinalizeLoginFailureDialogFactory
  }
}
