package com.squareup.server.address

import com.squareup.protos.addressfe.FeValidateAddressRequest
import com.squareup.protos.addressfe.FeValidateAddressResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Looks up and verifies postal addresses. */
interface AddressService {
  /** The cities and states a (US) postal code belongs to. */
  @GET("/1.0/postal-codes/{postal_code}")
  fun lookUp(@Path("postal_code") postalCode: String): AcceptedResponse<PostalCodeResponse>

  /** Verifies an address, giving it back as the service reads it. */
  @POST("/services/squareup.addressfe.AddressFeService/ValidateAddress")
  fun validateAddress(
    @Body request: FeValidateAddressRequest
  ): AcceptedResponse<FeValidateAddressResponse>
}
