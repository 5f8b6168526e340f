/*
 * Turns a connect v2 CreatePaymentRequest into one checkout FE request that carries the bill cart
 * and, when needed, an order to create. It maps the reply back into the payment service's response
 * types and delivers it on the main scheduler. The accepted checkout response is kept in a field.
 * setEmvData reads the payment from that field without a network call, so it must follow a
 * successful createPayment on the same instance.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.checkoutfe.CheckoutRequest
import com.squareup.checkoutfe.CheckoutResponse
import com.squareup.checkoutflow.core.services.CheckoutFeService
import com.squareup.orders.CreateOrderRequest
import com.squareup.protos.connect.v2.CompletePaymentRequest
import com.squareup.protos.connect.v2.CompletePaymentResponse
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.protos.connect.v2.CreatePaymentResponse
import com.squareup.protos.connect.v2.SetEmvDataRequest
import com.squareup.protos.connect.v2.SetEmvDataResponse
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.receiving.ReceivedResponse
import com.squareup.services.payment.PaymentService

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * PaymentService that creates payments through the checkout FE service. When the checkout's
 * order has no id yet, the order is created in the same checkout request. EMV data uploads are
 * answered locally with the payment from the last checkout response; completing a payment is
 * not supported.
 */
class MultiplexConnectV2PaymentService(
  private val checkoutFeService: CheckoutFeService,
  private val checkout: ReaderSdkInput.ReaderSdkCheckoutInput,
  private val mainScheduler: Scheduler
) : PaymentService {

  /**
   * Last accepted checkout response. Only createPayment writes it, on an Accepted result, and
   * setEmvData reads it. It is null until then.
   */
  var response: CheckoutResponse? = null
  var emvData: String? = null

  override fun createPayment(
    request: CreatePaymentRequest
  ): Single<ReceivedResponse<CreatePaymentResponse>> {
    // Copies the caller's request but forces square_product to REGISTER. revenue_association_tags
    // is set back to the request's own value.
    val createPaymentRequest = request.newBuilder()
        .square_product("REGISTER")
        .revenue_association_tags(request.revenue_association_tags)
        .build()

    val checkoutRequest = CheckoutRequest.Builder()
        .create_payment_request(createPaymentRequest)
        .bill_cart(checkout.billsCartProto)

    // An order that already has an id is not sent again. If the order itself is null, the let
    // yields null and create_order_request is given null. A created order reuses the payment's
    // idempotency key.
    if (checkout.order?.id == null) {
      // If order doesn't exist, create it
      checkoutRequest.create_order_request(
          checkout.order?.let {
            CreateOrderRequest.Builder()
                .idempotency_key(request.idempotency_key)
                .order(it)
                .build()
          }
      )
    }

    return checkoutFeService.checkout(checkoutRequest.build())
        .receivedResponse()
        .map {
          // Error cases are rebuilt for the payment response type. Client and session-expired
          // errors drop their bodies as null and keep only the status code where there is one.
          when (it) {
            ReceivedResponse.Error.NetworkError -> ReceivedResponse.Error.NetworkError
            is ReceivedResponse.Error.ServerError ->
              ReceivedResponse.Error.ServerError(it.statusCode)
            is ReceivedResponse.Error.ClientError ->
              ReceivedResponse.Error.ClientError(null, it.statusCode)
            is ReceivedResponse.Error.SessionExpired -> ReceivedResponse.Error.SessionExpired(null)
            is ReceivedResponse.Okay.Accepted -> {
              // Stored before mapping so that a later setEmvData can find the payment.
              // requireNotNull throws inside map, so an accepted checkout without
              // create_payment_response turns the Single into an error.
              response = it.response
              ReceivedResponse.Okay.Accepted(
                  requireNotNull(it.response.create_payment_response)
              )
            }
            is ReceivedResponse.Okay.Rejected -> {
              // Example: a rejection whose errors list is empty becomes a CreatePaymentResponse
              // holding only CREATE_PAYMENT_RESPONSE_ERROR. A non-empty list is passed through
              // unchanged.
              val response = CreatePaymentResponse(
                  errors = it.response.errors.takeIf {
                    // Fall back to a generic error when checkout returned none.
                    !it.isEmpty()
                  } ?: listOf(CREATE_PAYMENT_RESPONSE_ERROR)
              )
              ReceivedResponse.Okay.Rejected(response)
            }
          }
        }
        .observeOn(mainScheduler)
  }

  override fun completePayment(
    payment_id: String,
    message: CompletePaymentRequest
  ): Single<ReceivedResponse<CompletePaymentResponse>> {
    // Support for completePayment, in the context of order tipping, is not implemented yet.
    TODO("MPLAT-3616 - Add support for post-auth tipping to orders.")
  }

  override fun setEmvData(
    payment_id: String,
    request: SetEmvDataRequest
  ): Single<ReceivedResponse<SetEmvDataResponse>> {
    emvData = request.encrypted_emv_data
    // Throws IllegalStateException with the message below if no accepted createPayment ran first
    // or its response had no payment. In that case no Single is returned.
    val payment = checkNotNull(response?.create_payment_response?.payment) {
      "The CreatePaymentResponse should never be null when attempting to upload EMV data."
    }
    // Answered at once with the stored payment, with no call to any service.
    return Single.just(
        ReceivedResponse.Okay.Accepted(
            SetEmvDataResponse(payment = payment)
        )
    )
  }

  companion object {
    /**
     * Generic error that replaces the errors of a rejected checkout that carries none.
     */
    internal val CREATE_PAYMENT_RESPONSE_ERROR = Error.Builder()
        .category(Error.Category.API_ERROR)
        .code(Error.Code.INTERNAL_SERVER_ERROR)
        .detail("No CreatePaymentResponse was found!")
        .field("create_payment_response")
        .build()
  }
}
