/*
 * Connects the repository to the bizbank (non-V2) endpoints of BalanceActivityService.
 * fetchDetails scopes its request to the merchant location token and maps the outcome to
 * ActivityDetailsData or the ErrorLoadingDetails marker, so a ShowFailure reaches callers as a
 * value, not an error. updateCategory sends the transaction's personal-expense flag. It completes
 * on success and errors with FailureUpdatingCategory otherwise.
 */
package com.squareup.balance.activity.data.v1

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.activity.data.FailureUpdatingCategory
import com.squareup.balance.activity.data.RemoteBalanceActivityDetailsDataStore
import com.squareup.balance.activity.data.service.BalanceActivityService
import com.squareup.balance.activity.data.v1.BalanceActivityDetails.ActivityDetailsData
import com.squareup.balance.activity.data.v1.BalanceActivityDetails.ErrorLoadingDetails
import com.squareup.dagger.ActivityScope
import com.squareup.protos.bizbank.GetUnifiedActivityDetailsRequest
import com.squareup.protos.client.bizbank.SetTransactionCategoryRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.AccountStatusSettings
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealRemoteBalanceActivityDetailsDataStore @Inject constructor(
  private val remoteService: BalanceActivityService,
  private val settings: AccountStatusSettings
) : RemoteBalanceActivityDetailsDataStore {

  override fun fetchDetails(
    activityToken: String
  ): Single<BalanceActivityDetails> {
    // The unit token is read from the current merchant location settings on each call.
    val request = GetUnifiedActivityDetailsRequest.Builder()
        .activity_token(activityToken)
        .unit_token(settings.merchantLocationSettings.token)
        .build()
    return remoteService.getUnifiedActivityDetails(request)
        .successOrFailure()
        .map { response ->
          when (response) {
            is SuccessOrFailure.HandleSuccess -> ActivityDetailsData(
                response.response.response!!.unified_activity!!,
                response.response.response!!.unified_activity_details!!
            )
            is SuccessOrFailure.ShowFailure -> ErrorLoadingDetails
          }
        }
  }

  override fun updateCategory(
    transactionToken: String,
    isPersonalExpense: Boolean
  ): Completable {
    val request = SetTransactionCategoryRequest.Builder()
        .transaction_token(transactionToken)
        .is_personal_expense(isPersonalExpense)
        .build()
    return remoteService.setTransactionCategory(request)
        .successOrFailure()
        .map { status ->
          when (status) {
            is SuccessOrFailure.HandleSuccess -> Unit
            else -> throw FailureUpdatingCategory
          }
        }
        .ignoreElement()
  }
}
