package com.squareup.helpshift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The messaging SDK's sign-in values, handed to the messages activity in its intent. */
sealed class HelpshiftConfiguration : Parcelable {
  @Parcelize
  object NoHelpshiftConfiguration : HelpshiftConfiguration()

  @Parcelize
  data class RealHelpshiftConfiguration(
    val apiKey: String,
    val appId: String,
    val deviceLookupToken: String,
    val domainName: String,
    val hmacToken: String
  ) : HelpshiftConfiguration()
}
