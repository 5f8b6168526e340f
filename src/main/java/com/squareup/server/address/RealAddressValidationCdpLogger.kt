/*
 * Records address validation outcomes as named track events sent through the injected CdpClient.
 * Each public log method builds a property map that always includes event_source set to Client. It
 * then hands that map to the private track helper, which attaches a merchant entity built from the
 * injected merchant token. The methods share no mutable state, so they can be called in any order.
 */
package com.squareup.server.address

import com.squareup.analytics.event.PosCdpClient
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cdp.CdpClient
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.user.MerchantToken
import javax.inject.Inject

/**
 * merchantToken is fixed at construction, so every event from this instance is attributed to the
 * same merchant.
 */
@SingleIn(LoggedInScope::class)
@ContributesBinding(ActivityScope::class)
class RealAddressValidationCdpLogger @Inject constructor(
  @MerchantToken private val merchantToken: String,
  @PosCdpClient private val cdpClient: CdpClient
) : AddressValidationCdpLogger {

  /**
   * Any of the four arguments may be null, and null values stay in the map. The two verification
   * values are nested under a single verification key rather than sent at the top level.
   */
  override fun logPerformed(
    status: String?,
    verificationStatus: String?,
    verificationLevel: String?,
    trigger: String?
  ) = cdpClient.log(
    track(
        "Address Validation: Performed",
        mapOf(
            "event_source" to "Client",
            "status" to status,
            "triggered_by" to trigger,
            "verification" to
                mapOf(
                    "verification_level" to verificationLevel,
                    "verification_status" to verificationStatus
                )
        )
    )
  )

  /**
   * A true isRecommended is sent as RECOMMENDED, and a false one as ORIGINAL.
   */
  override fun logConfirmed(isRecommended: Boolean) =
    cdpClient.log(
      track(
          "Address Validation: Confirm Address",
          mapOf(
              "event_source" to "Client",
              "address_selected" to if (isRecommended) "RECOMMENDED" else "ORIGINAL"
          )
      )
    )

  /**
   * Carries no details beyond the event source.
   */
  override fun logSkipped() =
    cdpClient.log(
      track(
          "Address Validation: Skipped",
          mapOf(
              "event_source" to "Client",
          )
      )
    )

  /**
   * Same shape as logPerformed with an added error_message. The nullable fields are null when no
   * server response exists.
   */
  override fun logErrored(
    errorMessage: String,
    status: String?,
    verificationStatus: String?,
    verificationLevel: String?,
    trigger: String?
  ) = cdpClient.log(
    track(
        "Address Validation: Error",
        mapOf(
            "event_source" to "Client",
            "status" to status,
            "error_message" to errorMessage,
            "triggered_by" to trigger,
            "verification" to
                mapOf(
                    "verification_level" to verificationLevel,
                    "verification_status" to verificationStatus
                )
        )
    )
  )

  /**
   * The unchecked cast changes only the static type; null values put in by the callers remain in
   * the map at runtime.
   */
  private fun track(eventName: String, eventData: Map<String, Any?>): CdpMessage =
    CdpMessage.Track(
        eventName = eventName,
        properties = @Suppress("UNCHECKED_CAST") (eventData as Map<String, Any>),
        entity = CdpEntity.ofType("merchant", merchantToken)
    )
}
