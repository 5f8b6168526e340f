/*
 * Feature-flag helpers for onboarding. isSquidQrCodeEnabled builds a GetFlagsRequest for a single
 * boolean flag, sends it through getFeatureFlags and reduces the outcome to a Single of Boolean.
 * The app version goes out as a user attribute and the installation id as a device token.
 */
package com.squareup.onboardingv2.service

import com.squareup.protos.feature.relay.common.Attribute
import com.squareup.protos.feature.relay.common.DataType
import com.squareup.protos.feature.relay.common.Token
import com.squareup.protos.feature.relay.common.UserAttributes
import com.squareup.protos.feature.relay.flags.message.GetFlagRequest
import com.squareup.protos.feature.relay.flags.message.GetFlagsRequest
import com.squareup.protos.feature.relay.flags.message.GetFlagsResponse
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import io.reactivex.Single

// A server controlled feature flag for the experimental squid QR code onboarding flow.
const val EON_SQUID_QR_CODE_FLOW_KEY = "eon-squid-qr-code-flow"
/**
 * This is the attribute name that the version string is sent under in user_attributes.
 */
const val VERSION_NAME_ATTRIBUTE_NAME = "pointofsalesdk.android.version"

/**
 * Checks whether the squid QR code onboarding flag is enabled; any failure counts as disabled.
 */
internal fun OnboardingService.isSquidQrCodeEnabled(
  versionName: String,
  installationId: String
): Single<Boolean> {
  // Only one flag is requested, typed BOOLEAN and keyed to the installation id, so the response is
  // searched for that single name.
  return getFeatureFlags(
    GetFlagsRequest.Builder()
      .user_attributes(
        UserAttributes(
          listOf(
            Attribute.Builder()
              .name(VERSION_NAME_ATTRIBUTE_NAME)
              .string_value(versionName)
              .build()
          )
        )
      )
      .flag_requests(
        listOf(
          GetFlagRequest.Builder()
            .flag_name(EON_SQUID_QR_CODE_FLOW_KEY)
            .flag_type(DataType.BOOLEAN)
            .user_token(Token(installationId, Token.Type.DEVICE_ID))
            .build()
        )
      )
      .build()
  )
    .successOrFailure()
    .map { successOrFailure ->
      when (successOrFailure) {
        is HandleSuccess -> {
          // The cast assumes that a successful call carries a GetFlagsResponse. The first
          // flag_responses entry whose name equals the key is taken, or null if none matches.
          val response = (successOrFailure.response as GetFlagsResponse)
            .flag_responses
            .firstOrNull { flagResponse -> flagResponse.flag_name == EON_SQUID_QR_CODE_FLOW_KEY }

          // A missing entry and an unset bool_value both give false; for example, a response that
          // lists only other flags yields false.
          response?.bool_value ?: false
        }
        is ShowFailure -> false
      }
    }
}
