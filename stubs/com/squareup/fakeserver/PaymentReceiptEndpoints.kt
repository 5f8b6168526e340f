// Part of the back-end stand-in: receipts of payments, by text message or by email, and buyers'
// refusals of a receipt. A receipt asked for a payment (by phone number or address, or by the id of
// a saved one) is recorded; a request with the same unique key is
// recorded once, as a retried request must not send a second message. Answers are the JSON simple
// response.
package com.squareup.fakeserver

object PaymentReceiptEndpoints : Endpoints {
  /** One receipt sent: the payment (or legacy bill), where it went, and whether it was resent. */
  class SmsReceipt(
    val paymentId: String?,
    val billId: String?,
    val phone: String?,
    val phoneId: String?,
    val resend: Boolean
  )

  /** One receipt emailed: the payment (or legacy bill), where it went, and whether it was resent. */
  class EmailReceipt(
    val paymentId: String?,
    val billId: String?,
    val email: String?,
    val emailId: String?,
    val resend: Boolean
  )

  /** The receipts sent, in order, and the unique keys already seen. */
  class Store {
    private val receipts = mutableListOf<SmsReceipt>()
    private val emailReceipts = mutableListOf<EmailReceipt>()
    private val declinedPaymentIds = mutableListOf<String>()
    private val uniqueKeys = mutableSetOf<String>()

    /** False when [uniqueKey] was seen before, so nothing more is recorded. */
    @Synchronized
    fun addEmail(receipt: EmailReceipt, uniqueKey: String?): Boolean {
      if (uniqueKey != null && !uniqueKeys.add(uniqueKey)) return false
      emailReceipts += receipt
      return true
    }

    /** False when [uniqueKey] was seen before, so nothing more is recorded. */
    @Synchronized
    fun addDecline(paymentId: String, uniqueKey: String?): Boolean {
      if (uniqueKey != null && !uniqueKeys.add(uniqueKey)) return false
      declinedPaymentIds += paymentId
      return true
    }

    @Synchronized
    fun emailReceipts(): List<EmailReceipt> = emailReceipts.toList()

    @Synchronized
    fun declinedPaymentIds(): List<String> = declinedPaymentIds.toList()

    /** False when [uniqueKey] was seen before, so nothing more is recorded. */
    @Synchronized
    fun add(receipt: SmsReceipt, uniqueKey: String?): Boolean {
      if (uniqueKey != null && !uniqueKeys.add(uniqueKey)) return false
      receipts += receipt
      return true
    }

    @Synchronized
    fun receipts(): List<SmsReceipt> = receipts.toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/payments/sms-receipt", authenticated = true) { request ->
      val paymentId = request.queryParam("payment_id")
      val billId = request.queryParam("bill_id")
      val phone = request.queryParam("phone")
      val phoneId = request.queryParam("phone_id")
      when {
        paymentId.isNullOrBlank() && billId.isNullOrBlank() ->
          rejected("Missing payment", "No payment was named.")
        phone.isNullOrBlank() && phoneId.isNullOrBlank() ->
          rejected("Missing phone number", "No phone number was given.")
        else -> {
          store(server).add(
              SmsReceipt(paymentId, billId, phone, phoneId, request.queryParam("resend") == "true"),
              request.queryParam("unique_key")
          )
          Reply.json(mapOf("success" to true))
        }
      }
    }
    server.route("POST", "/1.0/payments/email-receipt", authenticated = true) { request ->
      val paymentId = request.queryParam("payment_id")
      val billId = request.queryParam("bill_id")
      val email = request.queryParam("email")
      val emailId = request.queryParam("email_id")
      when {
        paymentId.isNullOrBlank() && billId.isNullOrBlank() ->
          rejected("Missing payment", "No payment was named.")
        email.isNullOrBlank() && emailId.isNullOrBlank() ->
          rejected("Missing email address", "No email address was given.")
        else -> {
          store(server).addEmail(
              EmailReceipt(paymentId, billId, email, emailId, request.queryParam("resend") == "true"),
              request.queryParam("unique_key")
          )
          Reply.json(mapOf("success" to true))
        }
      }
    }
    server.route("POST", "/1.0/payments/decline-receipt", authenticated = true) { request ->
      val paymentId = request.queryParam("payment_id")
      if (paymentId.isNullOrBlank()) {
        rejected("Missing payment", "No payment was named.")
      } else {
        store(server).addDecline(paymentId, request.queryParam("unique_key"))
        Reply.json(mapOf("success" to true))
      }
    }
  }

  private fun rejected(title: String, message: String): Reply =
    Reply.json(mapOf("success" to false, "title" to title, "message" to message))
}
