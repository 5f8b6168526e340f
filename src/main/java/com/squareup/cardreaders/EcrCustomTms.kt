package com.squareup.cardreaders

/** A custom terminal-management configuration for the phone's own reader: its name and data. */
class EcrCustomTms(
  val tmsName: String,
  val tmsData: ByteArray
) {
  override fun toString() = "EcrCustomTms(tmsName=$tmsName, ${tmsData.size} bytes)"
}
