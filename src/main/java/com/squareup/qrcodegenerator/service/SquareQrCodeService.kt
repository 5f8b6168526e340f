package com.squareup.qrcodegenerator.service

import com.squareup.protos.qrcodes.message.CreateQrCodeRequest
import com.squareup.protos.qrcodes.message.CreateQrCodeResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The server that draws QR codes in the square jewel style. */
interface SquareQrCodeService {
  @POST("/services/squareup.qrcodes.service.QrCodesService/CreateQrCode")
  fun getSquareQrCode(@Body request: CreateQrCodeRequest): AcceptedResponse<CreateQrCodeResponse>
}
