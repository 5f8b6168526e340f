package com.squareup.time

import android.app.Application
import android.text.format.DateFormat
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import org.threeten.bp.Clock
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/** The current time, time zone and clock mode, read from the device. */
@Module
object TimeReleaseModule {
  @Provides
  @Now
  fun provideNowClock(): Clock = Clock.systemDefaultZone()

  @Provides
  fun provideCurrentTimeZone(): CurrentTimeZone = object : CurrentTimeZone {
    override fun zoneId(): ZoneId = ZoneId.systemDefault()
  }

  @Provides
  fun provideCurrentTime(@Now clock: Clock, timeZone: CurrentTimeZone): CurrentTime =
    object : CurrentTime {
      override fun zonedDateTime(): ZonedDateTime =
        ZonedDateTime.now(clock.withZone(timeZone.zoneId()))
    }

  @Provides
  fun provideCurrent24HourClockMode(application: Application): Current24HourClockMode =
    object : Current24HourClockMode {
      override fun get24HourClock(): Boolean = DateFormat.is24HourFormat(application)

      override fun is24HourClock(): Observable<Boolean> = Observable.fromCallable { get24HourClock() }
    }
}
