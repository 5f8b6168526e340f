/*
 * Builds one backend workflow per connection from the reader's messenger, connection id, reader
 * type provider and init parameters.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.wavpool.swipe.ReaderTypeProvider

/** Makes the [BackendWorkflow] of one connected reader. */
interface BackendFactory {
  fun create(
    cardreaderMessenger: SingleCardreaderMessenger,
    cardreaderId: CardreaderConnectionId,
    readerTypeProvider: ReaderTypeProvider,
    initParameters: CardreaderInitParameters
  ): BackendWorkflow
}
