/*
 * Provides the device's clock, time zone and 12/24-hour setting. The clock is bound to the system
 * default zone. The time zone is read again from the system on every zoneId call. CurrentTime
 * joins the two on each call, so a zone change shows on the next read. The clock mode is read from
 * Android's date format, and its observable watches the system setting.
 */
package com.squareup.time

import android.app.Application
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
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
      // The clock is rezoned to the current zone on each call, rather than keeping the zone it was
      // created with.
      override fun zonedDateTime(): ZonedDateTime =
        ZonedDateTime.now(clock.withZone(timeZone.zoneId()))
    }

  @Provides
  fun provideCurrent24HourClockMode(application: Application): Current24HourClockMode =
    object : Current24HourClockMode {
      override fun get24HourClock(): Boolean = DateFormat.is24HourFormat(application)

      // The observer is registered before the first value is emitted, so no change is lost in
      // between. onChange runs on the main looper. distinctUntilChanged drops notifications that
      // did not change the mode, and disposing unregisters the observer.
      override fun is24HourClock(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
          override fun onChange(selfChange: Boolean) {
            emitter.onNext(get24HourClock())
          }
        }
        application.contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.TIME_12_24), false, observer
        )
        emitter.setCancellable { application.contentResolver.unregisterContentObserver(observer) }
        emitter.onNext(get24HourClock())
      }.distinctUntilChanged()
    }
}
