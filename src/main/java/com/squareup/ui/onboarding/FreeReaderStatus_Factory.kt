/*
 * Creates FreeReaderStatus for injection. get() resolves a RewardsBalanceService and a Features
 * from their Providers on every call and passes them to newInstance, which builds a new object
 * each time. The create function stores the two Providers without resolving them.
 */
package com.squareup.ui.onboarding

import com.squareup.server.activation.RewardsBalanceService
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

internal class FreeReaderStatus_Factory(
  private val rewardsBalanceService: Provider<RewardsBalanceService>,
  private val features: Provider<Features>
) : Factory<FreeReaderStatus> {
  override fun `get`(): FreeReaderStatus = newInstance(rewardsBalanceService.get(), features.get())

  companion object {
    @JvmStatic
    fun create(
      rewardsBalanceService: Provider<RewardsBalanceService>,
      features: Provider<Features>
    ): FreeReaderStatus_Factory = FreeReaderStatus_Factory(rewardsBalanceService, features)

    @JvmStatic
    fun newInstance(rewardsBalanceService: RewardsBalanceService, features: Features):
        FreeReaderStatus = FreeReaderStatus(rewardsBalanceService, features)
  }
}
