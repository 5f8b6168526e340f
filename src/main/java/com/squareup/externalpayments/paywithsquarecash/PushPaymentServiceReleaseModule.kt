/*
 * Exposes the @RealService PushPaymentService as the unqualified type in app scope, and includes
 * PushPaymentServiceModule so that the qualified instance exists.
 */
package com.squareup.externalpayments.paywithsquarecash

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import com.squareup.externalpayments.paywithsquarecash.service.PushPaymentService
import dagger.Binds
import dagger.Module

@Module(includes = [PushPaymentServiceModule::class]) @ContributesTo(AppScope::class)
abstract class PushPaymentServiceReleaseModule {

  @Binds abstract fun bindsPushPaymentService(@RealService realService: PushPaymentService):
  PushPaymentService
}
