/*
 * Turns a bill payment and its receipt into props for the shared receipt child workflow, then
 * shows that child's rendering in the body and dialog layers. Each render first works out the
 * email marketing opt-in config from marketing settings, the last added tender's marketing status
 * and the buyer locale. It then builds the receipt props from settings, the payment and the
 * receipt's saved contact defaults. Two workers, one for customer changes and one for buyer locale
 * changes, force fresh renders so those inputs are read again. When the child reports an email
 * opt-in under explicit-checkbox config, the opt-in is sent before the result is passed on as
 * output.
 */
package com.squareup.ui.buyer.receipt

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration.ReceiptEnabled
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.datamodels.ForBills
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo.ReceiptBehavior
import com.squareup.checkoutflow.receipt.ReceiptProps
import com.squareup.checkoutflow.receipt.ReceiptProps.CustomerForPayment
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailOptInConfig
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailOptInConfig.ShowEmailOptIn
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults
import com.squareup.checkoutflow.receipt.ReceiptProps.OrderNotificationsOptInConfig
import com.squareup.checkoutflow.receipt.ReceiptProps.OrderNotificationsOptInConfig.NoOrderNotificationsOptIn
import com.squareup.checkoutflow.receipt.ReceiptProps.OrderNotificationsOptInConfig.ShowOrderNotificationsOptIn
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig.SmsMarketingDisabled
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig.SmsMarketingEnabled
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsReceiptDefaults
import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.checkoutflow.receipt.ReceiptResult.EmailReceiptOptIn
import com.squareup.checkoutflow.receipt.ReceiptWorkflow
import com.squareup.container.PosLayering
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.customers.marketing.CustomersMarketingSettings
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInConfig
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInConfig.DefaultImplicitOptIn
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInConfig.RequireExplicitViaCheckbox
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInCopy.FromServer
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInCopy.HardcodedInClient
import com.squareup.customers.marketing.ReceiptEmailOptInMarketingSender
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.ordernotifications.OrderNotificationsEnabledSetting
import com.squareup.payment.BillPayment
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import com.squareup.settings.server.Features
import com.squareup.ui.buyer.BillPaymentTypeInfo
import com.squareup.ui.buyer.addcard.CustomersShowAddCardConfiguration
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.PublisherWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import org.reactivestreams.Publisher
import java.util.Locale
import javax.inject.Inject

/**
 * Runs the [ReceiptWorkflow] for bill payments.
 */
class RealBillReceiptWorkflow @Inject constructor(
  @ForBills private val receiptWorkflow: ReceiptWorkflow,
  private val buyerFlowReceiptManager: BuyerFlowReceiptManager,
  private val customersMarketingSettings: CustomersMarketingSettings,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val features: Features,
  private val showAddCardConfiguration: CustomersShowAddCardConfiguration,
  private val billPaymentTypeInfo: BillPaymentTypeInfo,
  private val emailMarketingOptInCopyFormatter: EmailMarketingOptInCopyFormatter,
  private val receiptEmailOptInMarketingSender: ReceiptEmailOptInMarketingSender,
  private val orderNotificationsEnabledSetting: OrderNotificationsEnabledSetting
) : StatefulWorkflow<BillReceiptProps, BillReceiptState, ReceiptResult, Map<PosLayering, Screen<*, *>>>(),
  BillReceiptWorkflow {
  /**
   * The state holds no data and the snapshot is ignored, so a restored workflow starts exactly
   * like a new one.
   */
  override fun initialState(
    props: BillReceiptProps,
    snapshot: Snapshot?
  ): BillReceiptState = BillReceiptState

  override fun render(
    props: BillReceiptProps,
    state: BillReceiptState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Re-render when the payment's customer changes, so the receipt props pick up the new customer.
    context.runningWorker(CustomerChangedWorker(props.payment), CUSTOMER_CHANGED_WORKER) {
      // Setting the same singleton state changes nothing by itself; handling the action is what
      // causes a new render pass, which rebuilds the props with the payment's current customer.
      action {
        this.state = BillReceiptState
      }
    }

    // we want to recompute eMOptInConfig if buyer changes language while workflow is running
    context.runningWorker(buyerLanguageWorker, BUYER_LANGUAGE_WORKER) {
      // Works like the customer worker's action: handling it re-runs render so the opt-in copy is
      // formatted for the new buyer locale.
      return@runningWorker action {
        this.state = BillReceiptState
      }
    }

    // Computed on every render and never stored in state, so each re-render picks up current
    // settings, tender status and locale; the render handler below reuses this same value.
    val config = getEmailMarketingOptInConfig(props.payment, buyerLocaleOverride.buyerLocale)

    // Built fresh each render, so the child always sees the latest customer, locale and settings.
    val receiptProps = createReceiptProps(props, config)

    // Wraps the child's rendering into a map keyed by the two layers passed here.
    return CheckoutflowLayering.toPosScreen(
      context.renderChild(receiptWorkflow, receiptProps) { receiptResult ->

        if (receiptResult is EmailReceiptOptIn && config != DefaultImplicitOptIn && config is RequireExplicitViaCheckbox) {
          // Only an explicit-checkbox config has a copy token and locale, so an opt-in under the
          // implicit config sends nothing. The send runs as a side effect in the output handler,
          // before the action that forwards the result.
          receiptEmailOptInMarketingSender.sendOptIn(
            config.copyToken,
            config.copyLocale,
            receiptResult.emailDestination
          )
        }
        // Every child result, opt-ins included, is passed on unchanged as this workflow's output.
        action {
          setOutput(receiptResult)
        }
      },
      PosLayering.BODY,
      PosLayering.DIALOG
    )
  }

  private fun createReceiptProps(
    props: BillReceiptProps,
    emailMarketingOptInConfig: EmailMarketingOptInConfig,
  ): ReceiptProps {
    val receipt = props.receipt
    val payment = props.payment
    // Null when the receipt has no tender id pair; the same server id also becomes the SMS
    // marketing payment token below.
    val tenderId = receipt.tenderIdPair?.server_id
    val canShowAddCard: Boolean =
      showAddCardConfiguration.shouldShowAddCard(receipt, payment)
    val buyerLocale = buyerLocaleOverride.buyerLocale
    val receiptScreenCanSkipSelection = buyerFlowReceiptManager.shouldReceiptScreenSkipSelection()
    val paymentTypeInfo =
      billPaymentTypeInfo.getPaymentTypeInfo(receipt, payment)
    val smsMarketingConfig = getSmsMarketingConfig(receipt.tenderIdPair?.server_id)

    val receiptInfo = createReceiptInfo(receipt, payment)

    // Read when props are built; CustomerChangedWorker forces a rebuild when the customer changes.
    val customerForPayment =
      if (payment.hasCustomer()) {
        CustomerForPayment.HasCustomer(customerContact = payment.customerContact)
      } else {
        CustomerForPayment.NoCustomer
      }

    // Both defaults come from the same receipt info and customer, so email and SMS follow the same
    // order of choice.
    val emailReceiptDefaults = emailReceiptDefaults(receiptInfo, customerForPayments = customerForPayment)
    val smsReceiptDefaults = smsReceiptDefaults(receiptInfo, customerForPayments = customerForPayment)

    // This workflow always builds an enabled receipt configuration and never overrides the
    // auto-complete timeout.
    val receiptConfiguration: ReceiptConfiguration =
      ReceiptEnabled(
        supportsSms = props.supportsSms,
        supportsAddCustomer = props.showCustomerButton,
        autoCompleteTimeoutOverride = null
      )

    // The order-notifications opt-in needs both the setting and order details on the payment; it
    // is keyed by the bill's client id, not the server id.
    val orderNotificationsOptInConfig: OrderNotificationsOptInConfig = when {
      orderNotificationsEnabledSetting.isEnabled() &&
          payment.order.orderDetails != null ->
        ShowOrderNotificationsOptIn(payment.billId.client_id)
      else -> NoOrderNotificationsOptIn
    }

    return ReceiptProps(
      serverId = payment.billId.server_id,
      paymentId = tenderId,
      isPaymentComplete = props.isPaymentComplete,
      canClickAnywhereToContinue = props.canClickAnywhereToContinue,
      showAddCardButton = canShowAddCard,
      countryCode = props.merchantCountryCode,
      displayName = props.displayName,
      receiptConfiguration = receiptConfiguration,
      smsMarketingConfig = smsMarketingConfig,
      buyerLocale = buyerLocale,
      shouldSkipReceiptSelection = receiptScreenCanSkipSelection,
      paymentTypeInfo = paymentTypeInfo,
      receiptInfo = receiptInfo,
      customerForPayment = customerForPayment,
      emailReceiptDefaults = emailReceiptDefaults,
      smsReceiptDefaults = smsReceiptDefaults,
      showCcpaNotice = features.isEnabled(Features.Feature.SHOW_CCPA_NOTICE),
      emailOptInConfig = getEmailOptInConfig(emailMarketingOptInConfig),
      printedReceiptData = null,
      orderNotificationsOptInConfig = orderNotificationsOptInConfig
  )
  }

  /**
   * A missing default email or SMS gives an Email or Phone whose id and value are both null, not a
   * null field.
   */
  private fun createReceiptInfo(receipt: PaymentReceipt, payment: Payment): ReceiptInfo {
    val emailReceiptDefault = receipt.defaultEmail
    val smsReceiptDefault = receipt.defaultSms
    val shouldAutoSendReceipt = payment.shouldAutoSendReceipt()

    val email = ReceiptInfo.Email(emailReceiptDefault?.id, emailReceiptDefault?.value)
    val phone = ReceiptInfo.Phone(smsReceiptDefault?.id, smsReceiptDefault?.value)
    // When the payment says to auto-send, the receipt screen is told to skip asking the buyer.
    val receiptBehavior = if (shouldAutoSendReceipt) ReceiptBehavior.SkipAsking else ReceiptBehavior.Default

    return ReceiptInfo(phone, email, receiptBehavior)
  }

  private fun emailReceiptDefaults(
    receiptInfo: ReceiptInfo,
    customerForPayments: CustomerForPayment
  ): EmailReceiptDefaults {
    val obfuscatedEmail = receiptInfo.email.obfuscatedEmail
    val emailId = receiptInfo.email.emailId
    val contactEmail = (customerForPayments as? CustomerForPayment.HasCustomer)
      ?.customerContact?.let(RolodexContactHelper::getEmail)
    return when {
      obfuscatedEmail != null && emailId != null ->
        EmailReceiptDefaults.ObfuscatedEmailReceiptDefault(obfuscatedEmail, emailId)

      contactEmail != null ->
        EmailReceiptDefaults.ValidEmailReceiptDefault(contactEmail)

      else ->
        EmailReceiptDefaults.NoEmailReceiptDefault
    }
  }

  private fun smsReceiptDefaults(
    receiptInfo: ReceiptInfo,
    customerForPayments: CustomerForPayment
  ): SmsReceiptDefaults {
    val obfuscatedNumber = receiptInfo.phone.obfuscatedPhoneNumber
    val phoneId = receiptInfo.phone.phoneId
    val contactPhone = (customerForPayments as? CustomerForPayment.HasCustomer)
      ?.customerContact?.let(RolodexContactHelper::getPhone)

    return when {
      obfuscatedNumber != null && phoneId != null ->
        SmsReceiptDefaults.ObfuscatedSmsReceiptDefault(obfuscatedNumber, phoneId)

      contactPhone != null ->
        SmsReceiptDefaults.ValidSmsReceiptDefault(contactPhone)

      else ->
        SmsReceiptDefaults.NoSmsReceiptDefault
    }
  }

  /**
   * SMS marketing depends only on the program setting; the token can be null and is passed through
   * as given.
   */
  private fun getSmsMarketingConfig(paymentToken: String?): SmsMarketingConfig {
    return when {
      customersMarketingSettings
        .isSmsMarketingOptInProgramEnabled() -> SmsMarketingEnabled(paymentToken = paymentToken)

      else -> SmsMarketingDisabled
    }
  }

  /**
   * Returns the implicit opt-in unless settings require an explicit checkbox. In that case, a
   * non-bill payment or a bill with no last added tender uses client copy. A tender whose status
   * shows the buyer already subscribed gives the implicit opt-in; any other status uses the
   * server's legal copy. Example: explicit required and a tender status marked subscribed gives
   * DefaultImplicitOptIn, so no checkbox is shown.
   */
  internal fun getEmailMarketingOptInConfig(
    payment: Payment,
    buyerLocale: Locale
  ): EmailMarketingOptInConfig {
    return when {
      customersMarketingSettings.requireExplicitCheckboxForEmailMarketingOptIn() ->
        /**
         * Uses the email opt-in legal copy sent by the server with the last added tender. If there
         * is no marketing status, falls back to the copy hard-coded in the client.
         */
        when (val marketingStatus = (payment as? BillPayment)?.let {
          if (it.hasLastAddedTender()) it.requireLastAddedTender().marketingStatus
          else null
        }) {
          null -> {
            val prepared = emailMarketingOptInCopyFormatter.format(
              HardcodedInClient,
              buyerLocale
            )
            RequireExplicitViaCheckbox(
              chosenCopy = prepared.chosenCopy,
              copyToken = prepared.copyToken,
              copyLocale = prepared.copyLocale
            )
          }

          else -> {
            // Compared with true because the flag is nullable: null and false both lead to the
            // checkbox with server copy.
            if (marketingStatus.is_buyer_subscribed_to_marketing == true) {
              DefaultImplicitOptIn
            } else {
              val copy = FromServer(marketingStatus.email_opt_in_legal_copy)

              val prepared = emailMarketingOptInCopyFormatter.format(
                copy,
                buyerLocale
              )
              RequireExplicitViaCheckbox(
                chosenCopy = prepared.chosenCopy,
                copyToken = prepared.copyToken,
                copyLocale = prepared.copyLocale
              )
            }
          }
        }

      else ->
        DefaultImplicitOptIn
    }
  }

  /**
   * The when covers both config cases, so the implicit case hides the opt-in and the explicit case
   * shows the formatted copy.
   */
  private fun getEmailOptInConfig(
    emailMarketingOptInConfig: EmailMarketingOptInConfig
  ): EmailOptInConfig =
    when (emailMarketingOptInConfig) {
      DefaultImplicitOptIn -> EmailOptInConfig.NoEmailOptIn
      is RequireExplicitViaCheckbox -> ShowEmailOptIn(emailMarketingOptInConfig.chosenCopy)
    }

  /**
   * Nothing is saved, since the state carries no data.
   */
  override fun snapshotState(state: BillReceiptState): Snapshot? = null

  /**
   * Created once per workflow instance. BUFFER keeps every locale factory emission, and each one
   * triggers the re-render action.
   */
  private val buyerLanguageWorker: Worker<LocaleOverrideFactory> =
    buyerLocaleOverride.localeOverrideFactory().toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker()

  /**
   * Emits whenever the customer attached to [payment] changes.
   */
  private class CustomerChangedWorker(
    private val payment: Payment
  ) : PublisherWorker<Unit>() {
    // Any CustomerChangedWorker counts as the same work, so when the props carry a different
    // payment the running worker is kept and still observes the payment it was first created with.
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
      otherWorker is CustomerChangedWorker

    // LATEST keeps only the newest pending change when events arrive faster than they are handled,
    // which is enough because each one only triggers a re-render.
    override fun runPublisher(): Publisher<Unit> =
      payment.onCustomerChanged()
        .toFlowable(BackpressureStrategy.LATEST)
  }

  /**
   * These keys tell the two runningWorker calls in render apart.
   */
  companion object {
    const val BUYER_LANGUAGE_WORKER = "buyer language worker"
    const val CUSTOMER_CHANGED_WORKER = "customer changed worker"
  }
}
