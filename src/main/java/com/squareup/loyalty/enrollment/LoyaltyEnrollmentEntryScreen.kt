package com.squareup.loyalty.enrollment

import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * Asks the buyer to enroll with their phone number: [onCheckIn] signs up with the phone, [onNoThanks]
 * declines, [onNewSale] leaves for a new sale.
 */
class LoyaltyEnrollmentEntryScreen(
  val data: LoyaltyEnrollmentEntryScreenData,
  val workflowMerchantImage: WorkflowMerchantImage?,
  val phoneText: WorkflowEditableText,
  val onNewSale: () -> Unit,
  val onNoThanks: () -> Unit,
  val onCheckIn: (PhoneType) -> Unit,
  val onCheckboxToggled: (Boolean) -> Unit,
  val onViewRewardTerms: () -> Unit
) : LoyaltyEnrollmentScreen {

  /**
   * The texts of the screen, the terms of service to show, the phone the sale already knows
   * ([prefilledPhone]) and whether signing up is possible yet.
   */
  data class LoyaltyEnrollmentEntryScreenData(
    val backgroundTheme: LoyaltyEnrollmentScreen.BackgroundTheme,
    val merchantName: String?,
    val merchantProfileImageUrl: String?,
    val title: String,
    val subtitle: String,
    val termsOfService: TermsOfServiceData,
    val newSaleText: String,
    val phoneTextHint: String,
    val signUpText: String,
    val noThanksText: String,
    val prefilledPhone: PhoneType.PrefilledPhone?,
    val checkInButtonEnabled: Boolean,
    val receiptSent: LoyaltyEnrollmentScreen.ReceiptSent?,
    val viewRewardTermsButton: ViewRewardTermsButton
  ) {

    /** How the terms of service are shown. */
    sealed class TermsOfServiceData {
      /** As a block of [text] under the form. */
      data class BlockTextData(val text: String) : TermsOfServiceData()

      /** As a consent checkbox, with [middleText] between it and the form. */
      data class CheckboxWithMiddleTextData(
        val isChecked: Boolean,
        val checkboxText: String,
        val middleText: String
      ) : TermsOfServiceData()
    }

    /** The button that opens the reward terms. */
    sealed class ViewRewardTermsButton {
      data class Enabled(val text: String) : ViewRewardTermsButton()

      object Gone : ViewRewardTermsButton()
    }
  }
}
