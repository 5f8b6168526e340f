/*
 * Declares Retrofit calls to the Connect v2 terminal endpoints: acknowledging, creating,
 * cancelling and completing actions, and cancelling or reading checkouts. Every call returns a
 * TerminalServiceResponse, which counts a decoded proto as successful only when its errors list is
 * empty. The interface is contributed to the logged-in scope under the Connect Retrofit qualifier.
 */
package com.squareup.server.terminal

import com.squareup.api.RetrofitConnect
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.connect.v2.AckNextRequest
import com.squareup.protos.connect.v2.AckNextResponse
import com.squareup.protos.connect.v2.CancelTerminalActionRequest
import com.squareup.protos.connect.v2.CancelTerminalActionResponse
import com.squareup.protos.connect.v2.CancelTerminalCheckoutRequest
import com.squareup.protos.connect.v2.CancelTerminalCheckoutResponse
import com.squareup.protos.connect.v2.CompleteTerminalActionRequest
import com.squareup.protos.connect.v2.CompleteTerminalActionResponse
import com.squareup.protos.connect.v2.CreateTerminalActionRequest
import com.squareup.protos.connect.v2.CreateTerminalActionResponse
import com.squareup.protos.connect.v2.GetTerminalCheckoutResponse
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.server.StandardResponse
import com.squareup.services.anvil.ContributesService
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

@ContributesService(LoggedInScope::class)
@RetrofitConnect
interface TerminalService {

  /**
   * Every endpoint asks for UTF-8 JSON through the Accept header, with these proto types as
   * request and response bodies.
   */
  @POST("/v2/terminals/ack")
  @Headers("Accept: application/json; charset=utf-8")
  fun ackNext(@Body request: AckNextRequest): TerminalServiceResponse<AckNextResponse>

  /**
   * Named for pinging, but it posts to the general action-creation endpoint, so the request body
   * decides which action is created.
   */
  @POST("/v2/terminals/actions")
  @Headers("Accept: application/json; charset=utf-8")
  fun pingDevice(
    @Body
    request: CreateTerminalActionRequest
  ): TerminalServiceResponse<CreateTerminalActionResponse>

  /**
   * checkoutId fills the {checkout_id} segment; for example, "abc" posts to
   * /v2/terminals/checkouts/abc/cancel.
   */
  @POST("/v2/terminals/checkouts/{checkout_id}/cancel")
  @Headers("Accept: application/json; charset=utf-8")
  fun cancelCheckout(
    @Path("checkout_id") checkoutId: String,
    @Body
    request: CancelTerminalCheckoutRequest
  ): TerminalServiceResponse<CancelTerminalCheckoutResponse>

  /**
   * Cancel and complete share the {action_id} path and differ only in the final segment.
   */
  @POST("/v2/terminals/actions/{action_id}/cancel")
  @Headers("Accept: application/json; charset=utf-8")
  fun cancelAction(
    @Path("action_id") actionId: String,
    @Body
    request: CancelTerminalActionRequest
  ): TerminalServiceResponse<CancelTerminalActionResponse>

  @POST("/v2/terminals/actions/{action_id}/complete")
  @Headers("Accept: application/json; charset=utf-8")
  fun completeAction(
    @Path("action_id") actionId: String,
    @Body
    request: CompleteTerminalActionRequest
  ): TerminalServiceResponse<CompleteTerminalActionResponse>

  /**
   * The only read call here: a GET with no request body.
   */
  @GET("/v2/terminals/checkouts/{checkout_id}")
  @Headers("Accept: application/json; charset=utf-8")
  fun getCheckout(@Path("checkout_id") checkoutId: String): TerminalServiceResponse<GetTerminalCheckoutResponse>

  /**
   * T is non-null, since success is judged by inspecting the response object itself.
   */
  class TerminalServiceResponse<T : Any>(
    factory: StandardResponse.Factory<T>
  ) : StandardResponse<T>(factory) {

    // A decoded body carrying one Error counts as unsuccessful, and an empty list counts as
    // success.
    override fun isSuccessful(response: T): Boolean = errors(response).isEmpty()

    companion object {
      // Maps each of the six response types returned above to its errors list. Any other type
      // throws NotImplementedError, and so does isSuccessful. A new endpoint with a new response
      // type therefore needs a branch here.
      fun errors(responseProto: Any): List<Error> =
        when (responseProto) {
          is AckNextResponse -> responseProto.errors
          is GetTerminalCheckoutResponse -> responseProto.errors
          is CreateTerminalActionResponse -> responseProto.errors
          is CancelTerminalCheckoutResponse -> responseProto.errors
          is CancelTerminalActionResponse -> responseProto.errors
          is CompleteTerminalActionResponse -> responseProto.errors
          else -> throw NotImplementedError("Unknown Connect V2 responseProto type: $responseProto")
        }
    }
  }
}
