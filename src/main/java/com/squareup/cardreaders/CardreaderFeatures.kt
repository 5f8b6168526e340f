package com.squareup.cardreaders

/**
 * What a connected reader, as set up, can do: the magstripe-only readers (R4) need no secure
 * session and take no firmware updates; the chip readers need both.
 */
enum class CardreaderFeatures(
  val needsSecureSession: Boolean,
  val supportsFirmwareUpdate: Boolean
) {
  R4_EXTERNAL(needsSecureSession = false, supportsFirmwareUpdate = false),
  R4_SQUARE_TERMINAL(needsSecureSession = false, supportsFirmwareUpdate = false),
  R6_USB_DRIVER(needsSecureSession = true, supportsFirmwareUpdate = true),
  R12_AUDIO(needsSecureSession = true, supportsFirmwareUpdate = true),
  R12_USB_SERIAL(needsSecureSession = true, supportsFirmwareUpdate = true),
  R12_USB_DRIVER(needsSecureSession = true, supportsFirmwareUpdate = true),
  T2_EMBEDDED(needsSecureSession = true, supportsFirmwareUpdate = true),
  X2_USB_SERIAL(needsSecureSession = true, supportsFirmwareUpdate = true),
  X2_AUDIO(needsSecureSession = true, supportsFirmwareUpdate = true),
  CUSTOM(needsSecureSession = false, supportsFirmwareUpdate = false),
}
