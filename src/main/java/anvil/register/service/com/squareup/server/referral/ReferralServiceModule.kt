/*
 * Supplies ReferralService to the LoggedInScope graph. Anvil merges this module, and the component
 * creates the service through the authenticated ServiceCreator on first request, keeping that one
 * instance.
 */
package anvil.register.service.com.squareup.server.referral

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.referral.ReferralService

import dagger.Module
import dagger.Provides

/**
 * This is an object module, so Dagger calls the provider directly without a module instance. Each
 * LoggedInScope component holds its own cached service.
 */
@ContributesTo(LoggedInScope::class) @Module object ReferralServiceModule {
  /** One ReferralService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideReferralService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ReferralService = serviceCreator.create(ReferralService::class.java)
}
