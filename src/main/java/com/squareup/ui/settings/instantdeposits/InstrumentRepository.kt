/*
 * Requests the eligible instruments for four balance activity types at the merchant's current
 * location unit and maps the result into an Instruments state: a Failure carrying a factory-built
 * message, or a Success holding one Instrument per activity. Each Instrument takes its display
 * data from the first instrument the server lists for that activity, built differently for a card
 * or a bank account summary. Status text is a ColoredCharSequence, which stores only resource ids
 * and resolves text and color when evaluated with a Context.
 */
package com.squareup.ui.settings.instantdeposits

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.squareup.balance.core.server.transfers.TransfersService
import com.squareup.debitcard.cardDrawable
import com.squareup.debitcard.toCardBrand
import com.squareup.noho.NohoRow
import com.squareup.noho.NohoRow.Icon.SimpleIcon
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.protos.deposits.BalanceActivityType.DEBIT_CARD_PAY_IN
import com.squareup.protos.deposits.BalanceActivityType.INSTANT_PAYOUT
import com.squareup.protos.deposits.BalanceActivityType.SAME_DAY_PAYOUT
import com.squareup.protos.deposits.BalanceActivityType.STANDARD_SPEED_PAYOUT
import com.squareup.protos.deposits.BankAccountInfo.BankAccountState.ACTIVE
import com.squareup.protos.deposits.BankAccountInfo.BankAccountState.AWAITING_2FA_CONFIRMATION
import com.squareup.protos.deposits.BankAccountInfo.BankAccountState.FAILED
import com.squareup.protos.deposits.BankAccountInfo.BankAccountState.VERIFICATION_CANCELLED
import com.squareup.protos.deposits.BankAccountInfo.BankAccountState.VERIFICATION_IN_PROGRESS
import com.squareup.protos.deposits.EligibleInstrumentsForActivity
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.AvailableInstrumentAction
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.EligibleInstrumentActionState
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.EligibleInstrumentActionState.UNSUPPORTED
import com.squareup.protos.deposits.GetEligibleInstrumentsRequest.Builder
import com.squareup.protos.deposits.GetEligibleInstrumentsResponse
import com.squareup.protos.deposits.InstrumentView
import com.squareup.protos.ledger.service.GetInstantDepositAccountResponse.CardStatus
import com.squareup.protos.ledger.service.GetInstantDepositAccountResponse.CardStatus.VERIFIED
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessage.Parts
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settingsapplet.R
import com.squareup.common.strings.R as CommonStrings
import com.squareup.vectoricons.R as VectorIcons
import com.squareup.text.CardBrandResources
import com.squareup.text.Spannables
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.settings.instantdeposits.InstrumentRepository.InstrumentType.BANK_ACCOUNT
import com.squareup.ui.settings.instantdeposits.InstrumentRepository.InstrumentType.DEBIT_CARD
import com.squareup.ui.settings.instantdeposits.InstrumentRepository.Instruments.Failure
import com.squareup.ui.settings.instantdeposits.InstrumentRepository.Instruments.Success
import io.reactivex.Single
import javax.inject.Inject

/**
 * Retrieves instant deposits data from server and maps that data to local models
 */
class InstrumentRepository @Inject constructor(
  private val transfersService: TransfersService,
  private val settings: AccountStatusSettings,
  private val messageFactory: FailureMessageFactory
) {
  /**
   * getInstruments emits only Failure or Success; Loading is never created by this class.
   */
  sealed class Instruments {
    object Loading : Instruments()

    data class Failure(val failureMessage: FailureMessage) : Instruments()
    data class Success(
      val addMoneyInstrument: Instrument,
      val sameDayTransfersInstrument: Instrument,
      val nextBusDayTransfersInstrument: Instrument,
      val instantTransfersInstrument: Instrument
    ) : Instruments()
  }

  /**
   * Data, type and token describe only the first instrument listed for the activity, while
   * hasActiveInstrument looks at every listed instrument.
   */
  data class Instrument(
    val state: EligibleInstrumentActionState,
    val actions: List<AvailableInstrumentAction>,
    val data: InstrumentData?,
    val type: InstrumentType?,
    val token: String?,
    val hasActiveInstrument: Boolean
  ) {
    /**
     * An activity is shown unless the server reports UNSUPPORTED; hasInstrument is true only when
     * at least one instrument was listed, because data is null otherwise.
     */
    fun showInstrument(): Boolean = state != UNSUPPORTED
    fun hasInstrument(): Boolean = data != null
  }

  data class InstrumentData(
    val icon: NohoRow.Icon.SimpleIcon,
    val label: TextModel<CharSequence>,
    val description: TextModel<CharSequence>,
    val value: TextModel<CharSequence>,
    val suffix: String
  )

  /**
   * Holds resource ids rather than resolved text, so the model can be parcelled and later
   * evaluated against whichever Context is displaying it.
   */
  data class ColoredCharSequence(
    @StringRes val stringId: Int,
    @ColorRes val colorId: Int
  ) : TextModel<CharSequence>, Parcelable {
    /**
     * The foreground color span covers the whole resolved string.
     */
    override fun evaluate(context: Context): CharSequence =
      Spannables.span(context.getText(stringId), ForegroundColorSpan(ContextCompat.getColor(context, colorId)))

    override fun describeContents() = 0
    /**
     * The write order, stringId then colorId, must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(stringId)
      out.writeInt(colorId)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<ColoredCharSequence> =
        object : Parcelable.Creator<ColoredCharSequence> {
          override fun createFromParcel(parcel: Parcel): ColoredCharSequence {
            // Kotlin evaluates arguments left to right, so the first readInt becomes stringId and
            // the second colorId, matching writeToParcel.
            return ColoredCharSequence(parcel.readInt(), parcel.readInt())
          }

          override fun newArray(size: Int): Array<ColoredCharSequence?> = arrayOfNulls(size)
        }
    }
  }

  enum class InstrumentType {
    BANK_ACCOUNT, DEBIT_CARD
  }

  companion object {
    /**
     * Sent as the requested activity types; toInstrumentsSuccess later looks up each of these
     * four, so the response needs an entry for every one.
     */
    val ACTIVITY_TYPE = listOf(
        DEBIT_CARD_PAY_IN,
        SAME_DAY_PAYOUT,
        STANDARD_SPEED_PAYOUT,
        INSTANT_PAYOUT
    )
  }

  /**
   * The request is scoped to the merchant location token; successOrFailure splits the response
   * into HandleSuccess or ShowFailure, and the map turns each branch into the matching Instruments
   * state.
   */
  fun getInstruments(): Single<Instruments> {
    return transfersService.getEligibleInstruments(
        Builder()
            .activity_type(ACTIVITY_TYPE)
            .unit_token(settings.merchantLocationSettings.token)
            .build()
    )
        .successOrFailure()
        .map { response ->
          when (response) {
            is HandleSuccess -> toInstrumentsSuccess(response.response)
            is ShowFailure -> toInstrumentFailure(response)
          }
        }
  }

  /**
   * Each property is read from the response entry whose activity_type matches, for example
   * sameDayTransfersInstrument from the SAME_DAY_PAYOUT entry.
   */
  private fun toInstrumentsSuccess(response: GetEligibleInstrumentsResponse): Success {
    return Success(
        addMoneyInstrument = instrumentForActivityType(response, DEBIT_CARD_PAY_IN),
        sameDayTransfersInstrument = instrumentForActivityType(response, SAME_DAY_PAYOUT),
        nextBusDayTransfersInstrument = instrumentForActivityType(response, STANDARD_SPEED_PAYOUT),
        instantTransfersInstrument = instrumentForActivityType(response, INSTANT_PAYOUT)
    )
  }

  /**
   * The failure message uses load_deposits_error_title as its title, and the lambda supplies
   * default Parts for the response.
   */
  private fun toInstrumentFailure(response: SuccessOrFailure.ShowFailure<GetEligibleInstrumentsResponse>): Failure {
    return Failure(
        messageFactory.get(response, R.string.load_deposits_error_title) { Parts() }
    )
  }

  /**
   * first throws NoSuchElementException when no entry has the requested type; thrown inside the
   * Single's map, that becomes an error signal rather than a Failure state.
   */
  private fun instrumentForActivityType(
    response: GetEligibleInstrumentsResponse,
    activityType: BalanceActivityType
  ) = toInstrument(response.eligible_instruments_for_activity.first { it.activity_type == activityType })

  private fun toInstrument(eligibleInstrumentsForActivity: EligibleInstrumentsForActivity) =
    with(eligibleInstrumentsForActivity) {
      // This local shadows the instrument list of the receiver, which is why the list is reached
      // later as this.instrument.
      val instrument = instrument.firstOrNull()
      // A card summary takes precedence; otherwise the bank account summary is assumed present,
      // and the !! throws if the instrument has neither.
      val (instrumentData, instrumentType) = when {
        instrument == null -> null to null
        instrument.card_summary != null -> instrument.card_summary!!.toInstrumentData() to DEBIT_CARD
        else -> instrument.bank_account_summary!!.toInstrumentData() to BANK_ACCOUNT
      }
      Instrument(
          state = eligible_instrument_action_state!!,
          actions = available_action,
          data = instrumentData,
          type = instrumentType,
          token = instrument?.instrument_token,
          hasActiveInstrument = this.instrument.any {
            // A card counts as active only when VERIFIED and a bank account only when ACTIVE; an
            // entry without a card summary is treated as a bank account, and the !! throws if that
            // summary is missing too.
            if (it.card_summary != null) {
              it.card_summary!!.state == VERIFIED
            } else {
              it.bank_account_summary!!.state == ACTIVE
            }
          }
      )
    }

  /**
   * Bank name and account suffix are required here; the !! throws if either is null.
   */
  private fun InstrumentView.BankAccountSummary.toInstrumentData(): InstrumentData = InstrumentData(
      icon = SimpleIcon(VectorIcons.drawable.sq_product_capital_24),
      label = FixedText(bank_name!!),
      description = PhraseModel(R.string.masked_account_number_suffix).with("account_number_suffix", account_number_suffix!!),
      value = when (state) {
        AWAITING_2FA_CONFIRMATION -> ColoredCharSequence(R.string.awaiting_email_confirmation, R.color.instrument_state_warning)
        VERIFICATION_IN_PROGRESS -> ColoredCharSequence(R.string.verification_in_progress, R.color.instrument_state_warning)
        FAILED -> ColoredCharSequence(CommonStrings.string.failed, R.color.instrument_state_critical)
        VERIFICATION_CANCELLED -> ColoredCharSequence(R.string.verification_canceled, R.color.instrument_state_critical)
        else -> TextModel.empty
      },
      suffix = account_number_suffix!!
  )

  /**
   * Brand and pan suffix are required; the brand picks both the icon drawable and the brand name
   * resource inserted into the linked-card hint.
   */
  private fun InstrumentView.CardSummary.toInstrumentData(): InstrumentData = InstrumentData(
      icon = SimpleIcon(cardDrawable(brand!!)),
      label = ResourceString(R.string.debit_card),
      description = PhraseModel(CommonStrings.string.instant_deposits_linked_card_hint)
          .with("card_brand", CardBrandResources.forBrand(brand!!.toCardBrand()).brandNameId)
          .with("card_suffix", pan_suffix!!),
      value = when (state) {
        CardStatus.FAILED -> ColoredCharSequence(R.string.instant_deposits_card_failed, R.color.instrument_state_critical)
        CardStatus.VERIFICATION_PENDING -> ColoredCharSequence(R.string.instant_deposits_pending_verification, R.color.instrument_state_warning)
        CardStatus.VERIFICATION_EXPIRED -> ColoredCharSequence(R.string.instant_deposits_link_expired, R.color.instrument_state_critical)
        else -> TextModel.empty
      },
      suffix = pan_suffix!!
  )
}
