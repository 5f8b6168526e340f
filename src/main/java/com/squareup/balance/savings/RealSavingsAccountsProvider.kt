/*
 * Loads the merchant's savings accounts in two server calls: it lists the accounts owned by the
 * merchant token, keeps only the savings-type ones, then asks for withholding configs for those
 * account ids and pairs each account with its config by id. Each fetch result, including a
 * failure, is stored in one shared state flow, and observers map it to SavingsState values. Until
 * a fetch finishes, observers see only NoData, so fetchSavings must be called before they get real
 * data.
 */
package com.squareup.balance.savings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.savings.data.SavingsAccount
import com.squareup.balance.savings.service.SavingsService
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.banking.Account
import com.squareup.protos.banking.AccountType
import com.squareup.protos.banking.ListAccountsRequest
import com.squareup.protos.banking.ListAccountsResponse
import com.squareup.protos.banking.ListWithholdingConfigsRequest
import com.squareup.protos.banking.ListWithholdingConfigsResponse
import com.squareup.protos.banking.Owner
import com.squareup.protos.banking.OwnerType
import com.squareup.protos.banking.WithholdingConfig
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.AcceptedResponse
import com.squareup.user.MerchantToken
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealSavingsAccountsProvider @Inject constructor(
  private val savingsService: SavingsService,
  @MerchantToken private val merchantToken: String,
) : SavingsAccountsProvider {

  /**
   * Starts as None so observers get NoData until the first fetchSavings finishes; from then on it
   * holds Complete.
   */
  private val internalState: MutableStateFlow<InternalSavingsState> =
    MutableStateFlow(InternalSavingsState.None)

  override fun observeSavingsAccounts(): Flow<SavingsState> {
    return flow {
      // Collecting a state flow never ends on its own, so the returned flow stays active until its
      // collector cancels, and every later fetch emits again.
      internalState.collect { state ->
        if (state is InternalSavingsState.Complete) {
          emit(state.completedState)
        } else if (state is InternalSavingsState.None) {
          emit(SavingsState.NoData)
        }
      }
    }
  }

  override suspend fun fetchSavings(): SavingsState {
    val savingsState = when (val result = fetchAccounts().awaitSuccessOrFailure()) {
      is SuccessOrFailure.HandleSuccess -> {
        val savingsAccounts: List<Account> = result.response.accounts.filter { account ->
          account.type == AccountType.SAVINGS_ACCOUNT
        }
        fetchWithholding(savingsAccounts)
      }
      is SuccessOrFailure.ShowFailure -> SavingsState.ErrorRetrievingData
    }

    // Stored for both outcomes, so a failed account listing replaces earlier data with
    // ErrorRetrievingData.
    internalState.value = InternalSavingsState.Complete(savingsState)
    return savingsState
  }

  private fun fetchAccounts(): AcceptedResponse<ListAccountsResponse> {
    val request = ListAccountsRequest(
      owners = listOf(Owner(type = OwnerType.MERCHANT, token = merchantToken))
    )
    return savingsService.listSavingsAccounts(request)
  }

  private suspend fun fetchWithholding(accounts: List<Account>): SavingsState {
    val response = when {
      // With no savings accounts the withholding call is skipped, and the result is RetrievedData
      // with an empty list rather than an error.
      accounts.isEmpty() -> null
      else -> buildListWithholdingConfigRequest(accounts).awaitSuccessOrFailure()
    }
    // A failed withholding call still yields RetrievedData, with a null config for every account;
    // if two configs share an account id, the later one wins.
    val withholdingMap = when (response) {
      is SuccessOrFailure.HandleSuccess -> response.response.withholding_configs.associateBy { it.account_id!! }
      else -> emptyMap()
    }
    return SavingsState.RetrievedData(mapToSavingsAccount(accounts, withholdingMap))
  }

  private fun mapToSavingsAccount(
    accounts: List<Account>,
    configMap: Map<String, WithholdingConfig>,
  ) = accounts.map { account ->
    SavingsAccount(account, configMap[account.id])
  }

  private fun buildListWithholdingConfigRequest(
    accounts: List<Account>,
  ): AcceptedResponse<ListWithholdingConfigsResponse> {
    return savingsService.listWithholdingConfigs(
      ListWithholdingConfigsRequest.Builder()
        .account_ids(accounts.map { it.id!! })
        .build()
    )
  }

  private sealed class InternalSavingsState {
    object None : InternalSavingsState()
    data class Complete(val completedState: SavingsState) : InternalSavingsState()
  }
}
