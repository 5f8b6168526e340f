/*
 * Binds MerchantProfileService into the app-wide graph. Anvil adds this module to the AppScope
 * component, whose generated code builds the service from the authenticated ServiceCreator when
 * something first asks for it.
 */
package anvil.register.service.com.squareup.merchantprofile

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.merchantprofile.MerchantProfileService

import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class) @Module object MerchantProfileServiceModule {
  @SingleIn(AppScope::class) @Provides fun provideMerchantProfileService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): MerchantProfileService = serviceCreator.create(MerchantProfileService::class.java)
}
