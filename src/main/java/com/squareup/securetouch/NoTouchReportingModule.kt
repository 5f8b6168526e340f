package com.squareup.securetouch

import dagger.Module
import dagger.Provides
import io.reactivex.Single

/**
 * For devices whose touch screen has no separate reporting to turn off: every change succeeds at
 * once.
 */
@Module
object NoTouchReportingModule {
  @Provides
  @JvmStatic
  fun provideTouchReporting(): TouchReporting = NoTouchReporting

  private object NoTouchReporting : TouchReporting {
    override fun enableTouchReporting(): Single<TouchReportingEnabled> =
      Single.just(TouchReportingEnabled(TouchReportingResult.SUCCESS))

    override fun disableTouchReporting(): Single<TouchReportingDisabled> =
      Single.just(TouchReportingDisabled(TouchReportingResult.SUCCESS))
  }
}
