package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides

/**
 * Gives [FeatureFlagFeatures] its [EmailSupportLedgerEnabled] default. The account status's
 * `email_transaction_ledger` field decides the EMAIL_SUPPORT_LEDGER feature; this value is used
 * only when the server leaves that field out. The release graph offers no ledger emails of its own
 * accord, so the default is off.
 */
@ContributesTo(AppScope::class)
@Module
object EmailSupportLedgerModule {
  @Provides @EmailSupportLedgerEnabled
  fun provideEmailSupportLedgerEnabled(): Boolean = false
}
