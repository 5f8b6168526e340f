/*
 * Decides whether add money can be offered and builds its props from a balance summary and an
 * optional balance status. Debit-card eligibility comes from the summary's DEBIT_CARD_PAY_IN
 * details plus a feature flag, and it is required: without it no props are built. Check-deposit
 * info is optional. It needs the status response, a device-side availability check and valid
 * CHECK_PAY_IN details. Eligibility entries are looked up by activity type, and the first match
 * wins.
 */
package com.squareup.balance.transferin

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkdeposit.CheckDepositAvailability
import com.squareup.dagger.ActivityScope
import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.deposits.BalanceActivityType
import com.squareup.protos.client.deposits.CardInfo
import com.squareup.protos.client.deposits.EligibilityDetails
import com.squareup.protos.client.deposits.GetBalanceSummaryResponse
import com.squareup.protos.client.instantdeposits.EligibilityBlocker
import com.squareup.protos.deposits.GetBalanceStatusResponse
import com.squareup.settings.server.Features
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealAddMoneyEligibility @Inject constructor(
  private val checkDepositAvailability: CheckDepositAvailability,
  private val features: Features
) : AddMoneyEligibility {

  override fun isEligibleForAddMoney(balanceSummaryResponse: GetBalanceSummaryResponse): Boolean =
    isEligibleForDebitCardDeposit(balanceSummaryResponse)

  override fun buildAddMoneyProps(
    balanceSummaryResponse: GetBalanceSummaryResponse,
    balanceStatusResponse: GetBalanceStatusResponse?
  ): AddMoneyProps? {
    // The elvis return makes the whole result null when debit-card info is missing, even if check
    // deposit would qualify. Check-deposit info alone may be null.
    return AddMoneyProps(
        buildDebitCardInfo(balanceSummaryResponse) ?: return null,
        buildCheckDepositInfo(balanceSummaryResponse, balanceStatusResponse)
    )
  }

  private fun buildDebitCardInfo(balanceSummaryResponse: GetBalanceSummaryResponse): DebitCardInfo? {
    val eligibility = getDebitCardPayInEligibility(balanceSummaryResponse) ?: return null

    // Repeats the flag and blocker checks. Only the blockers handled below reach the when, with
    // min and max present, and a null blocker passes only when a linked card exists.
    return if (isEligibleForDebitCardDeposit(balanceSummaryResponse)) {
      DebitCardInfo(
          linkedCardInfo = when (eligibility.blocker) {
            null -> LinkedCardInfo.AvailableCard(cardInfo = balanceSummaryResponse.linked_card!!)
            EligibilityBlocker.UNVERIFIED_FUNDING_SOURCE -> LinkedCardInfo.PendingVerificationCard
            EligibilityBlocker.NO_FUNDING_SOURCE -> LinkedCardInfo.NoLinkedCard
            // Over the daily limit, the card still counts as available. The limit shows up as a
            // zero maximum below.
            EligibilityBlocker.OVER_DAILY_DEPOSIT_LIMIT -> LinkedCardInfo.AvailableCard(
                cardInfo = balanceSummaryResponse.linked_card!!
            )
            else -> error("Unknown blocker: ${eligibility.blocker}")
          },
          minAllowedAmount = eligibility.min_amount,
          maxAllowedAmount = MoneyBuilder.of(
              if (eligibility.blocker == EligibilityBlocker.OVER_DAILY_DEPOSIT_LIMIT) 0L else eligibility.max_amount.amount,
              eligibility.max_amount.currency_code
          )
      )
    } else {
      null
    }
  }

  private fun buildCheckDepositInfo(
    balanceSummaryResponse: GetBalanceSummaryResponse,
    balanceStatusResponse: GetBalanceStatusResponse?
  ): CheckDepositInfo? {
    // The blocker is copied through, so over-limit blockers still yield info with their min and
    // max.
    return checkDepositEligibility(balanceSummaryResponse, balanceStatusResponse)?.let {
      CheckDepositInfo(
          blocker = it.blocker,
          minAllowedAmount = it.min_amount,
          maxAllowedAmount = it.max_amount
      )
    }
  }

  private fun checkDepositEligibility(
    balanceSummaryResponse: GetBalanceSummaryResponse,
    balanceStatusResponse: GetBalanceStatusResponse?
  ): EligibilityDetails? {

    // Without a status response, check deposit is never offered.
    if (balanceStatusResponse == null) return null

    // Because && short-circuits, isAvailable() is consulted only when the status lists both
    // CHECK_PAY_IN and DEBIT_CARD_PAY_IN.
    val checkDepositIsAvailable =
      isCheckDepositAvailable(balanceStatusResponse) && checkDepositAvailability.isAvailable()
    val eligibility = getCheckDepositEligibility(balanceSummaryResponse)

    return if (checkDepositIsAvailable && isEligibleForCheckDeposit(balanceSummaryResponse)) {
      eligibility
    } else {
      null
    }
  }

  private fun isEligibleForDebitCardDeposit(balanceSummaryResponse: GetBalanceSummaryResponse): Boolean {
    return features.isEnabled(Features.Feature.DEPOSITS_ALLOW_ADD_MONEY) &&
        allowAddMoney(balanceSummaryResponse)
  }

  private fun isEligibleForCheckDeposit(balanceSummaryResponse: GetBalanceSummaryResponse): Boolean {
    return isValidEligibility(getCheckDepositEligibility(balanceSummaryResponse)

    )
  }

  /**
   * Valid details carry both min and max. A blocker is tolerated only if it is
   * OVER_DAILY_DEPOSIT_LIMIT or OVER_DEPOSIT_LIMIT, so UNVERIFIED_FUNDING_SOURCE, for example,
   * fails.
   */
  private fun isValidEligibility(eligibility: EligibilityDetails?): Boolean {
    if (eligibility == null) return false

    if (eligibility.min_amount == null) return false

    if (eligibility.max_amount == null) return false

    if (eligibility.blocker == null) return true

    return eligibility.blocker == EligibilityBlocker.OVER_DAILY_DEPOSIT_LIMIT ||
        eligibility.blocker == EligibilityBlocker.OVER_DEPOSIT_LIMIT
  }

  private fun allowAddMoney(balanceSummaryResponse: GetBalanceSummaryResponse): Boolean {
    val addMoneyEligibilityDetails =
      getDebitCardPayInEligibility(balanceSummaryResponse) ?: return false

    // Unlike check deposit, missing or unverified funding sources pass here. These cases still
    // produce DebitCardInfo with NoLinkedCard or PendingVerificationCard.
    return isAllowedBlockerForAddMoney(
        addMoneyEligibilityDetails.blocker, balanceSummaryResponse.linked_card
    ) &&
        addMoneyEligibilityDetails.min_amount != null &&
        addMoneyEligibilityDetails.max_amount != null
  }

  private fun isAllowedBlockerForAddMoney(
    blocker: EligibilityBlocker?,
    linkedCard: CardInfo?
  ): Boolean {
    // A null blocker alone is not enough: a linked card must also exist, because
    // buildDebitCardInfo dereferences it in that case.
    return (blocker == null && linkedCard != null) ||
        blocker == EligibilityBlocker.UNVERIFIED_FUNDING_SOURCE ||
        blocker == EligibilityBlocker.NO_FUNDING_SOURCE ||
        blocker == EligibilityBlocker.OVER_DAILY_DEPOSIT_LIMIT
  }

  private fun getDebitCardPayInEligibility(debitCardPayInEligibility: GetBalanceSummaryResponse): EligibilityDetails? {
    // With duplicate entries, the first one wins. No matching entry gives null, which makes the
    // debit-card path ineligible.
    return debitCardPayInEligibility.eligibility_details.firstOrNull {
      it.balance_activity_type == BalanceActivityType.DEBIT_CARD_PAY_IN
    }
  }

  private fun getCheckDepositEligibility(checkDepositEligibility: GetBalanceSummaryResponse): EligibilityDetails? {
    return checkDepositEligibility.eligibility_details.firstOrNull {
      it.balance_activity_type == BalanceActivityType.CHECK_PAY_IN
    }
  }

  private fun isCheckDepositAvailable(balanceStatusResponse: GetBalanceStatusResponse): Boolean {
    // Uses the status proto's own BalanceActivityType enum, not the imported summary one. Both
    // activities must be listed for check deposit to count as available.
    return balanceStatusResponse.eligible_balance_activity.contains(
        com.squareup.protos.deposits.BalanceActivityType.CHECK_PAY_IN
    ) && balanceStatusResponse.eligible_balance_activity.contains(
        com.squareup.protos.deposits.BalanceActivityType.DEBIT_CARD_PAY_IN
    )
  }
}
