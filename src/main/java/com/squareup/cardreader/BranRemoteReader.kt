package com.squareup.cardreader

import javax.inject.Qualifier

/**
 * Marks the [CardReaderInfo] and [CardReaderId] of the remote reader ([BranRemoteCardReader]),
 * apart from those of the readers the app connects itself.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BranRemoteReader
