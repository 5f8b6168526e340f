/*
 * Builds everything the select-payment-method screen shows: the list of tender rows, the reader
 * prompt line, the tappable contactless prompt and an optional payment-type icon. tenderViewData
 * turns each TenderOption into a row. Keyed options get their title, enabled state and value from
 * strategies in tenderOptionMap. Legacy options go through one branch per tender type, and an
 * optional contactless row is placed first. paymentPromptText and actionablePromptText each choose
 * one TextData through an ordered chain of checks on amount range, connectivity, offline mode and
 * reader capabilities. The class holds no mutable state of its own and reads settings, device and
 * offline status through getters on every call. Row and prompt clicks only send SelectMethod
 * events to the caller's sink. paymentPromptText takes the rows tenderViewData produced, so the
 * rows are built first.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.CountryCode
import com.squareup.CountryCode.JP
import com.squareup.analytics.Analytics
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_ECR_TAP
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_EXTERNAL_TAP_AND_HAS_SS
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_SWIPE
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.OtherTenderSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.TenderOptionSelection
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.PaymentTypeIconState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.PaymentTypeIconState.NoPaymentTypeIcon
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.TenderViewData.LegacyTenderViewData
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.TenderViewData.PrimaryActionTenderViewData
import com.squareup.checkoutflow.core.selectpaymentmethod.impl.R
import com.squareup.checkoutflow.customercheckout.BuyerCheckoutTenderOptionFactory
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.DisplayData
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderOptionValue.TenderOptionActionValue
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderOptionValue.TenderOptionLabelValue
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketFont.Weight.MEDIUM
import com.squareup.money.MoneyMath
import com.squareup.money.QuickCashCalculator
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.SwedishRounding
import com.squareup.payment.offline.OfflineModeCanBeOffered
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.client.devicesettings.TenderSettings.TenderType.CARD
import com.squareup.protos.client.devicesettings.TenderSettings.TenderType.CARD_ON_FILE
import com.squareup.protos.client.devicesettings.TenderSettings.TenderType.CASH
import com.squareup.protos.client.devicesettings.TenderSettings.TenderType.GIFT_CARD
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tenderpayment.TenderSettingsManager
import com.squareup.tenderpayment.TenderSettingsManager.TenderAvailability.ALWAYS
import com.squareup.tenderpayment.TenderSettingsManager.TenderAvailability.OFFLINE
import com.squareup.tenderpayment.TenderSettingsManager.TenderAvailability.ONLINE_ONLY
import com.squareup.text.Formatter
import com.squareup.ui.buyercart.R.color.title_color
import com.squareup.ui.buyercart.R.color.title_color_disabled
import com.squareup.util.Device
import com.squareup.workflow1.Sink
import javax.inject.Inject

class SelectMethodWorkflowRenderer @Inject constructor(
  private val quickCashCalculator: QuickCashCalculator,
  private val moneyFormatter: Formatter<Money>,
  private val settings: AccountStatusSettings,
  private val device: Device,
  private val tenderOptionMap: TenderOptionMap,
  private val analytics: Analytics,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val buyerCheckoutTenderOptionFactory: BuyerCheckoutTenderOptionFactory,
  private val customerManagementSettings: CustomerManagementSettings,
  private val offlineModeCanBeOffered: OfflineModeCanBeOffered
) {

  /**
   * Read on every access. getQuickCashAmounts returns an empty list when this is false, so on
   * phones the cash row always gets a direct click handler.
   */
  private val isTablet get() = device.isTablet()

  /**
   * Gates the offline prompts in paymentPromptText and actionablePromptText once the device is not
   * both connected and out of offline mode.
   */
  private val isStoreAndForwardEnabled get() = settings.storeAndForwardSettings.isStoreAndForwardEnabled

  /**
   * Used by paymentPromptText and actionablePromptText. tenderViewData has a parameter of the same
   * name that shadows this property, so the rows follow the caller's value instead.
   */
  private val isInOfflineMode get() = offlineModeMonitor.isInOfflineMode

  /**
   * Nullable offline single-transaction limit, read fresh each time. paymentIsAboveOfflineMaximum
   * treats null as having no limit.
   */
  private val transactionOfflineMaximum
    get() = settings.storeAndForwardSettings.singleTransactionLimit

  /**
   * Only SUPPORTS_ECR_TAP produces an icon, the animated NFC circle. Every other set of
   * capabilities, including an empty set, gives NoPaymentTypeIcon.
   */
  internal fun getPaymentTypeIconState(
    readerCapabilities: Set<ConnectedReaderCapabilities>
  ): PaymentTypeIconState {
    return when {
      readerCapabilities.contains(SUPPORTS_ECR_TAP) -> {
        PaymentTypeIconState.ShowPaymentTypeIcon(
          PaymentTypeIconState.ShowPaymentTypeIcon.PaymentTypeIcon.AnimatedPaymentTypeIcon(
            com.squareup.vectoricons.R.drawable.anim_nfc_circle
          )
        )
      }
      else -> NoPaymentTypeIcon
    }
  }

  /**
   * Maps each tender option to one row and keeps the input order. When showContactless is true,
   * the contactless row is placed before all of them. A legacy tender whose type has no branch
   * below throws IllegalStateException while the list is being built, not when a row is tapped.
   */
  @Suppress("LongParameterList")
  internal fun tenderViewData(
    sink: Sink<SelectMethod.Event>,
    tenders: List<TenderOption>,
    displayedAmount: Money,
    isConnectedToNetwork: Boolean,
    showContactless: Boolean,
    hasCustomer: Boolean,
    hasSplitTender: Boolean,
    hasFulfillmentCreationDetails: Boolean,
    hasExchange: Boolean,
    hasGiftCardOnFile: Boolean,
    isInOfflineMode: Boolean,
    isTakingPaymentForInvoice: Boolean,
    cashAppBuyerDisplay: String?,
    transactionMaximum: Money,
    transactionMinimum: Money,
    invoicingSupported: Boolean
  ): List<SelectMethod.TenderViewData> {

    val selectableTenders = tenders.map { tenderOption ->
      when (tenderOption) {
        is TenderOption.TenderOptionKey -> {
          // For keyed options, the definition supplies the analytics tap name plus three
          // strategies. All three are evaluated against the same DisplayData snapshot, so title,
          // enabled state and value always agree.
          val tenderOptionDefinition = tenderOptionMap.getTenderOption(tenderOption)

          val target = tenderOptionDefinition.tapName
          val titleStrategy = tenderOptionDefinition.titleStrategy
          val enabledStrategy = tenderOptionDefinition.isEnabledStrategy
          val valueStrategy = tenderOptionDefinition.valueStrategy

          // A new snapshot is built for each option, so offlineModeCanBeOffered.value() is read
          // once per keyed option rather than once per call.
          val displayData = DisplayData(
            displayedAmount, hasSplitTender, isConnectedToNetwork, isInOfflineMode,
            isTakingPaymentForInvoice, cashAppBuyerDisplay, transactionMaximum, transactionMinimum,
            offlineModeCanBeOffered.value()
          )
          val title = titleStrategy.invoke(displayData)
          val isEnabled = enabledStrategy.invoke(displayData)

          // Passes resource id 0 and puts the strategy's string in the last argument, the slot
          // legacy rows use for literal titles such as other-tender names. Only the colour depends
          // on isEnabled.
          val optionTitle = SelectMethod.TextData(
            0, null, null,
            if (isEnabled) title_color else title_color_disabled,
            MarketFont.Weight.DEFAULT, 0, null, isEnabled, title
          )

          // Logs the tap under the definition's tap name before sending the selection event, which
          // carries the original key so the receiver can resolve the same definition.
          val onClickAction = {
            analytics.logTap(target)
            sink.send(TenderOptionSelection(tenderOption))
          }

          // The value decides the row shape. An action value gives a PrimaryActionTenderViewData
          // showing the action text. A label value gives a legacy row with a second text line
          // coloured like the title. Any other value gives a legacy row with no value.
          when (val value = valueStrategy.invoke(displayData)) {
            is TenderOptionActionValue -> {
              PrimaryActionTenderViewData(
                enabled = isEnabled,
                optionTitle = optionTitle,
                text = value.text,
                onClick = onClickAction
              )
            }
            else -> {
              val optionalValue = when (value) {
                is TenderOptionLabelValue -> {
                  SelectMethod.TextData(
                    0, null, null,
                    if (isEnabled) title_color else title_color_disabled,
                    MarketFont.Weight.DEFAULT, 0, null, isEnabled, value.text
                  )
                }
                else -> null
              }
              LegacyTenderViewData(
                enabled = isEnabled,
                optionTitle = optionTitle,
                optionValue = optionalValue,
                onClick = onClickAction,
                hasCustomerCardsOnFile = false,
                hasQuickCash = false,
                hasGiftCard = false
              )
            }
          }
        }
        is TenderOption.LegacyTenderOption -> {
          // Legacy rows start from a connectivity-based enabled state. Each tender type may then
          // disable the row, pick a title resource, and either set a click handler or set one of
          // the has* flags with a null click.
          var hasQuickCash = false
          val legacyTender = tenderOption.legacyTender
          // For example, connected with offline mode on: ALWAYS stays true, OFFLINE is true,
          // ONLINE_ONLY is false. Disconnected with offline mode off leaves only ALWAYS enabled.
          var isEnabled: Boolean =
            when (TenderSettingsManager.supportedConnectivityModes(legacyTender)) {
              ALWAYS -> true
              OFFLINE -> isInOfflineMode || isConnectedToNetwork
              ONLINE_ONLY -> !isInOfflineMode && isConnectedToNetwork
            }
          // Declared without a value, so every tender-type branch must assign both this and
          // onClick. The compiler's definite-assignment check enforces that, and the else branch
          // throws instead.
          var optionTitle: Int
          // Stays null for every type except non-card other tenders, whose display name is looked
          // up in the payment settings.
          var title: String? = null
          var onClick: (() -> Unit)?
          var hasCustomerCardsOnFile = false

          var hasGiftCard = false
          // The title can be shown as disabled while the row itself stays enabled.
          var showEnabledColor = true
          // LEGACY_OTHER is matched by reference (===), then told apart by
          // legacy_other_tender_type_id. The third-party card id gets its own title and event.
          if (legacyTender.tender_type === TenderSettingsManager.LEGACY_OTHER) {
            if (legacyTender.legacy_other_tender_type_id == TenderSettingsManager.THIRD_PARTY_CARD.legacy_other_tender_type_id) {
              optionTitle = R.string.record_card_payment
              onClick = { sink.send(SelectMethod.Event.ThirdPartyCardSelected) }
            } else {
              // Only the check tender is disabled on a zero amount, and its click handler is still
              // set. Other other-tender types ignore the amount.
              if (legacyTender.legacy_other_tender_type_id == TenderSettingsManager.CHECK.legacy_other_tender_type_id) {
                val isZeroTransition = MoneyMath.isZero(displayedAmount)
                if (isZeroTransition) {
                  isEnabled = false
                }
              }
              optionTitle = 0
              // The name is looked up by the tender's legacy id. The click handler asserts it with
              // !!, so it relies on the map having an entry for that id.
              title =
                settings.paymentSettings.otherTenderTypeNameMap[legacyTender.legacy_other_tender_type_id]
              onClick = {
                sink.send(OtherTenderSelected(legacyTender, title!!))
              }
            }
          } else {
            when (legacyTender.tender_type) {
              CASH -> {
                optionTitle = R.string.accept_cash
                // With no quick-cash amounts, which always happens on phones, tapping the row
                // selects cash directly. Otherwise the row is marked hasQuickCash and has no click
                // handler of its own.
                val amountsCount = getQuickCashAmounts(displayedAmount).size
                if (amountsCount == 0) {
                  onClick = { sink.send(SelectMethod.Event.CashSelected) }
                } else {
                  hasQuickCash = true
                  onClick = null
                }
              }
              CARD -> {
                // The title is chosen from the connectivity state before the range check. So an
                // online card row that is out of range keeps the normal title but is disabled.
                optionTitle = if (isEnabled) {
                  R.string.manual_credit_card_entry
                } else {
                  R.string.manual_credit_card_entry_offline_mode
                }
                // An amount outside the minimum–maximum range disables the row and removes the
                // click. In range, the click is set even if connectivity disabled the row. If the
                // account does not accept cards, only the title colour is dimmed.
                val inPaymentRange = isPaymentInRange(
                    displayedAmount, transactionMaximum, transactionMinimum
                )
                if (!inPaymentRange) {
                  isEnabled = false
                  onClick = null
                } else {
                  onClick = { sink.send(SelectMethod.Event.ManualCardSelected) }
                  if (!settings.onboardingSettings.acceptsCards()) {
                    showEnabledColor = false
                  }
                }
              }
              // With a customer attached, the row is flagged hasCustomerCardsOnFile and has no
              // click. Without one, an enabled row sends CustomerCardOnFileSelected and a
              // connectivity-disabled row still sends CardOnFileSelected.
              CARD_ON_FILE -> {
                if (hasCustomer) {
                  hasCustomerCardsOnFile = true
                  onClick = null
                  optionTitle = if (isEnabled) {
                    R.string.current_customer_cards_on_file
                  } else {
                    R.string.current_customer_cards_on_file_offline_mode
                  }
                } else {
                  if (isEnabled) {
                    onClick = { sink.send(SelectMethod.Event.CustomerCardOnFileSelected) }
                    optionTitle = R.string.customer_card_on_file
                  } else {
                    optionTitle = R.string.customer_card_on_file_offline_mode
                    onClick = { sink.send(SelectMethod.Event.CardOnFileSelected) }
                  }
                }

                // Runs after the customer branch, so an out-of-range amount overrides any handler
                // set above, and the row ends up disabled with no click.
                val inPaymentRange = isPaymentInRange(
                    displayedAmount, transactionMaximum, transactionMinimum
                )
                if (!inPaymentRange) {
                  isEnabled = false
                  onClick = null
                }
              }
              // The zero-amount check applies only when connectivity enabled the row. It keeps the
              // normal title and just disables the row.
              GIFT_CARD -> {
                if (isEnabled) {
                  optionTitle = R.string.manual_gift_card_entry
                  if (MoneyMath.isZero(displayedAmount)) {
                    isEnabled = false
                  }
                } else {
                  optionTitle = R.string.manual_gift_card_entry_offline_mode
                }
                when {
                  // This case is checked before isEnabled. With a customer and card-on-file turned
                  // on, even an offline or zero-amount row gets the gift-card-on-file click, or
                  // the hasGiftCard flag when one is already on file.
                  hasCustomer && customerManagementSettings.isCardOnFileEnabled -> {
                    if (hasGiftCardOnFile) {
                      hasGiftCard = true
                      onClick = null
                    } else {
                      onClick = { sink.send(SelectMethod.Event.GiftCardOnFileSelected) }
                    }
                  }
                  isEnabled -> {
                    onClick = { sink.send(SelectMethod.Event.ManualGiftCardSelected) }
                    if (!settings.onboardingSettings.acceptsCards()) {
                      showEnabledColor = false
                    }
                  }
                  else -> {
                    onClick = null
                  }
                }
              }
              // Unsupported invoicing is checked first, even offline. Then, when online, the first
              // matching reason wins: out of range, split tender, fulfillment, exchange. For
              // example, a split tender with an amount above the maximum shows the plain invoice
              // title, not the split-tender one.
              TenderSettings.TenderType.INVOICE -> {
                when {
                  !invoicingSupported -> {
                    optionTitle = R.string.invoice_unavailable_for_order
                    isEnabled = false
                    onClick = null
                  }
                  isEnabled -> {
                    val inPaymentRange = isPaymentInRange(
                        displayedAmount, transactionMaximum, transactionMinimum
                    )
                    when {
                      !inPaymentRange -> {
                        optionTitle = com.squareup.common.invoices.R.string.invoice
                        isEnabled = false
                        onClick = null
                      }
                      hasSplitTender -> {
                        optionTitle = R.string.invoice_unavailable_for_split_tender
                        isEnabled = false
                        onClick = null
                      }
                      hasFulfillmentCreationDetails -> {
                        optionTitle = R.string.invoice_unavailable_for_order
                        isEnabled = false
                        onClick = null
                      }
                      hasExchange -> {
                        optionTitle = R.string.invoice_unavailable_for_exchanges
                        isEnabled = false
                        onClick = null
                      }
                      else -> {
                        optionTitle = com.squareup.common.invoices.R.string.invoice
                        onClick = { sink.send(SelectMethod.Event.InvoiceSelected) }
                      }
                    }
                  }
                  else -> {
                    // isEnabled is already false here from the connectivity check, so only the
                    // title and click change.
                    optionTitle = R.string.invoice_offline_mode
                    onClick = null
                  }
                }
              }
              else ->
                throw IllegalStateException(
                    "Unsupported tender type: " + legacyTender.tender_type.name
                )
            }
          }

          // The colour is dimmed when the row is disabled or when an account that does not accept
          // cards left the row tappable. The enabled flag passed in TextData follows isEnabled
          // alone.
          val titleColor = if (isEnabled && showEnabledColor) title_color else title_color_disabled
          LegacyTenderViewData(
              enabled = isEnabled,
              optionTitle = SelectMethod.TextData(
                  optionTitle, null, null, titleColor, MarketFont.Weight.DEFAULT, 0, null,
                  isEnabled, title
              ),
              optionValue = null,
              onClick = onClick,
              hasCustomerCardsOnFile = hasCustomerCardsOnFile,
              hasQuickCash = hasQuickCash,
              hasGiftCard = hasGiftCard
          )
        }
      }
    }
    // Contactless needs a network connection, offline mode off, and an amount inside the
    // transaction range.
    val isAmountEligibleForContactless = isConnectedToNetwork &&
        !isInOfflineMode &&
        isPaymentInRange(displayedAmount, transactionMaximum, transactionMinimum)

    // The click handler is always attached. Only the enabled flag and colour reflect eligibility,
    // using the body text colour when eligible.
    val contactlessRow = if (showContactless) {
      LegacyTenderViewData(
          enabled = isAmountEligibleForContactless,
          optionTitle = SelectMethod.TextData(
              R.string.payment_type_contactless_row_phone, null, null,
              if (isAmountEligibleForContactless) {
                com.squareup.noho.R.color.noho_text_body
              } else {
                title_color_disabled
              },
              MarketFont.Weight.DEFAULT, 0, null, isAmountEligibleForContactless, null
          ),
          optionValue = null,
          onClick = { sink.send(SelectMethod.Event.ContactlessSelected) },
          hasCustomerCardsOnFile = false,
          hasQuickCash = false,
          hasGiftCard = false
      )
    } else null

    return listOfNotNull(contactlessRow) + selectableTenders
  }

  /**
   * Both bounds are inclusive because each helper uses a strict greater-than. With a minimum of
   * 1.00 and a maximum of 100.00, the amounts 1.00 and 100.00 are in range, while 0.99 and 100.01
   * are not.
   */
  internal fun isPaymentInRange(
    displayedAmount: Money?,
    transactionMaximum: Money,
    transactionMinimum: Money
  ): Boolean {
    return !paymentIsBelowMinimum(displayedAmount, transactionMinimum) &&
        !paymentIsAboveMaximum(displayedAmount, transactionMaximum)
  }

  /**
   * Tablets only. The amount due is rounded with SwedishRounding before options are built, and at
   * most MAX_QUICKCASH_OPTIONS are kept. On a tablet a null amount fails the !! assertion; on
   * phones it is never read.
   */
  internal fun getQuickCashAmounts(amountDue: Money?): List<Money> {
    return if (isTablet) {
      quickCashCalculator.buildQuickCashOptions(SwedishRounding.apply(amountDue!!))
        .take(MAX_QUICKCASH_OPTIONS)
    } else emptyList()
  }

  /**
   * Checks in order, first match wins: reader payments off; below minimum; above maximum; online;
   * store-and-forward; otherwise no internet. For JP the two range checks are skipped, so an
   * out-of-range amount falls through to the connectivity checks.
   */
  @Suppress("LongParameterList")
  internal fun paymentPromptText(
    readerPaymentsEnabled: Boolean,
    isConnectedToNetwork: Boolean,
    displayedAmount: Money,
    transactionMaximum: Money,
    transactionMinimum: Money,
    readerCapabilities: Set<ConnectedReaderCapabilities>,
    primaryTenderOptions: List<TenderOption>,
    primaryTenderViewData: List<SelectMethod.TenderViewData>,
    secondaryTenderViewData: List<SelectMethod.TenderViewData>,
    showContactlessRow: Boolean,
    buyerCheckoutEnabled: Boolean,
    isX2: Boolean,
    countryCode: CountryCode
  ): SelectMethod.TextData {
    if (!readerPaymentsEnabled) {
      return SelectMethod.TextData(
          R.string.payment_methods_prompt_nfc_not_enabled, null, null, title_color_disabled,
          MarketFont.Weight.DEFAULT, 0, null, false, null
      )
    }

    if (countryCode != JP && paymentIsBelowMinimum(displayedAmount, transactionMinimum)) {
      return paymentBelowMinimum(moneyFormatter, transactionMinimum)
    } else if (countryCode != JP && paymentIsAboveMaximum(displayedAmount, transactionMaximum)) {
      return paymentAboveMaximum(moneyFormatter, transactionMaximum)
    } else if (isConnectedToNetwork && !isInOfflineMode) {
      return supportedCardMethods(
          readerCapabilities,
          primaryTenderOptions,
          primaryTenderViewData,
          secondaryTenderViewData,
          showContactlessRow,
          buyerCheckoutEnabled,
          isX2
      )
    } else if (isStoreAndForwardEnabled) {
      // With no connected reader, the connect-reader instruction wins over the offline amount
      // checks.
      if (readerCapabilities.isEmpty()) {
        return offlineConnectReaderInstruction()
      }

      val supportsEmvOffline = offlineModeMonitor.supportsEmvOffline()

      // The offline limit is checked before EMV support. So an amount over the limit shows the
      // over-limit prompt even on readers that support offline EMV.
      return when {
        paymentIsAboveOfflineMaximum(displayedAmount) -> {
          paymentOverOfflineMax()
        }
        supportsEmvOffline -> {
          paymentPromptOfflineMode()
        }
        else -> {
          paymentPromptOfflineModeSwipeOnly()
        }
      }
    } else {
      return paymentPromptNoInternet()
    }
  }

  /**
   * Tap counts only while buyer checkout is disabled. Reader combinations are tested from most
   * methods to fewest, and anything unmatched shows the swipe prompt. For example, tap alone, or
   * swipe with tap but no dip, falls through to the else branch.
   */
  private fun supportedCardMethods(
    readerCapabilities: Set<ConnectedReaderCapabilities>,
    primaryTenderOptions: List<TenderOption>,
    primaryTenderViewData: List<SelectMethod.TenderViewData>,
    secondaryTenderViewData: List<SelectMethod.TenderViewData>,
    showContactlessRow: Boolean,
    buyerCheckoutEnabled: Boolean,
    isX2: Boolean
  ): SelectMethod.TextData {

    // Looks at both row lists, so one enabled secondary row is enough to change "no payment
    // options" into "choose an option" when no reader method is available.
    val hasEnabledOption = primaryTenderViewData.any { it.enabled } ||
        secondaryTenderViewData.any { it.enabled }
    val supportsTap = readerCapabilities.contains(SUPPORTS_TAP_AND_HAS_SS)
        && !buyerCheckoutEnabled
    val supportsSwipe = readerCapabilities.contains(SUPPORTS_SWIPE)
    val supportsDip = readerCapabilities.contains(SUPPORTS_DIP_AND_HAS_SS)
    val supportsEcr = readerCapabilities.contains(SUPPORTS_ECR_TAP)
    return when {
      !supportsDip && !supportsTap && !supportsSwipe &&
          !hasEnabledOption && !supportsEcr -> {
        SelectMethod.TextData(
            if (isX2) R.string.payment_prompt_choose_option_x2
            else R.string.payment_prompt_no_payment_options,
            null, null, title_color_disabled, MarketFont.Weight.DEFAULT, 0, null, false, null
        )
      }
      !supportsDip && !supportsTap && !supportsSwipe && !supportsEcr -> {
        SelectMethod.TextData(
            if (isX2) R.string.payment_prompt_choose_option_x2
            else R.string.payment_prompt_choose_option,
            null, null, title_color_disabled, MarketFont.Weight.DEFAULT, 0, null, false, null
        )
      }

      // The reader-less cases above take priority. With any reader method available, a
      // buyer-checkout primary option suppresses the prompt entirely, returning directly from the
      // function.
      primaryTenderOptions.contains(buyerCheckoutTenderOptionFactory.tenderOptionKey) ->
        return SelectMethod.TextData.empty()

      // When the contactless row is shown, the single-message variants are used for the
      // all-methods and insert-only prompts.
      supportsDip && supportsSwipe && supportsTap -> {
        SelectMethod.TextData(
            if (showContactlessRow) R.string.payment_prompt_all_options_single_message
            else R.string.payment_prompt_all_options,
            null, null, com.squareup.noho.R.color.noho_text_body, MEDIUM, 0, null, false, null
        )
      }
      supportsSwipe && supportsDip -> {
        SelectMethod.TextData(
            R.string.payment_prompt_swipe_and_insert,
            null, null, com.squareup.noho.R.color.noho_text_body, MEDIUM, 0, null, false, null
        )
      }
      supportsDip && supportsTap -> {
        SelectMethod.TextData(
            R.string.payment_prompt_insert_and_tap,
            null, null, com.squareup.noho.R.color.noho_text_body, MEDIUM, 0, null, false, null
        )
      }
      supportsDip -> {
        SelectMethod.TextData(
            if (showContactlessRow) R.string.payment_prompt_insert_single_message
            else R.string.payment_prompt_insert,
            null, null, com.squareup.noho.R.color.noho_text_body, MEDIUM, 0, null, false, null
        )
      }

      // Reached only without dip. ECR with swipe gets a combined prompt, and ECR alone its own
      // prompt.
      supportsSwipe && supportsEcr -> {
        SelectMethod.TextData(
            R.string.payment_prompt_ecr_and_swipe,
            null, null, com.squareup.noho.R.color.noho_text_body, MEDIUM, 0, null, false, null
        )
      }
      supportsEcr -> {
        SelectMethod.TextData(
            R.string.payment_prompt_ecr,
            null, null, com.squareup.noho.R.color.noho_text_body, MEDIUM, 0, null, false, null
        )
      }
      else -> {
        SelectMethod.TextData(
            R.string.payment_prompt_swipe,
            null, null, com.squareup.noho.R.color.noho_text_body, MEDIUM, 0, null, false, null
        )
      }
    }
  }

  /**
   * The fallback when the device is neither online nor set up for store-and-forward.
   */
  private fun paymentPromptNoInternet(): SelectMethod.TextData {
    return SelectMethod.TextData(
        R.string.payment_methods_prompt_offline_mode_help_text,
        null, null, title_color_disabled, MarketFont.Weight.DEFAULT, 0, null, false, null
    )
  }

  /**
   * Called only after paymentIsAboveOfflineMaximum returned true, so the limit being formatted is
   * non-null here.
   */
  private fun paymentOverOfflineMax(): SelectMethod.TextData {
    return SelectMethod.TextData(
        R.string.payment_type_above_maximum_card_offline,
        moneyFormatter.format(transactionOfflineMaximum).toString(), "amount", title_color_disabled,
        MarketFont.Weight.DEFAULT, 0, null, false, null
    )
  }

  /**
   * Shown when store-and-forward is on but no reader capabilities are reported.
   */
  private fun offlineConnectReaderInstruction(): SelectMethod.TextData {
    return SelectMethod.TextData(
        R.string.connect_reader_offline_instruction, null, null, title_color_disabled,
        MarketFont.Weight.DEFAULT, 0, null, false, null
    )
  }

  /**
   * Offline with EMV support reuses the all-methods prompt resource.
   */
  private fun paymentPromptOfflineMode(): SelectMethod.TextData {
    return SelectMethod.TextData(
        R.string.payment_prompt_all_options,
        null, null, com.squareup.noho.R.color.noho_text_body, MEDIUM, 0, null, false, null
    )
  }

  /**
   * Offline without EMV support gets the offline-mode prompt resource instead.
   */
  private fun paymentPromptOfflineModeSwipeOnly(): SelectMethod.TextData {
    return SelectMethod.TextData(
        com.squareup.checkoutflow.core.selectpaymentmethod.R.string.payment_methods_prompt_offline_mode,
        null, null, com.squareup.noho.R.color.noho_text_body, MEDIUM, 0, null, false, null
    )
  }

  /**
   * Formats the minimum with the given formatter and passes it alongside the "amount" key, with
   * the disabled colour.
   */
  private fun paymentBelowMinimum(
    shortMoneyFormatter: Formatter<Money>,
    transactionMinimum: Money
  ): SelectMethod.TextData {
    return SelectMethod.TextData(
        R.string.payment_type_below_minimum_card, shortMoneyFormatter.format(
            transactionMinimum
        )
        .toString(), "amount", title_color_disabled, MarketFont.Weight.DEFAULT, 0, null, false, null
    )
  }

  /**
   * Same shape as paymentBelowMinimum, using the maximum and the above-maximum resource.
   */
  private fun paymentAboveMaximum(
    shortMoneyFormatter: Formatter<Money>,
    transactionMaximum: Money
  ): SelectMethod.TextData {
    return SelectMethod.TextData(
        R.string.payment_type_above_maximum_card, shortMoneyFormatter.format(
            transactionMaximum
        )
        .toString(), "amount", title_color_disabled, MarketFont.Weight.DEFAULT, 0, null, false, null
    )
  }

  /**
   * Checks in order: zero-amount transaction first, regardless of connectivity; then online; then
   * store-and-forward; otherwise hidden. Only the zero-amount and timed-out cases get a click
   * handler.
   */
  @Suppress("LongParameterList")
  internal fun actionablePromptText(
    sink: Sink<SelectMethod.Event>,
    nfcState: NfcState,
    isConnectedToNetwork: Boolean,
    displayedAmount: Money,
    transactionMaximum: Money,
    transactionMinimum: Money,
    isZeroDollarTransaction: Boolean,
    showContactlessRow: Boolean,
    buyerCheckoutEnabled: Boolean,
    readerCapabilities: Set<ConnectedReaderCapabilities>,
    showConfirmAndPayFlow: Boolean
  ): SelectMethod.TextData {
    val supportsEcr = readerCapabilities.contains(SUPPORTS_ECR_TAP)
    val supportsExternalTap = readerCapabilities.contains(SUPPORTS_EXTERNAL_TAP_AND_HAS_SS)

    // A prompt with no text uses 8 in place of 0, which hides it.
    val textData = when {
      // A fully comped transaction shows a tappable record prompt with the formatted amount, which
      // sends RecordFullyCompedPayment.
      isZeroDollarTransaction -> {
        SelectMethod.TextData(
            R.string.record_payment_amount,
            moneyFormatter.format(displayedAmount).toString(),
            "amount",
            com.squareup.noho.R.color.noho_text_button_secondary_enabled,
            MEDIUM,
            0,
            { sink.send(SelectMethod.Event.RecordFullyCompedPayment) },
            true,
            null
        )
      }
      isConnectedToNetwork && !isInOfflineMode -> {
        when {
          // When online, an out-of-range amount or an active buyer checkout hides the prompt
          // before the NFC state is looked at.
          !isPaymentInRange(displayedAmount, transactionMaximum, transactionMinimum) ||
              buyerCheckoutEnabled -> SelectMethod.TextData(
              0, null, null, 0, MarketFont.Weight.DEFAULT, 8, null, false, null
          )
          else -> {
            when (nfcState) {
              NfcState.AVAILABLE, NfcState.AVAILABLE_WITHOUT_TAP -> {
                // Priority order: the contactless row, then ECR with external tap, then
                // confirm-and-pay, then the plain ready text. Because the first case returns, the
                // !showContactlessRow part of the third case always holds.
                val text = when {
                  showContactlessRow ->
                    R.string.contactless_payment_methods_ready_show_contactless_row

                  supportsEcr && supportsExternalTap -> R.string.contactless_payment_methods_ready_ecr_supported

                  !showContactlessRow && showConfirmAndPayFlow -> R.string.contactless_payment_methods_available_after_tip
                  else -> R.string.contactless_payment_methods_ready
                }
                SelectMethod.TextData(
                    text, null, null, title_color_disabled, MarketFont.Weight.DEFAULT, 0, null,
                    false, null
                )
              }
              // NFC turned off hides the prompt rather than showing a message.
              NfcState.DISABLED -> {
                SelectMethod.TextData(
                    0, null, null, 0, MarketFont.Weight.DEFAULT, 8, null, false, null
                )
              }
              // A timed-out NFC state offers a tappable retry that sends RetryContactless.
              NfcState.TIMED_OUT ->
                SelectMethod.TextData(
                    R.string.contactless_payment_methods_not_ready,
                    null,
                    null,
                    com.squareup.noho.R.color.noho_text_button_secondary_enabled,
                    MEDIUM,
                    0,
                    { sink.send(SelectMethod.Event.RetryContactless) },
                    true,
                    null
                )
            }
          }
        }
      }
      // Offline with store-and-forward shows help text in the regular weight; with neither, the
      // prompt is hidden.
      isStoreAndForwardEnabled -> {
        SelectMethod.TextData(
            R.string.payment_methods_prompt_offline_mode_help_text,
            null, null, title_color_disabled, MarketFont.Weight.REGULAR, 0, null, false, null
        )
      }
      else -> SelectMethod.TextData(
          0, null, null, 0, MarketFont.Weight.DEFAULT, 8, null, false, null
      )
    }

    return textData
  }

  /**
   * A strict comparison, so an amount equal to the maximum is not above it.
   */
  private fun paymentIsAboveMaximum(
    displayedAmount: Money?,
    transactionMaximum: Money
  ): Boolean {
    return MoneyMath.greaterThan(displayedAmount, transactionMaximum)
  }

  /**
   * Arguments are reversed against paymentIsAboveMaximum, so this reads "minimum > amount". An
   * amount equal to the minimum passes.
   */
  private fun paymentIsBelowMinimum(
    displayedAmount: Money?,
    transactionMinimum: Money
  ): Boolean {
    return MoneyMath.greaterThan(transactionMinimum, displayedAmount)
  }

  /**
   * Reads the limit once into a local so the null check and the comparison use the same value. A
   * null limit never counts as exceeded.
   */
  private fun paymentIsAboveOfflineMaximum(amount: Money): Boolean {
    val offlineMaximum = transactionOfflineMaximum
    return offlineMaximum != null && MoneyMath.greaterThan(amount, offlineMaximum)
  }

  companion object {
    /**
     * Caps the quick-cash buttons at four, whatever the calculator returns.
     */
    private const val MAX_QUICKCASH_OPTIONS = 4
  }
}
