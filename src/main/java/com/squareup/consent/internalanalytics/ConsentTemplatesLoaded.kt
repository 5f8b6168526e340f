package com.squareup.consent.internalanalytics

import com.squareup.eventstream.v2.AppEvent

/**
 * [ConsentTemplatesLoaded] is logged any time an attempt to download consent templates is
 * performed, recording whether it succeeded, how long it took and the location it was loaded for.
 */
internal class ConsentTemplatesLoaded private constructor(
  isSuccess: Boolean,
  failureReason: String?,
  timeToLoadTemplatesMs: Long,
  loadedForCountry: String?,
  loadedForState: String?
) : AppEvent(CATALOG_NAME) {

  /**
   * The private constructor means events only come from success or failure, so isSuccess always
   * matches which fields are null.
   */
  companion object {
    private const val CATALOG_NAME = "android_consent_template_loaded"

    /** Returns an event that was logged when a template download is successful. */
    fun success(
      timeToLoadTemplatesMs: Long,
      loadedForCountry: String?,
      loadedForState: String?
    ) = ConsentTemplatesLoaded(
      isSuccess = true,
      timeToLoadTemplatesMs = timeToLoadTemplatesMs,
      loadedForCountry = loadedForCountry,
      loadedForState = loadedForState,
      failureReason = null
    )

    /** Returns an event that was logged when a template download fails. */
    fun failure(
      timeToFailureMs: Long,
      failureReason: String
    ) = ConsentTemplatesLoaded(
      isSuccess = false,
      timeToLoadTemplatesMs = timeToFailureMs,
      loadedForCountry = null,
      loadedForState = null,
      failureReason = failureReason
    )
  }

  /**
   * On failure events this holds the time until the failure, not a load time.
   */
  val android_consent_template_loaded_time_to_load = timeToLoadTemplatesMs
  /**
   * Always null on failure events, as is the state field below.
   */
  val android_consent_template_loaded_loaded_for_country: String? = loadedForCountry
  val android_consent_template_loaded_loaded_for_state: String? = loadedForState
  val android_consent_template_loaded_is_success: Boolean = isSuccess
  /**
   * Always null on success events.
   */
  val android_consent_template_loaded_failure_reason: String? = failureReason
}
