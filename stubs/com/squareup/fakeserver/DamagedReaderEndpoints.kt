// Part of the back-end stand-in: the reports of card readers that say they were tampered with. Each
// report (the merchant, the reader's type and its tamper data) is kept for the signed-in account,
// and answered with the warranty page for that kind of reader and the words the app shows for it.
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.tarkin.ReportDamagedReaderRequest
import com.squareup.protos.client.tarkin.ReportDamagedReaderResponse

object DamagedReaderEndpoints : Endpoints {
  const val TITLE = "Reader damaged"
  const val MESSAGE = "This reader can no longer take payments. Contact us to have it replaced."

  class Store {
    private val reports = HashMap<String, MutableList<ReportDamagedReaderRequest>>()

    @Synchronized
    fun add(account: String, report: ReportDamagedReaderRequest) {
      reports.getOrPut(account) { mutableListOf() } += report
    }

    /** The reports [account] sent, in order. */
    @Synchronized
    fun reports(account: String): List<ReportDamagedReaderRequest> = reports[account].orEmpty().toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  /** The warranty page for readers of [report]'s type. */
  fun warrantyUrl(server: FakeServer, report: ReportDamagedReaderRequest): String =
    server.url + "warranty/" + (report.reader_type?.name?.lowercase() ?: "reader")

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/tarkin/report-damaged-reader", authenticated = true) { request ->
      val report = request.proto(ReportDamagedReaderRequest.ADAPTER)
      store(server).add(request.session!!.account, report)
      protoReply(
        ReportDamagedReaderResponse.ADAPTER,
        ReportDamagedReaderResponse.Builder()
          .status(Status(true, TITLE, MESSAGE))
          .warranty_url(warrantyUrl(server, report))
          .build()
      )
    }
  }
}
