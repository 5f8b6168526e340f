/*
 * Contributes a Dagger module to the ActivityScope graph that builds SmsService from the
 * ServiceCreator qualified with RetrofitAuthenticated.
 */
package anvil.register.service.com.squareup.smsservice

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.smsservice.SmsService

import dagger.Module
import dagger.Provides

@ContributesTo(ActivityScope::class) @Module object SmsServiceModule {
  /**
   * The SmsService instance is tied to an ActivityScope component, so it is only injectable where
   * that component is available.
   */
  @SingleIn(ActivityScope::class) @Provides fun provideSmsService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): SmsService = serviceCreator.create(SmsService::class.java)
}
