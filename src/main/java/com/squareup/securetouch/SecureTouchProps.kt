package com.squareup.securetouch

/** What the secure touch workflow starts from: the reader's PIN request and the PIN pad to show. */
data class SecureTouchProps(
  val pinRequestData: SecureTouchPinRequestData,
  val secureTouchMode: SecureTouchMode
)
