// Part of the back-end stand-in: payment signatures. A signature sent for a payment is kept (the
// latest one per payment) and can be read back from the server's state. Answers are the JSON
// simple response: success, with a title and message when it fails.
package com.squareup.fakeserver

object PaymentSignatureEndpoints : Endpoints {
  /** The signatures received, by payment id. */
  class Store {
    private val byPayment = LinkedHashMap<String, String>()

    @Synchronized
    fun sign(paymentId: String, signatureData: String) {
      byPayment[paymentId] = signatureData
    }

    @Synchronized
    fun signature(paymentId: String): String? = byPayment[paymentId]
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/payments/sign", authenticated = true) { request ->
      val parts = request.formParts()
      val paymentId = parts["payment_id"]?.text().orEmpty()
      val signatureData = parts["signature_data"]?.text().orEmpty()
      when {
        paymentId.isBlank() -> rejected("Missing payment", "No payment was named.")
        signatureData.isBlank() -> rejected("Missing signature", "The signature is empty.")
        else -> {
          store(server).sign(paymentId, signatureData)
          Reply.json(mapOf("success" to true))
        }
      }
    }
  }

  private fun rejected(title: String, message: String): Reply =
    Reply.json(mapOf("success" to false, "title" to title, "message" to message))
}
