package com.squareup.server.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.client.cashdrawers.GetCashDrawerShiftsRequest;
import com.squareup.protos.client.cashdrawers.GetCashDrawerShiftsResponse;
import com.squareup.server.AcceptedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.util.Optional;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The cash drawer shifts kept on the server: the history of a merchant's shifts, and each change
 * the device makes to a shift (sent through the task queue).
 */
public interface CashManagementService {
  /** A successful call may answer with no body when there are no shifts. */
  @POST("/1.0/cash-drawers/shifts")
  AcceptedResponse<Optional<GetCashDrawerShiftsResponse>> getDrawerHistory(
      @Body GetCashDrawerShiftsRequest request);

  @POST("/1.0/cash-drawers/shift/create")
  AcceptedResponse<SimpleResponse> createShift(@Body CashDrawerShift shift);

  @POST("/1.0/cash-drawers/shift/update")
  AcceptedResponse<SimpleResponse> updateShift(@Body CashDrawerShift shift);

  @POST("/1.0/cash-drawers/shift/end")
  AcceptedResponse<SimpleResponse> endShift(@Body CashDrawerShift shift);

  @POST("/1.0/cash-drawers/shift/close")
  AcceptedResponse<SimpleResponse> closeShift(@Body CashDrawerShift shift);

  /** Emails the report of the shift {@code drawerId}; {@code clientKey} makes a resend harmless. */
  @POST("/1.0/cash-drawers/shift/email")
  AcceptedResponse<SimpleResponse> emailShift(@Query("client_unique_key") String clientKey,
      @Query("client_cash_drawer_shift_id") String drawerId,
      @Query("merchant_id") String userToken, @Query("email_address") String email);
}
