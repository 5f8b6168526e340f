/*
 * Declares Retrofit calls that create, read and delete device codes under v2/devices/codes, each
 * asking for JSON. Each reply proto is wrapped in DeviceSettingsServiceResponse, which judges
 * success from the reply's errors list.
 */
package com.squareup.server.devicesettings

import com.squareup.protos.devicesettings.external.CreateDeviceCodeRequest
import com.squareup.protos.devicesettings.external.CreateDeviceCodeResponse
import com.squareup.protos.devicesettings.external.DeleteDeviceCodeRequest
import com.squareup.protos.devicesettings.external.DeleteDeviceCodeResponse
import com.squareup.protos.devicesettings.external.GetDeviceCodeResponse
import com.squareup.server.StandardResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface DeviceSettingsService {
  @POST("v2/devices/codes")
  @Headers("Accept: application/json; charset=utf-8")
  fun createDeviceCode(
    @Body request: CreateDeviceCodeRequest
  ): DeviceSettingsServiceResponse<CreateDeviceCodeResponse>

  @GET("v2/devices/codes/{device_code_id}")
  @Headers("Accept: application/json; charset=utf-8")
  fun getDeviceCode(
    @Path("device_code_id") deviceCodeId: String
  ): DeviceSettingsServiceResponse<GetDeviceCodeResponse>

  @HTTP(method = "DELETE", path = "/v2/devices/codes/{id}", hasBody = true)
  @Headers("Accept: application/json; charset=utf-8")
  fun deleteDeviceCode(
    @Path("id") id: String,
    @Body request: DeleteDeviceCodeRequest
  ): DeviceSettingsServiceResponse<DeleteDeviceCodeResponse>

  class DeviceSettingsServiceResponse<T>(factory: StandardResponse.Factory<T>) : StandardResponse<T>(factory) {
    // A null or empty errors list counts as success, so a reply with one error gives false. A
    // reply type not listed here throws NotImplementedError instead of being treated as either
    // outcome.
    override fun isSuccessful(response: T): Boolean = when (response) {
      is CreateDeviceCodeResponse -> response.errors?.isEmpty() ?: true
      is GetDeviceCodeResponse -> response.errors?.isEmpty() ?: true
      is DeleteDeviceCodeResponse -> response.errors?.isEmpty() ?: true
      else -> throw NotImplementedError("Unknown DeviceSettings response type: $response")
    }
  }
}
