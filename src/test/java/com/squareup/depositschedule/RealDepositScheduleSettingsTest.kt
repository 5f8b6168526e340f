/*
 * Drives a real RealDepositScheduleSettings against a fake back end over HTTP. Its Retrofit
 * service uses a client that adds the signed-in session's token to each request, a Features that
 * reports every feature on, and a clock fixed at time 0 in UTC. The first test loads the schedule,
 * then changes the speed, a custom cutoff and automatic deposits through one settings object. It
 * reads them back through a new object, so only what the back end kept can pass. The second test
 * loads, closes the back end and expects the failed speed change to leave the loaded speed.
 */
package com.squareup.depositschedule

import android.location.Location
import com.google.gson.Gson
import com.squareup.depositschedule.DepositScheduleSettings.DepositScheduleState.FAILED
import com.squareup.depositschedule.DepositScheduleSettings.DepositScheduleState.SUCCEEDED
import com.squareup.depositschedule.DepositScheduleSettings.DepositSpeed
import com.squareup.fakeserver.FakeServer
import com.squareup.http.Server
import com.squareup.receiving.FailureMessageFactory
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.settings.server.Features
import com.squareup.util.Clock
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The deposit schedule is loaded from the back end, changed, and the change is kept there. */
@RunWith(RobolectricTestRunner::class)
class RealDepositScheduleSettingsTest {
  /**
   * JUnit makes a new instance for each test, so each test gets its own server and session, and
   * stop closes them.
   */
  private val backEnd = FakeServer(0).start()
  private val session = backEnd.sessions.signIn("owner@example.com")
  /**
   * Trampoline schedulers and Dispatchers.Unconfined run the work on the calling thread, so the
   * blockingGet calls below wait on no other thread.
   */
  private val service = DepositScheduleModule.provideDepositScheduleService(
      RetrofitModule.provideAuthenticatedServiceCreator(
          RetrofitModule.provideAuthenticatedRetrofit(
              Server(backEnd.url),
              OkHttpClient.Builder()
                  .addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("Authorization", "Session ${session.token}").build()
                    )
                  }
                  .build(),
              Schedulers.trampoline(), Schedulers.trampoline(), Dispatchers.Unconfined, Gson(),
              SessionExpiredHandler()
          )
      )
  )
  private val features = object : Features {
    override fun enabled(feature: Features.Feature) = Observable.just(true)
    override fun isEnabled(feature: Features.Feature) = true
  }
  /**
   * Every reading is fixed and withinPast always answers true, so any time-dependent result is the
   * same on every run.
   */
  private val clock = object : Clock {
    override val currentTimeMillis get() = 0L
    override val elapsedRealtime get() = 0L
    override val uptimeMillis get() = 0L
    override val timeZone: TimeZone get() = TimeZone.getTimeZone("UTC")
    override val gregorianCalenderInstance: Calendar get() = Calendar.getInstance(timeZone)
    override fun withinPast(location: Location, millis: Long) = true
  }

  /**
   * Each call makes a new settings object over the same service, so a second one holds nothing
   * from the first except what the server returns.
   */
  private fun settings() = RealDepositScheduleSettings(
      service,
      FailureMessageFactory(Res.RealRes(RuntimeEnvironment.getApplication().resources)),
      features,
      clock
  )

  @After fun stop() {
    backEnd.close()
  }

  @Test fun changesAreSavedAndLoadedAgain() {
    val settings = settings()
    val loaded = settings.getDepositSchedule().blockingGet()
    assertEquals(SUCCEEDED, loaded.depositScheduleState)
    assertEquals(7, loaded.dayOfWeekDepositSettings().size)
    assertEquals(DepositSpeed.ONE_TO_TWO_BUSINESS_DAYS, loaded.depositSpeed)

    assertEquals(DepositSpeed.SAME_DAY, settings.setAllToSameDay().blockingGet().depositSpeed)
    // The same dayOfWeek is set on the reloading object below before its depositInterval() is
    // read.
    settings.dayOfWeek = 1
    settings.setCustom(3, 20).blockingGet()
    settings.setAutomaticDepositsEnabled(on = false).blockingGet()

    val again = settings().apply { dayOfWeek = 1 }.getDepositSchedule().blockingGet()
    // The same-day flag from setAllToSameDay is still expected after the later custom change. The
    // cutoff of day 3 at hour 20 comes from setCustom(3, 20), while entry 0 is expected to stay at
    // hour 17.
    assertTrue(again.depositInterval().same_day_settlement_enabled!!)
    assertEquals(3, again.depositInterval().cutoff_at.day_of_week)
    assertEquals(20, again.depositInterval().cutoff_at.time_at.hour_of_day)
    assertEquals(17, again.dayOfWeekDepositSettings()[0].deposit_interval.cutoff_at.time_at.hour_of_day)
    // Automatic deposits turned off are expected to read back as paused settlement.
    assertTrue(again.pausedSettlement())
    assertFalse(again.settleIfOptional())
  }

  @Test fun aFailedChangeOfSpeedKeepsTheSpeedShown() {
    val settings = settings()
    settings.getDepositSchedule().blockingGet()
    // With the back end closed, the next request cannot connect.
    backEnd.close()

    val failed = settings.setAllToSameDay().blockingGet()
    assertEquals(FAILED, failed.depositScheduleState)
    assertEquals(DepositSpeed.ONE_TO_TWO_BUSINESS_DAYS, failed.depositSpeed)
  }
}
