package com.squareup.customreport.data

import com.squareup.customreport.data.service.CustomReportService
import com.squareup.customreport.data.service.RemoteCustomReportStore
import com.squareup.customreport.data.util.endDateTime
import com.squareup.customreport.data.util.startDateTime
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.protos.beemo.api.v3.reporting.CustomReportRequest
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.common.time.DateTime
import com.squareup.receiving.SuccessOrFailure
import com.squareup.time.CurrentTimeZone
import com.squareup.user.MerchantToken
import com.squareup.user.UserToken
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Asks [customReportService] for the reports of a config: from its start to just after its end,
 * in the current time zone, limited to this device when the config says so.
 */
class RealRemoteCustomReportStore @Inject constructor(
  @UserToken private val userToken: String,
  @MerchantToken private val merchantToken: String,
  private val deviceIdProvider: DeviceIdProvider,
  private val currentTimeZone: CurrentTimeZone,
  private val customReportService: CustomReportService
) : RemoteCustomReportStore {
  override fun customReport(
    reportConfig: ReportConfig,
    groupByTypes: List<GroupByType>
  ): Single<SuccessOrFailure<CustomReportResponse>> {
    val zone = currentTimeZone.zoneId()
    // The end time is the last instant counted, so the range ends one unit of it later.
    val end = reportConfig.endDateTime.truncatedTo(ChronoUnit.MINUTES).plusMinutes(1)
    val request = CustomReportRequest.Builder()
        .merchant_token(merchantToken)
        .user_token(userToken)
        .begin_time(reportConfig.startDateTime.toDateTime(zone.id, zone))
        .end_time(end.toDateTime(zone.id, zone))
        .tz_name(zone.id)
        .device_id(if (reportConfig.thisDeviceOnly) deviceIdProvider.getDeviceId().id else null)
        .group_by_type(groupByTypes)
        .build()
    return customReportService.customReport(request).successOrFailure()
  }

  private fun LocalDateTime.toDateTime(tzName: String, zone: org.threeten.bp.ZoneId): DateTime {
    val instant = atZone(zone).toInstant()
    return DateTime.Builder()
        .instant_usec(instant.epochSecond * 1_000_000L + instant.nano / 1_000L)
        .tz_name(listOf(tzName))
        .build()
  }
}
