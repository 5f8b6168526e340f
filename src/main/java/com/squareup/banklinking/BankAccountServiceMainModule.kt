/*
 * Supplies one app-scoped BankAccountService built by the authenticated service creator. It is
 * tagged RealService so other modules can bind it.
 */
package com.squareup.banklinking

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object BankAccountServiceMainModule {
  @Provides
  @SingleIn(AppScope::class)
  @RealService
  fun provideBankAccountService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): BankAccountService = serviceCreator.create(BankAccountService::class.java)
}
