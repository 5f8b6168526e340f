package com.squareup.receiptnumbergenerator

import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settings.InstallationId
import com.squareup.util.PackageName
import com.squareup.util.Strings
import com.squareup.util.Times
import java.util.TimeZone
import javax.inject.Inject
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId

/**
 * Generates a unique prefix for a receipt number based on the current year, unit token,
 * application install id, and application package name in its SHA256 hash form, resulting
 * in a uppercase string with only the first 8 chars kept.
 */
class LocalReceiptNumberPrefixGenerator @Inject constructor(
  @InstallationId private val installationId: String,
  @PackageName private val packageName: String
) {
  /**
   * Any change of package, install, year or unit token gives a new prefix. Only the first 8 hash
   * characters are kept, uppercased.
   */
  fun generatePrefix(asr: AccountStatusResponse): String =
    Strings.createSHA256Hash(
      "$packageName$installationId${currentYear(asr)}${unitToken(asr)}"
    ).substring(0, 8).uppercase()

  /**
   * Uses the year of the server time, not the device clock, in the unit's zone. Falls back to the
   * device default zone when the unit has none.
   */
  private fun currentYear(asr: AccountStatusResponse): Int =
    DateTimeUtils.toInstant(
      Times.requireIso8601Date(asr.server_time)
    ).atZone(
      asr.unit_details?.time_zone?.let { ZoneId.of(it) }
        ?: DateTimeUtils.toZoneId(TimeZone.getDefault())
    ).year

  /**
   * A null token appears as "null" in the hashed string.
   */
  private fun unitToken(asr: AccountStatusResponse): String? = asr.user?.token
}
