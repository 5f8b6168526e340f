// Part of the back-end stand-in: card reader firmware (`/1.0/tarkin/asset-update`). A test
// publishes a release for a kind of reader: the firmware version it installs and its assets. The
// app passes on the manifest its reader sends, which names the firmware the reader runs (the reader
// stand-in's manifest is its version in UTF-8); a reader of that kind running another version is
// answered with the release's assets, any other with none. Each request is kept.
// `/1.0/tarkin/report-coredump` keeps each core dump a reader hands the app (its key and data, the
// reader's kind and serial number, the merchant) under the signed-in account; one without data is
// refused.
package com.squareup.fakeserver

import com.squareup.protos.client.tarkin.Asset
import com.squareup.protos.client.tarkin.AssetUpdateRequest
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import com.squareup.protos.client.tarkin.ReaderType
import com.squareup.protos.client.tarkin.ReportCoredumpRequest
import com.squareup.protos.client.tarkin.ReportCoredumpResponse

object FirmwareUpdateEndpoints : Endpoints {
  /** The firmware [version] that [assets] install, in order. */
  data class Release(val version: String, val assets: List<Asset>)

  class Store {
    private val releases = HashMap<ReaderType, Release>()
    private val requests = ArrayList<AssetUpdateRequest>()

    /** Makes [release] the firmware that readers of [readerType] are updated to. */
    @Synchronized fun publish(readerType: ReaderType, release: Release) {
      releases[readerType] = release
    }

    /** The manifests the app sent, oldest first. */
    @Synchronized fun requests(): List<AssetUpdateRequest> = requests.toList()

    private val coredumps = ArrayList<Pair<String, ReportCoredumpRequest>>()

    @Synchronized fun addCoredump(account: String, report: ReportCoredumpRequest) {
      coredumps += account to report
    }

    /** The core dumps [account]'s readers reported, oldest first. */
    @Synchronized fun coredumps(account: String): List<ReportCoredumpRequest> =
      coredumps.filter { it.first == account }.map { it.second }

    @Synchronized fun answer(request: AssetUpdateRequest): AssetUpdateResponse {
      requests += request
      val running = request.manifest?.utf8()
      val release = releases[request.reader_type]?.takeIf { it.version != running }
      return AssetUpdateResponse.Builder().assets(release?.assets ?: emptyList()).build()
    }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/tarkin/asset-update", authenticated = true) { request ->
      protoReply(AssetUpdateResponse.ADAPTER, store(server).answer(request.proto(AssetUpdateRequest.ADAPTER)))
    }
    server.route("POST", "/1.0/tarkin/report-coredump", authenticated = true) { request ->
      val report = request.proto(ReportCoredumpRequest.ADAPTER)
      if ((report.coredump_data?.size ?: 0) == 0) throw BadRequest("no core dump data")
      store(server).addCoredump(request.session!!.account, report)
      protoReply(ReportCoredumpResponse.ADAPTER, ReportCoredumpResponse.Builder().build())
    }
  }
}
