package com.squareup.businesshoursrepository

import com.squareup.server.account.status.UnitDetails
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * A repository used to get the business hours configured for a given location.
 */
interface BusinessHoursRepository {
  /** This will fetch the timeZone configured for the location from UnitDetails */
  fun getTimeZone(): String?

  /** This will fetch the business hours configured from UnitDetails */
  fun getBusinessHours(): List<UnitDetails.BusinessHours>

  /**
   * Returns a ZonedDateTime representing the previous beginning of day from the current date
   *
   * @param currentDateTime The current date and time
   * @return The previous beginning of day with the time zone at which the business hours are
   *         configured.
   */
  fun previousStartOfDay(currentDateTime: ZonedDateTime): ZonedDateTime

  /**
   * Returns a ZonedDateTime representing the next end of business day from the current date.
   *
   * @param currentDateTime The current date and time to be used as the base date.
   * @return The next end of business day with the time zone at which the business hours are
   *         configured.
   */
  fun nextEndOfDay(currentDateTime: ZonedDateTime): ZonedDateTime

  /** The zoneID for the configured timezone. For missing data returns system default time zone */
  val zoneId: ZoneId
}
