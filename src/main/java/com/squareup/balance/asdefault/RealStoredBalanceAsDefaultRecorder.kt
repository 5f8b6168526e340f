/*
 * Records with the bizbank service whether this merchant and user are in the TEST or CONTROL arm
 * of stored balance as default. The recorder takes its coroutine scope from the Mortar scope it
 * joins, so onEnterScope must run before assign. Each assign launches one request, but only while
 * the main switch is enabled. A TEST result also refreshes the assignment provider.
 */
package com.squareup.balance.asdefault

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.asdefault.service.StoredBalanceAsDefaultService
import com.squareup.dagger.ActivityScope
import com.squareup.mortar.asCoroutineScope
import com.squareup.protos.bizbank.service.BalanceAsDefaultAssignment
import com.squareup.protos.bizbank.service.RecordBalanceAsDefaultAssignmentRequest
import com.squareup.settings.server.Features
import com.squareup.user.MerchantToken
import com.squareup.user.UserToken

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import mortar.MortarScope

@ContributesBinding(ActivityScope::class)
class RealStoredBalanceAsDefaultRecorder @Inject constructor(
  private val features: Features,
  private val storedBalanceAsDefaultService: StoredBalanceAsDefaultService,
  private val storedBalanceAssignmentProvider: StoredBalanceAssignmentProvider,
  @MerchantToken private val merchantToken: String,
  @UserToken private val userToken: String
) : StoredBalanceAsDefaultRecorder {
  /**
   * Set only by onEnterScope; calling assign first throws UninitializedPropertyAccessException.
   */
  private lateinit var coroutineScope: CoroutineScope

  private val isFeatureEnabled
    get() = features.isEnabled(Features.Feature.BIZBANK_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH)

  override fun onEnterScope(scope: MortarScope) {
    coroutineScope = scope.asCoroutineScope()
  }

  override fun assign() {
    coroutineScope.launch {
      // The main switch is checked inside the coroutine, so its value when the launch runs decides
      // whether anything is sent.
      if (!isFeatureEnabled) return@launch

      with(assignment()) {
        storedBalanceAsDefaultService.recordBalanceAsDefaultAssignment(
          RecordBalanceAsDefaultAssignmentRequest(
            merchant_token = merchantToken,
            user_token = userToken,
            assignment = this
          )
        ).awaitSuccessOrFailure()
        // The refresh happens only after the request has been awaited, and only for TEST; a
        // CONTROL assignment leaves the provider untouched.
        if (this == BalanceAsDefaultAssignment.TEST) storedBalanceAssignmentProvider.refresh()
      }
    }
  }

  /**
   * The separate BIZBANK_STORED_BALANCE_AS_DEFAULT flag picks the arm: enabled gives TEST,
   * disabled gives CONTROL.
   */
  private fun assignment() =
    if (features.isEnabled(Features.Feature.BIZBANK_STORED_BALANCE_AS_DEFAULT)) {
      BalanceAsDefaultAssignment.TEST
    } else {
      BalanceAsDefaultAssignment.CONTROL
    }

  /**
   * Nothing is released here; the scope obtained in onEnterScope is not touched.
   */
  override fun onExitScope() = Unit
}
