// Part of the back-end stand-in: invoice file attachments. An uploaded file is kept under a new
// token and can be downloaded with it. Upload answers are the JSON simple response with the token.
package com.squareup.fakeserver

import java.util.UUID

object InvoiceAttachmentEndpoints : Endpoints {
  class Attachment(val filename: String?, val contentType: String?, val bytes: ByteArray)

  /** The uploaded files, by token. */
  class Store {
    private val byToken = LinkedHashMap<String, Attachment>()

    @Synchronized
    fun add(attachment: Attachment): String {
      val token = UUID.randomUUID().toString()
      byToken[token] = attachment
      return token
    }

    @Synchronized
    fun get(token: String): Attachment? = byToken[token]
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/invoices/attachments", authenticated = true) { request ->
      val file = request.formParts()["file"]
      if (file == null || file.bytes.isEmpty()) {
        Reply.json(mapOf("success" to false, "title" to "No file", "message" to "No file was sent."))
      } else {
        val token = store(server).add(Attachment(file.filename, file.contentType, file.bytes))
        Reply.json(mapOf("success" to true, "token" to token))
      }
    }
    server.route("GET", "/invoices/attachments/{attachment_token}", authenticated = true) { request ->
      val attachment = store(server).get(request.pathParam("attachment_token"))
      if (attachment == null) {
        Reply.error(404, "no attachment")
      } else {
        Reply(200, attachment.contentType ?: "application/octet-stream", attachment.bytes)
      }
    }
  }
}
