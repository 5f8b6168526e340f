package com.squareup.cdx.cardreaders

import com.squareup.cardreader.BranRemoteCardReader
import com.squareup.cardreader.BranRemoteReader
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.RemoteCardReaderModule
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.util.Clock
import dagger.Module
import dagger.Provides

/**
 * The remote reader of a device that has none attached: built as [CardreadersLegacyNoPosModule]
 * builds it, with no bus (so it never connects) and the info and id of [RemoteCardReaderModule],
 * but without that module's firmware notification starter, which the app binds itself.
 */
@Module(includes = [RemoteCardReaderModule::class])
object CardreadersRemoteReaderModule {
  @Provides
  @SingleIn(AppScope::class)
  fun provideRemoteCardReader(
    @BranRemoteReader cardReaderInfo: CardReaderInfo,
    @BranRemoteReader cardReaderId: CardReaderId,
    clock: Clock
  ): BranRemoteCardReader =
    BranRemoteCardReader(null, clock, cardReaderInfo, cardReaderId)
}
