/*
 * A Dagger module installed in the logged-in scope. It binds the runner interface to its real
 * class and builds the Retrofit attestation service.
 */
package com.squareup.safetynet

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module
import dagger.Provides

/** The signed-in session's attestation: its runner and the service it talks to. */
@ContributesTo(LoggedInScope::class)
@Module
abstract class SafetyNetModule {
  /**
   * Injecting SafetyNetRunner supplies RealSafetyNetRunner.
   */
  @Binds abstract fun bindSafetyNetRunner(runner: RealSafetyNetRunner): SafetyNetRunner

  companion object {
    /**
     * The service comes from the RetrofitAuthenticated ServiceCreator.
     */
    @Provides
    fun provideSafetyNetService(
      @RetrofitAuthenticated serviceCreator: ServiceCreator
    ): SafetyNetService = serviceCreator.create(SafetyNetService::class.java)
  }
}
