package com.squareup.loyalty.enrollment

import android.os.Parcelable
import com.squareup.merchantimages.WorkflowMerchantImage
import kotlinx.parcelize.Parcelize

/**
 * The buyer's standing after the sale: points earned and held, rewards within reach, and sending
 * their status by text message.
 */
class LoyaltyEnrolledStatusScreen(
  val data: LoyaltyEnrolledStatusScreenData,
  val workflowMerchantImage: WorkflowMerchantImage?,
  val onNewSale: () -> Unit,
  val onSendMyStatus: () -> Unit,
  val onViewRewards: () -> Unit,
  val onSendMyStatusDialogDismissed: () -> Unit
) : LoyaltyEnrollmentScreen {

  /** What the enrolled status screen shows. */
  data class LoyaltyEnrolledStatusScreenData(
    val backgroundTheme: LoyaltyEnrollmentScreen.BackgroundTheme,
    val rewardProgressViewData: RewardProgressView.ViewData,
    val merchantName: String?,
    val merchantProfileImageUrl: String?,
    val pointsTotal: String?,
    val pointsEarned: String,
    /** The points earned, worded for the sent-status dialog. */
    val pointsEarnedDialogContent: String,
    val availableRewardTiers: List<AvailableRewardTiers>,
    val cashAppBannerState: CashAppBanner,
    val sendMyStatusState: SendMyStatusState,
    val receiptSent: LoyaltyEnrollmentScreen.ReceiptSent?,
    val newSaleText: String,
    /** Greets the buyer when the sale earned no points. */
    val welcomeBackText: String?
  )

  /** A row of the rewards pane: its title, or a reward the buyer can afford. */
  sealed class AvailableRewardTiers {
    data class Title(val rewardsPaneTitle: String) : AvailableRewardTiers()

    /** A reward tier: what it [cost]s and the reward's [name]. */
    data class RewardTier(
      val cost: String,
      val name: String
    ) : AvailableRewardTiers()
  }

  /** The Cash App banner: shown with its [text] (or [shortText] for small screens), or hidden. */
  sealed class CashAppBanner {
    data class Showing(
      val text: String,
      val shortText: String
    ) : CashAppBanner()

    object Hidden : CashAppBanner()
  }

  /** Sending the buyer their status by text message. */
  sealed class SendMyStatusState : Parcelable {
    /** Not offered: the buyer's phone is not known. */
    @Parcelize
    object Hidden : SendMyStatusState()

    /** Offered to the buyer of [phoneToken], the button reading [sendSmsStatus]. */
    @Parcelize
    data class Enabled(
      val phoneToken: String,
      val sendSmsStatus: String
    ) : SendMyStatusState()

    /** The status was sent; [smsStatusSent] tells so. */
    @Parcelize
    data class Sent(val smsStatusSent: String) : SendMyStatusState()

    /** The status was sent and the dialog telling so is up. */
    @Parcelize
    object ShowingSentDialog : SendMyStatusState()
  }
}
