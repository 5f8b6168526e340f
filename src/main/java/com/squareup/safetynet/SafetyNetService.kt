/*
 * A Retrofit interface with two POST calls, start then validate. Each sends its proto request as
 * the body and returns the reply wrapped in AcceptedResponse.
 */
package com.squareup.safetynet

import com.squareup.protos.client.flipper.SafetyNetStartAttestationRequest
import com.squareup.protos.client.flipper.SafetyNetStartAttestationResponse
import com.squareup.protos.client.flipper.SafetyNetValidateAttestationRequest
import com.squareup.protos.client.flipper.SafetyNetValidateAttestationResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Starts a device attestation (nonce and API key) and sends its result back for validation. */
interface SafetyNetService {
  /**
   * This is the first call, made before the device runs its attestation.
   */
  @POST("/1.0/flipper/safetynet/start-attestation")
  fun startAttestation(
    @Body request: SafetyNetStartAttestationRequest
  ): AcceptedResponse<SafetyNetStartAttestationResponse>

  /**
   * This is the second call, made once the device has an attestation result to send.
   */
  @POST("/1.0/flipper/safetynet/validate-attestation")
  fun validateAttestation(
    @Body request: SafetyNetValidateAttestationRequest
  ): AcceptedResponse<SafetyNetValidateAttestationResponse>
}
