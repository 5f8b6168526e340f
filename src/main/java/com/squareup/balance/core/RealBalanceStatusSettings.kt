/*
 * Loads the balance status for one unit token from the bizbank service and lets callers wait for a
 * finished load. The state flow starts as Loading, so both readers suspend until refresh has
 * stored a Completed value in this instance. A failed call is stored as Completed with a null
 * response, so readers still resume: getBalanceStatus returns null and isViewCapable returns
 * false.
 */
package com.squareup.balance.core

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.deposits.GetBalanceStatusRequest
import com.squareup.protos.deposits.GetBalanceStatusResponse
import com.squareup.protos.deposits.GetBalanceStatusResponse.ViewCapability
import com.squareup.receiving.SuccessOrFailure
import com.squareup.user.UserToken
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
public class RealBalanceStatusSettings @Inject constructor(
    private val bizbankService: BizbankService,
    @UserToken private val unitToken: String,
) : BalanceStatusSettings {

    /**
     * The current balance status; starts as [BalanceStatus.Loading] until [refresh] completes.
     */
    private val balanceStatus: MutableStateFlow<BalanceStatus> = MutableStateFlow(
        BalanceStatus.Loading
    )

    override suspend fun refresh() {
        // Resetting to Loading first makes readers who arrive during a reload wait for the new
        // result instead of reading the previous one.
        balanceStatus.value = BalanceStatus.Loading
        val balanceStatusResponse = balanceStatus()
        balanceStatus.value = BalanceStatus.Completed(balanceStatusResponse)
    }

    override suspend fun isViewCapable(viewCapability: ViewCapability?): Boolean {
        // Takes only the first Completed value, and a null response or null capability list counts
        // as false.
        return balanceStatus.filterIsInstance<BalanceStatus.Completed>()
            .map { it.response?.view_capability?.contains(viewCapability) ?: false }
            .first()
    }

    override suspend fun getBalanceStatus(): GetBalanceStatusResponse? =
        balanceStatus
            .filterIsInstance<BalanceStatus.Completed>()
            .first().response

    private suspend fun balanceStatus(): GetBalanceStatusResponse? {
        val request = GetBalanceStatusRequest.Builder().unit_token(unitToken).build()

        // A failure result becomes null rather than an error, so it is still stored as Completed
        // and waiting readers resume.
        return when (val resp = bizbankService.getBalanceStatus(request).awaitSuccessOrFailure()) {
            is SuccessOrFailure.HandleSuccess -> resp.response
            is SuccessOrFailure.ShowFailure -> null
        }
    }

    private sealed class BalanceStatus {
        /**
         * If we're loading.
         */
        object Loading : BalanceStatus()

        /**
         * If the call is done and we have a response or not.
         */
        data class Completed(val response: GetBalanceStatusResponse?) : BalanceStatus()
    }
}
