package com.squareup.cdx.cardreaders

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cardreader.CardReaderContextParent
import com.squareup.dagger.AppScope

/**
 * A marker interface that contributes [CardReaderContextParent] to [AppScope].
 */
@ContributesTo(AppScope::class)
interface AnvilCardReaderContextParent : CardReaderContextParent
