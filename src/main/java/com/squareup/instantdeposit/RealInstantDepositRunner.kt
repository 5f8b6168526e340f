/*
 * Tracks one instant-deposit flow as an immutable Snapshot held in a BehaviorRelay, replacing it
 * with a modified copy at each step. Loading the balance summary first pushes LOADING, then pushes
 * CAN_MAKE_DEPOSIT or NOT_ELIGIBLE; network and other failures are turned into locally built error
 * responses. Sending a deposit builds a transfer request for the snapshot's maxDepositAmount and
 * signals onInstantDepositMade once the call completes. It then records DEPOSIT_SUCCEEDED,
 * DEPOSIT_FAILED or SERVER_CALL_FAILED. Each new snapshot is both pushed to the relay and returned
 * as a Single, and instantDepositHint turns a snapshot into text for its primary instrument.
 */
package com.squareup.instantdeposit

import android.app.Application
import android.content.res.Resources
import android.view.View
import androidx.annotation.StringRes
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.balance.core.server.transfers.TransfersService
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.phrase.Phrase
import com.squareup.protos.client.Status
import com.squareup.protos.client.deposits.GetBalanceSummaryRequest
import com.squareup.protos.client.deposits.GetBalanceSummaryResponse
import com.squareup.protos.client.deposits.InstantDepositDetails
import com.squareup.protos.client.deposits.InstrumentType
import com.squareup.protos.client.instantdeposits.EligibilityBlocker
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.protos.deposits.CreateTransferRequest
import com.squareup.protos.deposits.CreateTransferResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.LinkSpan
import com.squareup.ui.settings.SettingsAppletGateway
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

/**
 * Holds on to the latest state for the current instant deposit flow.
 */
@SingleIn(ActivityScope::class)
class RealInstantDepositRunner @Inject constructor(
  private val application: Application,
  private val res: Resources,
  private val instantDepositsService: InstantDepositsService,
  private val transfersService: TransfersService,
  private val settings: AccountStatusSettings,
  private val settingsAppletGateway: SettingsAppletGateway
) : InstantDepositRunner {
  /**
   * Seeded with a default Snapshot, so snapshot.value is never null and every `!!` below relies on
   * that; new subscribers get the latest state at once.
   */
  private val snapshot = BehaviorRelay.createDefault(InstantDepositRunner.Snapshot())
  /**
   * A PublishRelay replays nothing, so only current subscribers hear about a deposit; it fires
   * once per completed createTransfer, whether it succeeded or failed.
   */
  private val onInstantDepositMade = PublishRelay.create<Unit>()

  /**
   * Returned as Observable so callers can observe the relay but not push into it.
   */
  override fun snapshot(): Observable<InstantDepositRunner.Snapshot> {
    return snapshot
  }

  override fun onInstantDepositMade(): Observable<Unit> {
    return onInstantDepositMade
  }

  override fun getBalanceSummary(includeRecentActivity: Boolean): Single<InstantDepositRunner.Snapshot> {
    return onGetBalanceSummary(includeRecentActivity)
  }

  /**
   * The request and its random idempotence key are built once per call, so each call to this
   * method makes a new key.
   */
  override fun sendInstantDeposit(): Single<InstantDepositRunner.Snapshot> {
    return onSendInstantDeposit()
  }

  /**
   * Returns eligibilityDescription alone when the primary instrument's linked card or bank account
   * is missing or lacks instant support. Otherwise it fills that instrument's placeholders plus
   * balance_description. Any other instrument type, including null, throws.
   */
  override fun instantDepositHint(snapshot: InstantDepositRunner.Snapshot): CharSequence {
    val card =
      snapshot.linkedCard()
    val bankAccount = snapshot.linkedBankAccount()

    return when (snapshot.primaryInstrument()) {
      InstrumentType.CARD -> {
        // `!= true` treats a null card and a null flag alike as unsupported, and smart-casts card
        // to non-null for the lines below.
        if (card?.supports_instant_deposit != true) return snapshot.eligibilityDescription()
        hintPhrase(R.string.instant_deposits_by_debit_card)
          .put("pan_suffix", card.pan_suffix)
      }
      InstrumentType.BANK_ACCOUNT -> {
        if (bankAccount?.supports_instant_transfer != true) return snapshot.eligibilityDescription()
        hintPhrase(R.string.instant_deposits_by_bank_account)
          .put("bank_name", bankAccount.bank_name)
          .put("account_number_suffix", bankAccount.account_number_suffix)
      }
      else -> throw IllegalStateException(
          "Unknown primary instrument: ${snapshot.primaryInstrument()}"
      )
    }
    .put("balance_description", snapshot.eligibilityDescription())
    .format()
  }

  /**
   * Set only here; the next onGetBalanceSummary clears it again.
   */
  override fun setIsConfirmingInstantTransfer() {
    snapshot.accept(snapshot.value!!.copy(isConfirmingInstantTransfer = true))
  }

  /**
   * Fills only the deposits_settings placeholder, as a clickable link when the settings area is
   * visible and as plain text otherwise. The caller must fill the remaining keys before format().
   */
  private fun hintPhrase(
    @StringRes patternResId: Int
  ): Phrase {
    return when {
      settingsAppletGateway.isInstantDepositsVisible -> LinkSpan.Builder(application)
          .pattern(patternResId, "deposits_settings")
          .clickableText(com.squareup.common.strings.R.string.deposits_settings)
          .clickableSpan(DepositsSettingsLinkSpan())
          .asPhrase()
      else -> Phrase.from(res, patternResId)
          .put("deposits_settings", res.getText(com.squareup.common.strings.R.string.deposits_settings))
    }
  }

  /**
   * Inner so it can reach res and settingsAppletGateway; the link color is read once, when the
   * span is constructed.
   */
  private inner class DepositsSettingsLinkSpan : LinkSpan(res.getColor(LinkSpan.DEFAULT_COLOR_ID)) {
    override fun onClick(widget: View) {
      settingsAppletGateway.activateDepositsSettings()
    }
  }

  private fun onGetBalanceSummary(includeRecentActivity: Boolean): Single<InstantDepositRunner.Snapshot> {
    // Pushed at once when called, before any subscription starts the request. It also clears
    // isConfirmingInstantTransfer, so a reload drops a pending confirmation.
    snapshot.accept(
        snapshot.value!!.copy(
            state = InstantDepositRunner.InstantDepositState.LOADING,
            isConfirmingInstantTransfer = false
        )
    )

    // successOrFailure splits the reply into HandleSuccess or ShowFailure; either branch pushes a
    // new snapshot and returns that same snapshot.
    return instantDepositsService
        .getBalanceSummary(GetBalanceSummaryRequest(include_recent_activity = includeRecentActivity))
        .successOrFailure()
        .flatMap { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess -> onCanMakeDeposit(result.response)
            is SuccessOrFailure.ShowFailure -> onNotEligible(result.received)
          }
        }
  }

  /**
   * Copies the relay's value as it stands when the response arrives, so fields changed meanwhile
   * are kept.
   */
  private fun onCanMakeDeposit(response: GetBalanceSummaryResponse): Single<InstantDepositRunner.Snapshot> {
    return snapshot.value!!
        .copy(
            state = InstantDepositRunner.InstantDepositState.CAN_MAKE_DEPOSIT,
            getBalanceSummaryResponse = response
        )
        .let { snapshot ->
          this.snapshot.accept(snapshot)
          Single.just(snapshot)
        }
  }

  /**
   * A Rejected reply keeps the server's own response and its eligibility details. A network error
   * or any other failure gets a locally built response carrying localized title and description
   * strings.
   */
  private fun onNotEligible(received: ReceivedResponse<GetBalanceSummaryResponse>): Single<InstantDepositRunner.Snapshot> {
    val updatedResponse = when (received) {
      is ReceivedResponse.Okay.Rejected -> received.response
      is ReceivedResponse.Error.NetworkError -> {
        createErrorResponse(
            com.squareup.common.strings.R.string.instant_deposits_network_error_title,
            com.squareup.common.strings.R.string.instant_deposits_network_error_message
        )
      }
      else -> {
        createErrorResponse(
            com.squareup.common.strings.R.string.instant_deposits_unavailable,
            com.squareup.common.strings.R.string.instant_deposits_unavailable_hint
        )
      }
    }

    // Network errors also end in NOT_ELIGIBLE; they differ from rejections only in the status text
    // inside the response.
    return snapshot.value!!
        .copy(
            state = InstantDepositRunner.InstantDepositState.NOT_ELIGIBLE,
            getBalanceSummaryResponse = updatedResponse
        )
        .let { snapshot ->
          this.snapshot.accept(snapshot)
          Single.just(snapshot)
        }
  }

  private fun onSendInstantDeposit(): Single<InstantDepositRunner.Snapshot> {
    // The unit token comes from the merchant location settings.
    val request = CreateTransferRequest(
        idempotence_key = UUID.randomUUID().toString(),
        amount = snapshot.value!!.maxDepositAmount(),
        balance_activity_type = BalanceActivityType.INSTANT_PAYOUT,
        unit_token = settings.getMerchantLocationSettings().token
    )

    return transfersService.createTransfer(request)
        .successOrFailure()
        .flatMap { instantDepositResult ->
          onInstantDepositMade.accept(Unit)
          when (instantDepositResult) {
            is SuccessOrFailure.HandleSuccess -> onDepositSucceeded(instantDepositResult.response)
            is SuccessOrFailure.ShowFailure -> onDepositFailed(instantDepositResult.received)
          }
        }
  }

  private fun onDepositSucceeded(response: CreateTransferResponse): Single<InstantDepositRunner.Snapshot> {
    return snapshot.value!!
        .copy(
            state = InstantDepositRunner.InstantDepositState.DEPOSIT_SUCCEEDED,
            transferResponse = response
        )
        .let { snapshot ->
          this.snapshot.accept(snapshot)
          Single.just(snapshot)
        }
  }

  /**
   * Rejected gives DEPOSIT_FAILED with the server's response; any other failure gives
   * SERVER_CALL_FAILED and keeps the previous transferResponse.
   */
  private fun onDepositFailed(received: ReceivedResponse<CreateTransferResponse>): Single<InstantDepositRunner.Snapshot> {
    val snapshot =
      when (received) {
        is ReceivedResponse.Okay.Rejected -> this.snapshot.value!!.copy(
            state = InstantDepositRunner.InstantDepositState.DEPOSIT_FAILED,
            transferResponse = received.response
        )

        else -> this.snapshot.value!!.copy(
            state = InstantDepositRunner.InstantDepositState.SERVER_CALL_FAILED
        )
      }
    this.snapshot.accept(snapshot)

    return Single.just(snapshot)
  }

  /**
   * Starts from the previous response, if any, so its other fields survive. It replaces
   * instant_deposit_details wholesale with a failed status and an UNKNOWN blocker, keeping only
   * the previous primary instrument.
   */
  private fun createErrorResponse(
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int
  ): GetBalanceSummaryResponse {
    val previousResponse = snapshot.value!!.getBalanceSummaryResponse
    val error = Status.Builder()
        .success(false)
        .localized_title(res.getString(titleResId))
        .localized_description(res.getString(descriptionResId))
        .build()

    // Example: a network error on the first load has no previous response, so the result holds
    // only the new details and their primary_instrument is null.
    return (previousResponse?.newBuilder() ?: GetBalanceSummaryResponse.Builder())
        .instant_deposit_details(
            InstantDepositDetails.Builder()
                .eligibility_status(error)
                .eligibility_blocker(EligibilityBlocker.UNKNOWN)
                .primary_instrument(previousResponse?.instant_deposit_details?.primary_instrument)
                .build()
        )
        .build()
  }
}
