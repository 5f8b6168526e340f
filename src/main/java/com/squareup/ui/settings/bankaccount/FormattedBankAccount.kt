/*
 * Turns a bank account proto into display-ready values for a settings screen. Plain strings are
 * copied straight from the proto, while labels, the masked number, the status and the completion
 * date are kept as text models that only become text when evaluated against a Context. Every
 * property is computed once, in declaration order, during construction, so the private helpers run
 * inside the constructor and must read only constructor parameters and companion constants. The
 * verification state sets both the status color and whether a completion date appears.
 */
package com.squareup.ui.settings.bankaccount

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.squareup.CountryCode
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bankaccount.BankAccountVerificationState
import com.squareup.protos.common.time.DateTime
import com.squareup.settingsapplet.R
import com.squareup.text.Spannables
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.ProtoTimes
import java.text.DateFormat
import java.util.Locale
import kotlinx.parcelize.Parcelize

data class FormattedBankAccount(
  private val dateFormatter: DateFormat,
  private val countryCode: CountryCode,
  private val bankAccount: BankAccount,
  @StringRes private val titleId: Int
) {

  val title = ResourceString(titleId)

  val accountType: CharSequence = bankAccount.bank_name

  val accountHolderName: String = bankAccount.account_name

  /**
   * Only the account number suffix is stored, and it fills the account_number_suffix placeholder
   * of the masked-number phrase.
   */
  val accountNumber: TextModel<CharSequence> = PhraseModel(R.string.masked_numbers).with(
      "account_number_suffix", bankAccount.account_number_suffix
  )

  val verificationStatus: TextModel<CharSequence> = verificationStatus(bankAccount.verification_state)

  val primaryInstitutionNumberName: ResourceString = primaryInstitutionNumberName(countryCode)

  val primaryInstitutionNumber: String = bankAccount.primary_institution_number

  val secondaryInstitutionNumberName: ResourceString = secondaryInstitutionNumberName(countryCode)

  /**
   * A missing secondary number becomes an empty string. This matches the empty label that
   * secondaryInstitutionNumberName gives every country except CA and JP.
   */
  val secondaryInstitutionNumber: String = bankAccount.secondary_institution_number ?: ""

  val estimatedCompletionDate: TextModel<CharSequence> = estimatedCompletionDate(
      bankAccount.verification_state, bankAccount.verified_by
  )

  /**
   * Any state outside the six listed throws IllegalStateException. Because this runs during
   * construction, an unlisted state makes the whole object fail to build.
   */
  private fun verificationStatus(
    bankAccountVerificationState: BankAccountVerificationState
  ): TextModel<CharSequence> {
    // Pairs of (string resource, color resource); NONE means the text is shown uncolored.
    val resources = when (bankAccountVerificationState) {
      BankAccountVerificationState.AWAITING_DEBIT_AUTHORIZATION -> {
        R.string.awaiting_debit_authorization to com.squareup.marin.R.color.marin_orange
      }
      BankAccountVerificationState.AWAITING_EMAIL_CONFIRMATION -> {
        R.string.awaiting_email_confirmation to com.squareup.marin.R.color.marin_orange
      }
      BankAccountVerificationState.VERIFIED -> R.string.verified to NONE
      BankAccountVerificationState.VERIFICATION_CANCELED ->
        R.string.verification_canceled to com.squareup.marin.R.color.marin_red
      BankAccountVerificationState.VERIFICATION_IN_PROGRESS -> {
        R.string.verification_in_progress to com.squareup.marin.R.color.marin_orange
      }
      BankAccountVerificationState.FAILED ->
        com.squareup.common.strings.R.string.failed to com.squareup.marin.R.color.marin_red
      else -> throw IllegalStateException(
        "Unknown verification status $bankAccountVerificationState"
      )
    }

    val (stringResId, colorResId) = resources

    // VERIFIED is the only state paired with NONE, so it alone comes back as uncolored
    // ResourceString. Every other state gets a ColoredCharSequence in orange or red.
    return if (colorResId == NONE) {
      ResourceString(stringResId)
    } else {
      ColoredCharSequence(stringResId, colorResId)
    }
  }

  /**
   * A date appears only when both conditions hold. For example, a VERIFIED account with a
   * verifiedBy date, or an in-progress one without it, yields TextModel.empty.
   */
  private fun estimatedCompletionDate(
    bankAccountVerificationState: BankAccountVerificationState,
    verifiedBy: DateTime?
  ): TextModel<CharSequence> {
    return if (bankAccountVerificationState == BankAccountVerificationState.VERIFICATION_IN_PROGRESS &&
        verifiedBy != null
    ) {
      // The proto time is converted to a Date using Locale.US, then rendered with the injected
      // formatter.
      PhraseModel(R.string.estimated_completion_date)
          .with("date", dateFormatter.format(ProtoTimes.asDate(verifiedBy, Locale.US)))
    } else {
      TextModel.empty
    }
  }

  /**
   * Countries without a case here, such as US, fall back to the routing number label.
   */
  private fun primaryInstitutionNumberName(countryCode: CountryCode): ResourceString {
    @StringRes val stringId = when (countryCode) {
      CountryCode.AU -> com.squareup.country.resources.R.string.bsb_number
      CountryCode.CA -> com.squareup.country.resources.R.string.institution_number
      CountryCode.FR -> com.squareup.country.resources.R.string.bic
      CountryCode.JP -> com.squareup.country.resources.R.string.bank_code
      CountryCode.GB -> com.squareup.country.resources.R.string.sort_code
      else -> com.squareup.country.resources.R.string.routing_number
    }

    return ResourceString(stringId)
  }

  private fun secondaryInstitutionNumberName(countryCode: CountryCode): ResourceString {
    @StringRes val stringId = when (countryCode) {
      CountryCode.CA -> com.squareup.country.resources.R.string.transit_number
      CountryCode.JP -> com.squareup.country.resources.R.string.branch_code
      else -> com.squareup.common.strings.R.string.empty
    }

    return ResourceString(stringId)
  }

  /**
   * Holds only resource ids, so it can be parceled. The text and color are looked up only in
   * evaluate, using whichever Context is passed.
   */
  @Parcelize
  data class ColoredCharSequence(
    @StringRes val stringId: Int,
    @ColorRes val colorId: Int
  ) : TextModel<CharSequence> {
    override fun evaluate(context: Context): CharSequence {
      // The color id is resolved to a color value here, then applied as a foreground span to the
      // resolved string.
      val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, colorId))
      return Spannables.span(context.getText(stringId), colorSpan)
    }
  }

  companion object {
    /**
     * Used as the color half of a pair to mean that no color span should be applied.
     */
    private const val NONE = -1
  }
}
