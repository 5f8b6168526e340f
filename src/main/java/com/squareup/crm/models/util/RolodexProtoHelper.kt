package com.squareup.crm.models.util

import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.crm.models.R
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse.ExpiringPointsDeadline
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.server.account.status.CalendarPeriod.CalendarUnit
import com.squareup.server.account.status.ExpirationPolicy
import com.squareup.util.Res
import java.text.DateFormat
import java.util.Date

/** Turns the directory's and the loyalty program's protos into what the screens show. */
object RolodexProtoHelper {
  /** The address of [address], in the form the address screens use. */
  @JvmStatic
  fun toAddress(address: GlobalAddress): Address = Address.fromGlobalAddress(address)

  /**
   * [address] on several lines: the street, the apartment, the city with the state and postal
   * code, and the country when it is not [merchantCountryCode]'s. Empty parts are left out.
   */
  @JvmStatic
  fun formatMultiLine(address: Address, merchantCountryCode: CountryCode, res: Res): String {
    val cityLine = listOf(
      address.city,
      listOf(address.state, address.postalCode).filter { it.isNotBlank() }.joinToString(" ")
    ).filter { it.isNotBlank() }.joinToString(", ")
    val country = address.country?.takeIf { it != merchantCountryCode }?.name.orEmpty()
    return listOf(address.street, address.apartment, cityLine, country)
      .filter { it.isNotBlank() }
      .joinToString("\n")
  }

  /**
   * How long points last under [expirationPolicy]: "Stars expire 12 months after they are
   * earned", [pointsTermPlural] naming the points.
   */
  @JvmStatic
  fun formatExpirationPolicy(
    expirationPolicy: ExpirationPolicy,
    pointsTermPlural: String,
    res: Res
  ): String {
    val period = expirationPolicy.expiration_period
    val unit = when (period?.unit) {
      CalendarUnit.DAYS -> R.string.date_unit_days
      CalendarUnit.WEEKS -> R.string.date_unit_weeks
      CalendarUnit.YEARS -> R.string.date_unit_years
      else -> R.string.date_unit_months
    }
    return res.phrase(R.string.expiration_policy)
      .put("points_terminology", pointsTermPlural)
      .put("period", (period?.period ?: 0L).toString())
      .put("unit", res.getString(unit))
      .format()
      .toString()
  }

  /** When the points of [deadline] expire, written by [dateFormat]. */
  @JvmStatic
  fun formatDate(deadline: ExpiringPointsDeadline, dateFormat: DateFormat): String =
    dateFormat.format(Date((deadline.expires_at?.instant_usec ?: 0L) / 1000L))
}
