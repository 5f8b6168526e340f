/*
 * Turns a bizbank UnifiedActivity and its UnifiedActivityDetails into the parts of the Balance
 * activity detail screen: a title, a styled amount, an expense-type choice, description lines, a
 * footnote and a merchant image. Each public method reads only its arguments and the injected
 * formatters, date format and locale provider, and keeps no state between calls, so callers may
 * use them in any order. itemizedDescriptions does the most work: it builds a date line, a state
 * line, modifier lines and an optional gross-amount line, then orders them by priority. Several
 * methods use !! on activity_state or description, so those fields must be set.
 */
package com.squareup.balance.activity.ui.detail.noho

import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.common.Amount
import com.squareup.balance.activity.ui.common.shouldCrossOut
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.Description
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.ExpenseType
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.FootnoteMessage
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.FootnoteMessage.None
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.FootnoteMessage.SimpleMessage
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.MerchantImage
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.MerchantImage.NotAvailable
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.OnClick
import com.squareup.money.MoneyMath
import com.squareup.money.PositiveNegativeFormat
import com.squareup.protos.bizbank.UnifiedActivity
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.DECLINED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.DISPUTED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.DISPUTE_REVERSED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.DISPUTE_WON
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.INITIATED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.IN_REVERSAL
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.IN_REVIEW
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.PENDING
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.REFUNDED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.REVERSED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.SETTLED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.VOIDED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.WAITING_ON_EXTERNAL
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType.*
import com.squareup.protos.bizbank.UnifiedActivityDetails
import com.squareup.protos.bizbank.UnifiedActivityDetails.Modifier.ModifierType
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.MediumFormNoYear
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.ProtoTimes
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Map a [UnifiedActivity] into a [BalanceActivityDetailsSuccessScreen] for the detailed Balance
 * activity screen.
 */
class BalanceActivityDetailsScreenMapper @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  @PositiveNegativeFormat private val amountMoneyFormatter: Formatter<Money>,
  @MediumFormNoYear private val dateFormatter: DateFormat,
  private val locale: Provider<Locale>,
) {
  /**
   * Several types share a title: DIRECT_DEPOSIT_IN, DIRECT_DEPOSIT_IN_CHARGEBACK and
   * DEBIT_CARD_TRANSFER_IN all get title_debit_card_transfer_in. A null type, PAYROLL, the
   * balance-transfer types and BILL_PAYMENT get title_unknown. The when is an expression with a
   * null branch and no else, so a new ActivityType constant will not compile until it is given a
   * branch here.
   */
  fun actionBarTitle(unifiedActivity: UnifiedActivity): TextModel<CharSequence> {
    return ResourceString(
      when (unifiedActivity.activity_type) {
        CARD_PAYMENT -> R.string.title_card_payment
        PAYROLL_CANCELLATION -> R.string.title_payroll_cancellation
        ATM_WITHDRAWAL -> R.string.title_atm_withdrawal
        CARD_PROCESSING_SALES -> R.string.title_card_processing_sales
        CARD_PROCESSING_ADJUSTMENTS -> R.string.title_card_processing_adjustment
        CHECK_TRANSFER_IN -> R.string.title_check_transfer_in
        DIRECT_DEPOSIT_OUT -> R.string.title_direct_deposit_out
        DIRECT_DEPOSIT_IN, DIRECT_DEPOSIT_IN_CHARGEBACK, DEBIT_CARD_TRANSFER_IN ->
          R.string.title_debit_card_transfer_in
        INSTANT_TRANSFER_OUT -> R.string.title_instant_transfer_out
        STANDARD_TRANSFER_OUT -> R.string.title_standard_transfer_out
        PROMOTIONAL_REWARD -> R.string.title_promotional_reward
        CHECK_TRANSFER_IN_CHARGEBACK, DEBIT_CARD_PAY_IN_CHARGEBACK -> R.string.title_chargeback
        CAPITAL_LOAN -> R.string.title_capital_loan
        CAPITAL_LOAN_CANCELLATION -> R.string.title_capital_cancellation
        null, PAYROLL,
        UNKNOWN, BALANCE_TRANSFER_SFS_AND_BANKLIN, BALANCE_TRANSFER_OTHER, BALANCE_TRANSFER_OUT_BANKLIN_TO_SFS, BALANCE_TRANSFER_IN_SFS_TO_BANKLIN,
        BILL_PAYMENT -> R.string.title_unknown
      }
    )
  }

  /**
   * Figure out which style to give the amount based on its processing state and whether the amount
   * is positive or negative.
   */
  fun amount(unifiedActivity: UnifiedActivity): Amount {
    // The headline amount uses the @PositiveNegativeFormat formatter, while modifier and gross
    // amounts below use moneyFormatter.
    val amountText = amountMoneyFormatter.format(unifiedActivity.amount)
      .toString()
      .let(::FixedText)
    // Crossing out is checked before the sign, so a positive amount in a crossed-out state shows
    // as crossed out, not positive. A null activity_state throws NullPointerException here.
    return if (unifiedActivity.activity_state!!.shouldCrossOut()) {
      Amount.CrossedOutAmount(amountText)
    } else if (MoneyMath.isPositive(unifiedActivity.amount)) {
      Amount.PositiveAmount(amountText)
    } else {
      Amount.UndecoratedAmount(amountText)
    }
  }

  /**
   * Only card payments offer a business or personal choice, and an unset is_personal_expense
   * counts as business.
   */
  fun expenseType(
    unifiedActivity: UnifiedActivity,
    details: UnifiedActivityDetails
  ): ExpenseType {
    return if (unifiedActivity.activity_type == CARD_PAYMENT) {
      if (details.is_personal_expense == true) {
        ExpenseType.PersonalSelected
      } else {
        ExpenseType.BusinessSelected
      }
    } else {
      ExpenseType.None
    }
  }

  /**
   * Throws NullPointerException when description is null; the line gets the default priority of
   * 10.
   */
  fun mainDescription(activity: UnifiedActivity): Description {
    return activity.description!!
        .let(::FixedText)
        .let { Description.SimpleLineDescription(text = it) }
  }

  fun itemizedDescriptions(
    activity: UnifiedActivity,
    details: UnifiedActivityDetails
  ): List<Description> {
    // Lines are added in a fixed order and then passed to sortedBy, which is stable, so lines with
    // equal priority keep that order. Gross amount is 8, fee and cashback lines are 9, and date,
    // state and reward pills are 10. For example, an ATM fee with a gross amount yields gross,
    // fee, date, state.
    return mutableListOf<Description>().apply {
      // There is no date line when latest_event_at is null; the locale is read from the provider
      // on every call.
      activity.latest_event_at?.let { latestEventAt ->
        dateFormatter.format(ProtoTimes.asDate(latestEventAt, locale.get()))
            .let(::FixedText)
            .toSimpleDescription()
            .let(this::add)
      }
      toDescriptionText(activity.activity_state!!)
          .toSimpleDescription()
          .let(this::add)
      // Modifiers with a null type or a type outside SUPPORTED_MODIFIERS are dropped here rather
      // than shown.
      details.modifiers
          .filter { it.modifier_type != null }
          .filter {
            it.modifier_type != null && SUPPORTED_MODIFIERS.contains(it.modifier_type)
          }
          .map {
            // After the filters, every type reaching this when is in SUPPORTED_MODIFIERS. A type
            // added to that list without a branch here reaches the else and throws.
            when (it.modifier_type!!) {
              ModifierType.COMMUNITY_REWARD, ModifierType.GENERIC_REWARD -> {
                // Both reward types use the community reward strings. A null or empty amount
                // description selects the variant without an amount, and the pill's click carries
                // the whole modifier.
                val isAmountDescriptionEmpty = it.modifier_amount_description.isNullOrEmpty()

                if (!isAmountDescriptionEmpty) {
                  PhraseModel(R.string.modifier_community_reward)
                      .with("amount", it.modifier_amount_description!!)
                } else {
                  ResourceString(R.string.modifier_community_reward_empty)
                }
                  .toPillDescription(
                      onClick = OnClick.Reward(it)
                  )
              }
              // Fee and cashback lines get priority 9, so they sort ahead of the date and state
              // lines.
              ModifierType.ATM_WITHDRAWAL_FEE ->
                PhraseModel(R.string.modifier_atm_withdrawal_fee)
                    .with("amount", moneyFormatter.format(it.modifier_amount).toString())
                    .toSimpleDescription(priority = 9)
              ModifierType.INSTANT_TRANSFER_FEE ->
                PhraseModel(R.string.modifier_instant_transfer_fee)
                    .with("amount", moneyFormatter.format(it.modifier_amount).toString())
                    .toSimpleDescription(priority = 9)
              ModifierType.CASHBACK ->
                PhraseModel(R.string.modifier_cash_back)
                    .with("amount", moneyFormatter.format(it.modifier_amount).toString())
                    .toSimpleDescription(priority = 9)
              else -> throw IllegalStateException("Modifier type is not allowed")
            }
          }
          .let(this::addAll)

      // A gross-amount line is added only when gross_amount is set and one of the three modifier
      // types below is present; otherwise nothing is added.
      details.gross_amount?.let { grossAmount ->
        val configuredModifiersInActivityTypes =
          details.modifiers.filter {
            it.modifier_type != null
          }.map {
            it.modifier_type
          }

        // If several types are present, the first match wins: ATM fee, then instant transfer fee,
        // then cashback. Rewards alone give no gross line.
        val grossAmountRes: Int? = when {
          configuredModifiersInActivityTypes.contains(ModifierType.ATM_WITHDRAWAL_FEE) ->
            R.string.gross_amount_atm_withdrawal
          configuredModifiersInActivityTypes.contains(ModifierType.INSTANT_TRANSFER_FEE) ->
            R.string.gross_amount_instant_transfer_fee
          configuredModifiersInActivityTypes.contains(ModifierType.CASHBACK) ->
            R.string.gross_amount_cashback
          else -> null
        }

        // Priority 8 places the gross amount above every other line after sorting.
        if (grossAmountRes != null) {
          PhraseModel(grossAmountRes)
            .with("amount", moneyFormatter.format(grossAmount).toString())
          .toSimpleDescription(priority = 8)
          .let(this::add)
        }
      }
    }
        .sortedBy { it.priority }
  }

  /**
   * Conditions are tried in order and the first match wins. Check transfers show a footnote only
   * while INITIATED, card payments only while DISPUTED, and every other activity gets None.
   */
  fun footnoteMessage(activity: UnifiedActivity): FootnoteMessage {
    return when {
      activity.activity_type == CARD_PROCESSING_ADJUSTMENTS ->
        SimpleMessage(ResourceCharSequence(R.string.footnote_message_adjustments))
      activity.activity_type == CHECK_TRANSFER_IN
        && activity.activity_state == ActivityState.INITIATED -> {
        SimpleMessage(ResourceCharSequence(R.string.footnote_pending_check_transfer))
      }
      activity.activity_type == CARD_PAYMENT
        && activity.activity_state == ActivityState.DISPUTED ->
        SimpleMessage(ResourceCharSequence(R.string.footnote_pending_disputes))
      else -> None
    }
  }

  /**
   * A missing merchant_image becomes NotAvailable instead of a remote image.
   */
  fun merchantImage(activity: UnifiedActivity): MerchantImage {
    return activity
        .merchant_image
        ?.let(MerchantImage::RemoteImage)
        ?: NotAvailable
  }

  /**
   * The default priority of 10 puts a line after fee, cashback and gross lines.
   */
  private fun TextModel<CharSequence>.toSimpleDescription(priority: Int = 10): Description =
    Description.SimpleLineDescription(priority = priority, text = this)

  /**
   * Reward pills use this default of 10 as well, so they sort with the date and state lines.
   */
  private fun TextModel<CharSequence>.toPillDescription(priority: Int = 10, onClick: OnClick): Description =
    Description.PillDecorationDescription(priority = priority, text = this, onClick = onClick)

  /**
   * The when covers every ActivityState without an else, so a new state will not compile until it
   * is mapped. Five in-progress states share the pending text, and REVERSED shows as completed
   * like SETTLED.
   */
  private fun toDescriptionText(state: ActivityState): TextModel<CharSequence> {
    return when (state) {
      PENDING, IN_REVIEW, IN_REVERSAL, INITIATED, WAITING_ON_EXTERNAL -> R.string.state_pending
      SETTLED, REVERSED -> R.string.state_completed
      DECLINED -> R.string.state_declined
      DISPUTED -> R.string.state_disputed
      DISPUTE_WON -> R.string.state_dispute_won
      DISPUTE_REVERSED -> R.string.state_dispute_reversed
      REFUNDED -> R.string.state_refunded
      VOIDED -> R.string.state_voided
    }
        .let(::ResourceCharSequence)
  }

  /**
   * Membership in this list decides which modifier types itemizedDescriptions displays; list order
   * does not affect the output.
   */
  private companion object {
    val SUPPORTED_MODIFIERS = listOf(
      ModifierType.COMMUNITY_REWARD,
      ModifierType.ATM_WITHDRAWAL_FEE,
      ModifierType.INSTANT_TRANSFER_FEE,
      ModifierType.CASHBACK,
      ModifierType.GENERIC_REWARD,
    )
  }
}
