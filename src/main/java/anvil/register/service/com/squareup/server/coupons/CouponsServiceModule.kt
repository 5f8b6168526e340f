/*
 * Supplies CouponsService to the LoggedInScope graph. The provider hands the interface class to
 * the @RetrofitAuthenticated ServiceCreator, and Dagger caches the returned object once per
 * component.
 */
package anvil.register.service.com.squareup.server.coupons

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.coupons.CouponsService

import dagger.Module
import dagger.Provides

/**
 * Both annotations name LoggedInScope. Changing one without the other makes Dagger reject the
 * binding at compile time.
 */
@ContributesTo(LoggedInScope::class) @Module object CouponsServiceModule {
  /** One CouponsService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideCouponsService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): CouponsService = serviceCreator.create(CouponsService::class.java)
}
