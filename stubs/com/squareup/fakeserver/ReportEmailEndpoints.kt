// Part of the back-end stand-in: emailed sales reports. A request to email a report is kept (time
// range, address, item details) and can be read back from the server's state; no mail is sent.
// Answers are the JSON simple response.
package com.squareup.fakeserver

object ReportEmailEndpoints : Endpoints {
  /** A report asked for: [begin_time] and [end_time] are ISO 8601. */
  data class EmailedReport(
    val begin_time: String?,
    val end_time: String?,
    val to_address: String?,
    val display_options: DisplayOptions?
  )

  data class DisplayOptions(val show_item_details: Boolean)

  /** The reports asked for, in order. */
  class Store {
    private val all = mutableListOf<EmailedReport>()

    @Synchronized
    fun add(report: EmailedReport) {
      all += report
    }

    @Synchronized
    fun emailed(): List<EmailedReport> = all.toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/reports/email", authenticated = true) { request ->
      val report = request.json<EmailedReport>()
      if (report.to_address.isNullOrBlank()) {
        Reply.json(
            mapOf("success" to false, "title" to "Missing address", "message" to "No address was given.")
        )
      } else {
        store(server).add(report)
        Reply.json(mapOf("success" to true))
      }
    }
  }
}
