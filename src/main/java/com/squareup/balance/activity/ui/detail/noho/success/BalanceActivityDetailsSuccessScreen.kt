package com.squareup.balance.activity.ui.detail.noho.success

import com.squareup.balance.activity.ui.common.Amount
import com.squareup.protos.bizbank.UnifiedActivity
import com.squareup.protos.bizbank.UnifiedActivityDetails
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Equality also compares the callback fields, so two screens built with fresh lambdas are never
 * equal, even when every shown value matches.
 */
data class BalanceActivityDetailsSuccessScreen(
  // The only text that should be shown in the AppBar.
  val title: TextModel<CharSequence>,
  // Merchant Image, either remote image or not available place holder
  val merchantImage: MerchantImage,
  // Activity Amount
  val amount: Amount,
  // The main description (first line of the balance activity details)
  val mainDescription: Description,
  // List of line items or pills.
  val itemizedDescriptions: List<Description>,
  // The footnote message at the bottom of the screen.
  val footnoteMessage: FootnoteMessage,
  // Whether expense info has been set.
  val expenseType: ExpenseType,
  // Show expense error if business expense specified but no category selected
  val displayExpenseTypeError: Boolean,
  // Signals whether we are updating categories and UI should be disabled during such updates
  val isUpdatingCategories: Boolean,
  // Clears error highlight when error is displayed once
  val onErrorDisplayed: () -> Unit,
  // Tap listener for the personal expense segment.
  val onPersonalExpenseTypeSelected: () -> Unit,
  // Tap listener for the business expense segment.
  val onBusinessExpenseTypeSelected: () -> Unit,
  // Navigate to the previous screen.
  val onBack: () -> Unit,
  // Open dialog with reward details.
  val onCommunityRewardTapped: (UnifiedActivityDetails.Modifier) -> Unit
) : LayerRendering {

  /** Represents a remote image or not available. Used for displaying the top icon. */
  sealed class MerchantImage {
    data class RemoteImage(val image: UnifiedActivity.MerchantImage) : MerchantImage()

    object NotAvailable : MerchantImage()
  }

  /**
   * Both kinds expose the same three members, so a list can mix line items and pills and be read
   * without checking the subtype.
   */
  sealed class Description {
    /**
     * Both subtypes default this to 10 when the caller gives none.
     */
    abstract val priority: Int
    abstract val text: TextModel<CharSequence>
    abstract val onClick: OnClick

    data class SimpleLineDescription(
      override val priority: Int = 10,
      override val text: TextModel<CharSequence>,
      override val onClick: OnClick = OnClick.NoAction
    ) : Description()

    data class PillDecorationDescription(
      override val priority: Int = 10,
      override val text: TextModel<CharSequence>,
      override val onClick: OnClick = OnClick.NoAction
    ) : Description()
  }

  sealed class OnClick {
    object NoAction : OnClick()

    /**
     * Holds a modifier of the same type that onCommunityRewardTapped accepts.
     */
    data class Reward(val modifier: UnifiedActivityDetails.Modifier) : OnClick()
  }

  sealed class FootnoteMessage {
    data class SimpleMessage(val message: TextModel<CharSequence>) : FootnoteMessage()

    object None : FootnoteMessage()
  }

  /**
   * Holds exactly one of three states, so both segments can never be marked at once.
   */
  sealed class ExpenseType {
    object PersonalSelected : ExpenseType()

    object BusinessSelected : ExpenseType()

    /**
     * Neither segment is selected.
     */
    object None : ExpenseType()
  }
}
