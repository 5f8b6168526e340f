package com.squareup.cardreader.dipper

import com.squareup.protos.client.tarkin.AssetUpdateRequest
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Asks the server for the firmware assets a reader needs, given the reader's manifest. */
interface FirmwareUpdateService {
  @POST("/1.0/tarkin/asset-update")
  fun send(@Body request: AssetUpdateRequest): AcceptedResponse<AssetUpdateResponse>
}
