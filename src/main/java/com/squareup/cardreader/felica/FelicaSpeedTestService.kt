package com.squareup.cardreader.felica

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET

/**
 * Measures the round trip to the server before a FeliCa (e-money) payment, whose reader talks to
 * the server live during the tap. Only how long the call takes matters; the body is not read.
 */
interface FelicaSpeedTestService {
  @GET("/1.0/felica/ping")
  fun ping(): Single<ResponseBody>
}
