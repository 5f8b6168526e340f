package com.squareup.checkoutflow.core.selectpaymentmethod

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.marketfont.MarketFont
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.common.Money
import com.squareup.util.Res
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Sink

/** The select method screens: the tenders the seller may take the payment with. */
object SelectMethod {

  /** A screen of [key] showing [data]; its events go to [sink]. */
  @JvmStatic
  fun createScreen(
    key: Screen.Key<ScreenData, Event>,
    data: ScreenData,
    sink: Sink<Event>
  ): Screen<ScreenData, Event> = Screen(
    key,
    data,
    object : WorkflowInput<Event> {
      override fun sendEvent(event: Event) = sink.send(event)
    }
  )

  /** What the seller did on the screens. */
  sealed class Event {
    object BackPressed : Event()
    object CashSelected : Event()
    object CardOnFileSelected : Event()
    object CustomerCardOnFileSelected : Event()
    object GiftCardSelected : Event()
    object GiftCardOnFileSelected : Event()
    object AddGiftCardSelected : Event()
    object ManualCardSelected : Event()
    object ManualGiftCardSelected : Event()
    object ThirdPartyCardSelected : Event()
    object InvoiceSelected : Event()
    object ContactlessSelected : Event()
    object RecordFullyCompedPayment : Event()
    object RetryContactless : Event()
    object SecondaryTendersSelected : Event()

    /** A quick cash button: the buyer handed over [quickCash]. */
    data class QuickCashTenderReceived(val quickCash: Money) : Event()

    /** The seller asked to charge [amount] to the card on file [instrumentToken]. */
    data class ConfirmChargeCardOnFile(
      val amount: Money,
      val instrumentToken: String,
      val cardNameAndNumber: String
    ) : Event()

    /** The seller chose the tender option [tenderOption]. */
    data class TenderOptionSelection(val tenderOption: TenderOption.TenderOptionKey) : Event()

    /** The seller chose the other tender [legacyTender], titled [title]. */
    data class OtherTenderSelected(
      val legacyTender: TenderSettings.Tender,
      val title: String
    ) : Event()
  }

  /** Whether the split tender button shows, and whether it can be pressed. */
  enum class SplitTenderState {
    HIDDEN,
    DISABLED,
    NORMAL
  }

  /**
   * A text of the screens: [text] as given, or the string [resId] (with [value] put under [key]
   * when [key] is set); shown in [color] and [weight] with [visibility]; [action] runs on a tap.
   */
  class TextData(
    @StringRes val resId: Int,
    val value: String?,
    val key: String?,
    @ColorRes val color: Int,
    val weight: MarketFont.Weight,
    val visibility: Int,
    val action: (() -> Unit)?,
    val enabled: Boolean,
    val text: String?
  ) {
    fun string(res: Res): String = when {
      text != null -> text
      resId == 0 -> ""
      key != null -> res.phrase(resId).put(key, value ?: "").format().toString()
      else -> res.getString(resId)
    }

    companion object {
      /** No text: the view is hidden. */
      @JvmStatic
      fun empty(): TextData =
        TextData(0, null, null, 0, MarketFont.Weight.DEFAULT, View.GONE, null, false, null)
    }
  }

  /** A row of the tenders. */
  sealed class TenderViewData {
    abstract val enabled: Boolean
    abstract val title: TextData

    /** A row with an optional value text; [action] runs on a tap. */
    class LegacyTenderViewData(
      override val enabled: Boolean,
      optionTitle: TextData,
      optionValue: TextData?,
      onClick: (() -> Unit)?,
      hasCustomerCardsOnFile: Boolean = false,
      hasQuickCash: Boolean = false,
      hasGiftCard: Boolean = false
    ) : TenderViewData() {
      override val title: TextData = optionTitle
      val value: TextData? = optionValue
      val action: (() -> Unit)? = onClick

      /** The row shows the customer's cards on file to pick from. */
      val creditCardOnFileTender: Boolean = hasCustomerCardsOnFile

      /** The row shows the quick cash buttons. */
      val quickCashTender: Boolean = hasQuickCash

      /** The row shows the customer's gift cards on file to pick from. */
      val giftCardsOnFileTender: Boolean = hasGiftCard
    }

    /** A row with an action button labeled [actionString]; [action] runs on a tap. */
    class PrimaryActionTenderViewData(
      override val enabled: Boolean,
      optionTitle: TextData,
      text: String,
      onClick: () -> Unit
    ) : TenderViewData() {
      override val title: TextData = optionTitle
      val actionString: String = text
      val action: () -> Unit = onClick
    }
  }

  /** Whether the screen shows an icon of the payment types the readers take. */
  sealed class PaymentTypeIconState {
    object NoPaymentTypeIcon : PaymentTypeIconState()

    class ShowPaymentTypeIcon(val paymentTypeIcon: PaymentTypeIcon) : PaymentTypeIconState() {
      /** The icon's drawable [id]. */
      sealed class PaymentTypeIcon {
        @get:DrawableRes abstract val id: Int

        /** The animated drawable [id]. */
        class AnimatedPaymentTypeIcon(@DrawableRes override val id: Int) : PaymentTypeIcon()
      }
    }
  }

  /** What the screens show. */
  class ScreenData(
    val amountDue: Money,
    val totalAmountDue: Money,
    val isSplitTenderPayment: Boolean,
    val splitTenderButtonLabel: TextData,
    val isPaymentInCardRange: Boolean,
    val isPaymentInGiftCardRange: Boolean,
    val splitTenderState: SplitTenderState,
    val primaryTenderViewData: List<TenderViewData>,
    val secondaryTenderViewData: List<TenderViewData>,
    val actionablePromptText: TextData,
    val paymentPromptText: TextData,
    val quickCashOptions: List<Money>,
    val creditCardOptions: List<CardOnFileSummary>,
    val giftCardOptions: List<CardOnFileSummary>,
    val isTablet: Boolean,
    val disableQuickCashOptions: Boolean,
    val currentSplitNumber: Long,
    val totalSplits: Long,
    val primaryTutorialString: String,
    val paymentTypeIconState: PaymentTypeIconState
  )
}
