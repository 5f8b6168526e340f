/*
 * Supplies an app-scoped BranRemoteCardReader built from a qualified reader info, a reader id and
 * a clock, and a firmware update notification starter with an empty body. It also includes
 * NoTouchReportingModule.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.BranRemoteCardReader
import com.squareup.cardreader.BranRemoteReader
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.FirmwareUpdateNotificationServiceStarter
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.securetouch.NoTouchReportingModule
import com.squareup.util.Clock
import dagger.Module
import dagger.Provides

/**
 * Legacy no POS equivalent module
 */
@Module(includes = [NoTouchReportingModule::class])
object CardreadersLegacyNoPosModule {
  /**
   * The first constructor argument is passed as null, and a single reader instance is kept for the
   * app's lifetime.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun provideRemoteCardReader(
    @BranRemoteReader cardReaderInfo: CardReaderInfo,
    @BranRemoteReader cardReaderId: CardReaderId,
    clock: Clock
  ): BranRemoteCardReader =
    BranRemoteCardReader(null, clock, cardReaderInfo, cardReaderId)

  @Provides
  fun provideFirmwareNotifications(): FirmwareUpdateNotificationServiceStarter =
    FirmwareUpdateNotificationServiceStarter { }
}
