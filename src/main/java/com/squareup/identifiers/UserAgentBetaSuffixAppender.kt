package com.squareup.identifiers

import com.squareup.util.BuildFlavor
import com.squareup.util.PosBuild
import javax.inject.Inject

/**
 * Appends a `.beta` suffix to a user agent identifier when running a beta build flavor.
 */
class UserAgentBetaSuffixAppender @Inject constructor(private val posBuild: PosBuild) {
  fun maybeAppendSuffix(userAgentIdentifier: String): String {
    // Only the BETA flavor adds a suffix, e.g. "com.squareup.invoices" becomes
    // "com.squareup.invoices.beta".
    val suffix = if (posBuild.buildFlavor === BuildFlavor.BETA) ".beta" else ""
    return userAgentIdentifier + suffix
  }
}
