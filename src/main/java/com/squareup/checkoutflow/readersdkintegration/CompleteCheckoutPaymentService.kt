/*
 * Adapts a single checkout-completion call to the PaymentService interface: only completePayment
 * works, and it sends one CompleteCheckoutRequest built from the ReaderSdkCompleteCheckoutInput
 * given at construction. The reply is mapped back to CompletePaymentResponse form. The accepted
 * response is also kept in completeCheckoutResponse. Results are delivered on mainScheduler.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.checkoutfe.CompleteCheckoutRequest
import com.squareup.checkoutfe.CompleteCheckoutRequest.CompletePayment
import com.squareup.checkoutfe.CompleteCheckoutRequest.DelayCompletionReason
import com.squareup.checkoutfe.CompleteCheckoutResponse
import com.squareup.checkoutflow.core.services.CheckoutFeService
import com.squareup.money.v2.toMoneyV2
import com.squareup.protos.connect.v2.CompletePaymentRequest
import com.squareup.protos.connect.v2.CompletePaymentResponse
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.protos.connect.v2.CreatePaymentResponse
import com.squareup.protos.connect.v2.Payment
import com.squareup.protos.connect.v2.SetEmvDataRequest
import com.squareup.protos.connect.v2.SetEmvDataResponse
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.ReceivedResponse.Okay
import com.squareup.services.payment.PaymentService
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Each instance is tied to one completeCheckout input, so repeated completePayment calls send the
 * same idempotency key, order and payments.
 */
class CompleteCheckoutPaymentService(
  private val checkoutFeService: CheckoutFeService,
  private val completeCheckout: ReaderSdkInput.ReaderSdkCompleteCheckoutInput,
  private val mainScheduler: Scheduler
) : PaymentService {

  /**
   * Written only on the accepted path that passes the order check, so it keeps its old value, null
   * at first, after a rejection or error; it is assigned inside map, before the hop to
   * mainScheduler.
   */
  var completeCheckoutResponse: CompleteCheckoutResponse? = null

  override fun createPayment(
    request: CreatePaymentRequest
  ): Single<ReceivedResponse<CreatePaymentResponse>> {
    // The create and set-EMV steps throw immediately instead of returning an error Single, so a
    // caller that uses them fails at call time.
    throw IllegalStateException("createPayment should not be called by CompleteCheckout")
  }

  override fun setEmvData(
    payment_id: String,
    request: SetEmvDataRequest
  ): Single<ReceivedResponse<SetEmvDataResponse>> {
    throw IllegalStateException("setEmvData should not be called by CompleteCheckout")
  }

  /**
   * payment_id and message are not read; the whole request comes from completeCheckout.
   */
  override fun completePayment(
    payment_id: String,
    message: CompletePaymentRequest
  ): Single<ReceivedResponse<CompletePaymentResponse>> {
    return checkoutFeService.completeCheckout(
        CompleteCheckoutRequest.Builder()
            .idempotency_key(completeCheckout.idempotencyKey)
            .order_id(completeCheckout.order.id)
            .order_version(completeCheckout.order.version)
            .payments(
                completeCheckout.payments
                    .map { payment ->
                      CompletePayment(
                          payment.paymentId,
                          payment.emvData,
                          Payment(tip_money = payment.tipMoney?.toMoneyV2())
                              .takeIf { payment.tipMoney != null }
                      )
                    })
            .delay_completion_reason(
                DelayCompletionReason.DO_NOT_COMPLETE.takeIf {
                  // When delayComplete is false, takeIf yields null and no delay reason is set on
                  // the request.
                  completeCheckout.delayComplete
                }
            )
            .build()
        )
        .receivedResponse()
        .map { checkoutResponse ->
          when (checkoutResponse) {
            is ReceivedResponse.Okay.Accepted -> {
              // A missing order is an error only when completion was not delayed; a delayed
              // completion is accepted without an order.
              if (!completeCheckout.delayComplete
                  && checkoutResponse.response.order == null) {
                Okay.Rejected(CompletePaymentResponse(
                    errors = listOf(COMPLETE_PAYMENT_RESPONSE_ORDER_ERROR)
                ))
              } else {
                completeCheckoutResponse = checkoutResponse.response
                Okay.Accepted(CompletePaymentResponse(
                    payment = checkoutResponse.response.payments.last()))
              }
            }
            is ReceivedResponse.Okay.Rejected -> Okay.Rejected(
                CompletePaymentResponse(
                    errors = checkoutResponse.response.errors
                        .ifEmpty {
                          // Server errors are passed through when present; only an empty error
                          // list gets a local error. Example: no errors and payments null or empty
                          // give the payments error, while no errors and two payments give the
                          // generic error.
                          when {
                            checkoutResponse.response.payments.isNullOrEmpty() ->
                              listOf(
                                COMPLETE_PAYMENT_RESPONSE_PAYMENTS_ERROR
                              )
                            else -> listOf(COMPLETE_PAYMENT_RESPONSE_GENERIC_ERROR)
                          }
                        }))
            // Error bodies are dropped. ClientError and SessionExpired are rebuilt with a null
            // body because their body type differs from CompletePaymentResponse.
            ReceivedResponse.Error.NetworkError -> ReceivedResponse.Error.NetworkError
            is ReceivedResponse.Error.ServerError ->
              ReceivedResponse.Error.ServerError(
                  statusCode = checkoutResponse.statusCode
              )
            is ReceivedResponse.Error.ClientError<*> -> ReceivedResponse.Error.ClientError(
                null,
                checkoutResponse.statusCode
            )
            is ReceivedResponse.Error.SessionExpired<*> ->
              ReceivedResponse.Error.SessionExpired(null)
          }
        }
        .observeOn(mainScheduler)
  }

  companion object {
    /**
     * All three errors use API_ERROR and INTERNAL_SERVER_ERROR and differ only in detail and
     * field; the generic one names no field.
     */
    internal val COMPLETE_PAYMENT_RESPONSE_ORDER_ERROR = Error.Builder()
        .category(Error.Category.API_ERROR)
        .code(Error.Code.INTERNAL_SERVER_ERROR)
        .detail("No Order found!")
        .field("CompleteCheckoutResponse.order")
        .build()

    internal val COMPLETE_PAYMENT_RESPONSE_PAYMENTS_ERROR = Error.Builder()
        .category(Error.Category.API_ERROR)
        .code(Error.Code.INTERNAL_SERVER_ERROR)
        .detail("No Payments found!")
        .field("CompleteCheckoutResponse.payment")
        .build()

    internal val COMPLETE_PAYMENT_RESPONSE_GENERIC_ERROR = Error.Builder()
        .category(Error.Category.API_ERROR)
        .code(Error.Code.INTERNAL_SERVER_ERROR)
        .detail("CompleteCheckout rejected!")
        .build()
  }
}
