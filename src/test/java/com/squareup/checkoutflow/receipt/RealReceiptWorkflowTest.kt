/*
 * Calls trySendEmailReceipt on RealReceiptWorkflow directly; the suppressions let the test reach
 * members that visibility would otherwise hide. The only working collaborator is a
 * DigitalReceiptSender that records each request as a string and answers with sendSucceeds. Every
 * other dependency is a proxy that throws on any call, so a test also fails if this path touches
 * one of them. Each test checks both the recorded request and the destination the method reports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.checkoutflow.receipt

import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.receipt.ReceiptProps.CustomerForPayment.NoCustomer
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults.NoEmailReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults.ObfuscatedEmailReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination.ManualInput
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination.PrefilledInput
import com.squareup.customers.smsmarketing.SmsMarketingWorkflow
import com.squareup.merchantimages.MerchantImageWorkflow
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.ordernotifications.OrderNotificationsWorkflow
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow
import com.squareup.text.PhoneNumberHelper
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RealReceiptWorkflowTest {
  /** What the receipt sender was asked to send, as "kind:payment:destination". */
  private val sent = mutableListOf<String>()
  /**
   * The answer every send returns; a test sets it to false to make sends fail.
   */
  private var sendSucceeds = true

  private val digitalReceiptSender = object : DigitalReceiptSender {
    override fun trySendSmsReceipt(paymentId: String?, phoneNumber: String) =
      record("sms:$paymentId:$phoneNumber")

    override fun trySendSmsReceiptById(paymentId: String?, phoneId: String) =
      record("smsId:$paymentId:$phoneId")

    override fun trySendEmailReceipt(paymentId: String?, emailAddress: String) =
      record("email:$paymentId:$emailAddress")

    override fun trySendEmailReceiptById(paymentId: String?, emailId: String) =
      record("emailId:$paymentId:$emailId")
  }

  /**
   * Appends the request and returns the current sendSucceeds.
   */
  private fun record(request: String): Boolean {
    sent += request
    return sendSucceeds
  }

  /**
   * Builds an interface instance whose every method throws, naming the method in the message.
   */
  private inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
      error("${method.name} is not expected")
    } as T

  private val workflow = RealReceiptWorkflow(
      unused<MerchantImageWorkflow>(), unused<Analytics>(), unused<SmsMarketingWorkflow>(),
      YieldToFlowWorker(), BuyerActionBarTextCreator(MoneyLocaleFormatter()), digitalReceiptSender,
      unused<PaperReceiptSender>(), unused<PhoneNumberHelper>(), unused<ReceiptDecliner>(),
      unused<TutorialCore>(), unused<CheckoutInformationEventLogger>(), unused<ReadCardWorkflow>(),
      unused<OrderNotificationsWorkflow>()
  )

  @Test fun typedEmailAddressIsSentToAndReportedAsTyped() {
    val destination =
      workflow.trySendEmailReceipt("pay-1", NoCustomer, NoEmailReceiptDefault, "ann@example.com")

    assertEquals(listOf("email:pay-1:ann@example.com"), sent)
    // A typed address is sent by address and reported as ManualInput.
    assertEquals(ManualInput("ann@example.com"), destination!!.destination)
  }

  @Test fun blankInputUsesTheAddressOnFileById() {
    val onFile = ObfuscatedEmailReceiptDefault("a***@example.com", "email-7")

    // Input of only spaces counts as blank, so the default on file is sent by its id and reported
    // as PrefilledInput with its masked text.
    val destination = workflow.trySendEmailReceipt("pay-1", NoCustomer, onFile, "  ")

    assertEquals(listOf("emailId:pay-1:email-7"), sent)
    assertEquals(PrefilledInput("a***@example.com", "email-7"), destination!!.destination)
  }

  @Test fun invalidOrFailedSendGivesNoDestination() {
    // An address without a domain is refused before any send, so nothing is recorded and the
    // result is null.
    assertNull(workflow.trySendEmailReceipt("pay-1", NoCustomer, NoEmailReceiptDefault, "ann@"))
    assertEquals(emptyList<String>(), sent)

    // A send that returns false also gives null.
    sendSucceeds = false
    assertNull(
        workflow.trySendEmailReceipt("pay-1", NoCustomer, NoEmailReceiptDefault, "ann@example.com")
    )
  }
}
