/*
 * Declares the two Retrofit POST endpoints of the deposit schedule. One reads the seller's
 * settings, and the other replaces them with the settings in the request body. Each answer comes
 * wrapped in AcceptedResponse, which RealDepositScheduleSettings turns into a success or a
 * failure.
 */
package com.squareup.depositschedule

import com.squareup.protos.client.depositsettings.GetDepositSettingsRequest
import com.squareup.protos.client.depositsettings.GetDepositSettingsResponse
import com.squareup.protos.client.depositsettings.SetDepositSettingsRequest
import com.squareup.protos.client.depositsettings.SetDepositSettingsResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The seller's deposit schedule: read it, and save it whole. */
interface DepositScheduleService {
  @POST("/1.0/deposits/get-deposit-settings")
  fun getDepositSettings(
    @Body request: GetDepositSettingsRequest
  ): AcceptedResponse<GetDepositSettingsResponse>

  /**
   * RealDepositScheduleSettings builds this request from the whole loaded schedule with one change
   * made, so every field it holds is sent each time.
   */
  @POST("/1.0/deposits/set-deposit-settings")
  fun setDepositSettings(
    @Body request: SetDepositSettingsRequest
  ): AcceptedResponse<SetDepositSettingsResponse>
}
