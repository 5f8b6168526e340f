/*
 * Declares the Retrofit endpoints for single payments, and every reply comes wrapped in an
 * AcceptedResponse. Most calls send a message object as the JSON body. Cancels and receipts pass
 * their values as query parameters, and the signature goes as multipart parts. The two cancel
 * methods share one path, and so does each pair of receipt methods; they differ only in which
 * query parameters they send.
 */
package com.squareup.server.payment;

import com.squareup.server.AcceptedResponse;
import com.squareup.server.SimpleResponse;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The payments endpoints of single (not bill) payments: local cash and other-tender payments,
 * captures, itemizations, cancels, signatures and receipts.
 */
public interface PaymentService {
  /** Records a payment taken in cash on this device. */
  @POST("/1.0/payments/cash")
  AcceptedResponse<CreatePaymentResponse> cash(@Body CashMessage message);

  /** Records a payment taken by another (not card, not cash) tender on this device. */
  @POST("/1.0/payments/other-tender")
  AcceptedResponse<CreatePaymentResponse> otherTender(@Body OtherTenderMessage message);

  /**
   * Sends the final amounts of an authorized payment, and the reply carries the captured payment's
   * id.
   */
  @POST("/1.0/payments/capture")
  AcceptedResponse<CaptureResponse> capture(@Body CaptureMessage message);

  /**
   * The message comes from forCapture or forBill, so it names the payment by its payment id or by
   * its bill id, never both.
   */
  @POST("/1.0/payments/itemizations")
  AcceptedResponse<SimpleResponse> itemizations(@Body ItemizationsMessage message);

  /**
   * Cancels by authorization id. It posts to the same path as cancelByUniqueKey but sends a
   * different query parameter.
   */
  @POST("/1.0/payments/cancel")
  AcceptedResponse<SimpleResponse> cancel(@Query("authorization_id") String authorizationId);

  /**
   * Cancels by unique key and sends the VoidType constant's name as the reason.
   */
  @POST("/1.0/payments/cancel")
  AcceptedResponse<SimpleResponse> cancelByUniqueKey(@Query("unique_key") String uniqueKey,
      @Query("reason") VoidType reason);

  /**
   * A multipart form in which each value, the signature data included, is its own named part, and
   * the caller builds every RequestBody.
   */
  @Multipart
  @POST("/1.0/payments/sign")
  AcceptedResponse<SimpleResponse> sign(@Part("payment_id") RequestBody paymentId,
      @Part("bill_id") RequestBody billId, @Part("tender_id") RequestBody tenderId,
      @Part("count") RequestBody count, @Part("signature_data") RequestBody signatureData);

  /**
   * Takes a payment id or a bill id in the same call, plus the phone number itself.
   */
  @POST("/1.0/payments/sms-receipt")
  AcceptedResponse<SimpleResponse> smsReceipt(@Query("payment_id") String paymentId,
      @Query("bill_id") String billId, @Query("phone") String phone,
      @Query("resend") boolean resend, @Query("unique_key") String uniqueKey);

  /**
   * Names the phone by phone_id instead of the number, and sends no resend flag.
   */
  @POST("/1.0/payments/sms-receipt")
  AcceptedResponse<SimpleResponse> smsReceiptById(@Query("payment_id") String paymentId,
      @Query("bill_id") String billId, @Query("phone_id") String phoneId,
      @Query("unique_key") String uniqueKey);

  /**
   * Takes a payment id or a bill id, plus the address itself.
   */
  @POST("/1.0/payments/email-receipt")
  AcceptedResponse<SimpleResponse> emailReceipt(@Query("payment_id") String paymentId,
      @Query("bill_id") String billId, @Query("email") String email,
      @Query("resend") boolean resend, @Query("unique_key") String uniqueKey);

  /**
   * Names the address by email_id instead of the address, and sends no resend flag.
   */
  @POST("/1.0/payments/email-receipt")
  AcceptedResponse<SimpleResponse> emailReceiptById(@Query("payment_id") String paymentId,
      @Query("bill_id") String billId, @Query("email_id") String emailId,
      @Query("unique_key") String uniqueKey);

  /** Uploads the JPEG photo of an itemization, under the image token the itemization names. */
  @POST("/1.0/payments/itemization-photo")
  AcceptedResponse<SimpleResponse> uploadItemizationPhoto(@Body RequestBody image,
      @Query("image_token") String imageToken);

  /**
   * Unlike the receipt calls, this one takes no bill id, only a payment id and a unique key.
   */
  @POST("/1.0/payments/decline-receipt")
  AcceptedResponse<SimpleResponse> declineReceipt(@Query("payment_id") String paymentId,
      @Query("unique_key") String uniqueKey);
}
