package com.squareup.account

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Binds
import dagger.Module

/**
 * The session kept in files ([FileBackedAuthenticator]): one for the app, serving as each of the
 * interfaces it implements.
 */
@Module
@ContributesTo(AppScope::class)
internal abstract class LegacyAuthenticatorModule {
  @Binds
  @SingleIn(AppScope::class)
  abstract fun bindLegacyAuthenticator(authenticator: FileBackedAuthenticator): LegacyAuthenticator

  @Binds
  abstract fun bindLoggedInStatusProvider(authenticator: LegacyAuthenticator): LoggedInStatusProvider

  @Binds
  abstract fun bindLoggedInHandler(authenticator: LegacyAuthenticator): LoggedInHandler

  @Binds
  abstract fun bindLogoutHandler(authenticator: LegacyAuthenticator): LogoutHandler
}
