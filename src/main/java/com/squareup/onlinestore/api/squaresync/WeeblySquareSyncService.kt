/*
 * Declares the Retrofit HTTP endpoints that the online-store code calls on the square-sync
 * backend: merchant status and existence checks, creating an order from a cart, syncing an item,
 * and reading and writing settings and pay links. Retrofit generates the implementation, and each
 * method maps to one request built from its path, query and body arguments. Most calls return
 * AcceptedResponse wrappers. The item-sync and pay-link delete calls return
 * Single<Response<Void>>, so callers get only the status and headers. Reads and writes of the same
 * settings or pay-link resource share a path and differ only by HTTP verb.
 */
package com.squareup.onlinestore.api.squaresync

import com.squareup.server.AcceptedResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps Kotlin generic types free of Java wildcards in the generated signatures, so Retrofit sees
 * concrete type arguments when it picks converters.
 */
@JvmSuppressWildcards
interface WeeblySquareSyncService {

  @GET("/app/square-sync/api/merchant/{id}")
  fun getMerchant(
    @Path(value = "id") id: String
  ): AcceptedResponse<MerchantSquareSyncStatusResponse>

  /**
   * Sends no-cache so a cached answer is not reused without checking with the server.
   */
  @Headers("Cache-Control: no-cache")
  @POST("/app/square-sync/api/sqs/exists")
  fun merchantExists(
    @Body merchantExistsReqBody: MerchantExistsReqBody
  ): AcceptedResponse<MerchantExistsResponse>

  @POST("/app/square-sync/api/sq-dashboard/spos-order")
  fun createOrderFromCart(
    @Body orderFromCartRequestBody: OrderFromCartRequestBody
  ): OrderFromCartHttpResponse

  @GET("/app/square-sync/api/sq-dashboard/soc-settings")
  fun getSocSettings(@Query("square_merchant_id") merchantId: String): AcceptedResponse<SocSettingsResponse>

  @POST("/app/square-sync/api/sq-dashboard/soc-settings")
  fun saveSocSettings(@Body reqBody: SocSettingsReqBody): AcceptedResponse<SocSettingsResponse>

  @PUT("/app/square-sync/api/sq-dashboard/sync-item/{itemId}")
  fun syncItemWithWeebly(
    @Path(value = "itemId") itemId: String,
    @Body enableEcomAvailableRequestBody: EnableEcomAvailableRequestBody
  ): Single<Response<Void>>

  @GET("/app/square-sync/api/sq-dashboard/pay-links")
  fun getPayLinks(
    @Query("square_merchant_id") merchantId: String,
    @Query("page") page: Int,
    @Query("per_page") perPage: Int,
    @Query("filter[type]") linkType: String
  ): AcceptedResponse<PayLinksResponse>

  @POST("/app/square-sync/api/sq-dashboard/pay-links")
  fun createPayLink(@Body payLinkReqBody: PayLinkReqBody): AcceptedResponse<PayLinkResponse>

  @PUT("/app/square-sync/api/sq-dashboard/pay-links/{payLinkId}")
  fun updatePayLink(
    @retrofit2.http.Path("payLinkId") payLinkId: String,
    @Body payLinkReqBody: PayLinkReqBody
  ): AcceptedResponse<PayLinkResponse>

  @HTTP(method = "DELETE", path = "/app/square-sync/api/sq-dashboard/pay-links/{payLinkId}", hasBody = true)
  fun deletePayLink(
    @retrofit2.http.Path("payLinkId") payLinkId: String,
    @Body deletePayLinkReqBody: DeletePayLinkReqBody
  ): Single<Response<Void>>

  @GET("/app/square-sync/api/sq-dashboard/dtcsettings")
  fun getDTCSettings(
    @Query("square_merchant_id") merchantId: String
  ): AcceptedResponse<DTCSettingsResponse>

  @POST("/app/square-sync/api/sq-dashboard/dtcsettings")
  fun setDTCSettings(
    @Body dtcSettingsRequestBody: DTCSettingsRequestBody
  ): AcceptedResponse<DTCSettingsResponse>
}
