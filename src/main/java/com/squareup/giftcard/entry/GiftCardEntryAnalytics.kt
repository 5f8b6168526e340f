/*
 * Turns gift card scanning steps into analytics events. Each log method builds a private AppEvent
 * named giftcard_scans, fills it from the caller's AnalyticsData plus any scan details, and passes
 * it to Analytics. Enum and sealed inputs become strings through the private toEs2Value extensions
 * at the end of the file. Each event gets its fixed description from a default parameter value, so
 * callers never set it.
 */
package com.squareup.giftcard.entry

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v2.AppEvent
import javax.inject.Inject

class GiftCardEntryAnalytics @Inject constructor(
  private val analytics: Analytics
) {
  fun logTappedCameraButton(analyticsData: GiftCardEntryProps.AnalyticsData) {
    analytics.logEvent(
        TappedCameraButton(
            giftcard_scans_load_type = analyticsData.analyticsType.toEs2Value(),
            giftcard_scans_client_token = analyticsData.clientToken
        )
    )
  }

  fun logInvalidScan(analyticsData: GiftCardEntryProps.AnalyticsData) {
    analytics.logEvent(
        InvalidCodeScanned(
            giftcard_scans_load_type = analyticsData.analyticsType.toEs2Value(),
            giftcard_scans_client_token = analyticsData.clientToken
        )
    )
  }

  /**
   * Only this event carries the server token, code type, scanner type and gift card token, and the
   * gift card token may be null.
   */
  fun logValidScan(
    analyticsData: GiftCardEntryProps.AnalyticsData,
    codeType: CodeType,
    scannerType: ScannerType,
    giftCardToken: String?
  ) {
    analytics.logEvent(
        ValidCodeScanned(
            giftcard_scans_load_type = analyticsData.analyticsType.toEs2Value(),
            giftcard_scans_client_token = analyticsData.clientToken,
            giftcard_scans_bill_server_token = analyticsData.serverToken,
            giftcard_scans_code_type = codeType.toEs2Value(),
            giftcard_scans_scanner_type = scannerType.toEs2Value(),
            giftcard_scans_gift_card_token = giftCardToken
        )
    )
  }

  /**
   * Being sealed lets the when in toEs2Value cover both objects without an else branch.
   */
  sealed class ScannerType {
    object NativeCamera : ScannerType()
    object Hardware : ScannerType()
  }


  enum class CodeType {
    BARCODE,
    QR
  }

  /**
   * Every event class shares the giftcard_scans name, so the description and fields tell them
   * apart.
   */
  private data class TappedCameraButton(
    val giftcard_scans_description: String = "Tapped Camera Button to Scan",
    val giftcard_scans_load_type: String,
    val giftcard_scans_client_token: String?
  ) : AppEvent("giftcard_scans")

  private data class InvalidCodeScanned(
    val giftcard_scans_description: String = "Invalid Code Scanned",
    val giftcard_scans_load_type: String,
    val giftcard_scans_client_token: String?
  ) : AppEvent("giftcard_scans")

  private data class ValidCodeScanned(
    val giftcard_scans_description: String = "GC Code Scanned Successfully",
    val giftcard_scans_load_type: String,
    val giftcard_scans_client_token: String?,
    val giftcard_scans_bill_server_token: String?,
    val giftcard_scans_code_type: String,
    val giftcard_scans_scanner_type: String,
    val giftcard_scans_gift_card_token: String?
  ) : AppEvent("giftcard_scans")
}

/**
 * Sends the constant name unchanged.
 */
private fun GiftCardEntryProps.AnalyticsData.AnalyticsType.toEs2Value(): String = name

/**
 * NativeCamera is logged as Camera, while Hardware keeps its name.
 */
private fun GiftCardEntryAnalytics.ScannerType.toEs2Value(): String = when (this) {
  GiftCardEntryAnalytics.ScannerType.NativeCamera -> "Camera"
  GiftCardEntryAnalytics.ScannerType.Hardware -> "Hardware"
}

/**
 * Only the first character is uppercased, so BARCODE stays BARCODE and QR stays QR.
 */
private fun GiftCardEntryAnalytics.CodeType.toEs2Value(): String = name.capitalize()
