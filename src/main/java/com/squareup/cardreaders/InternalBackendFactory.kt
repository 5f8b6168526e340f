/*
 * Implements BackendFactory by building an InternalBackendWorkflow around the messenger of a
 * single card reader.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.wavpool.swipe.ReaderTypeProvider

/**
 * Creates an [InternalBackendWorkflow] for the given messenger.
 */
class InternalBackendFactory : BackendFactory {
  /**
   * Each call constructs a new InternalBackendWorkflow from readerMessenger alone.
   */
  override fun create(
    readerMessenger: SingleCardreaderMessenger,
    cardreaderConnectionId: CardreaderConnectionId,
    readerTypeProvider: ReaderTypeProvider,
    initParameters: CardreaderInitParameters,
  ): BackendWorkflow = InternalBackendWorkflow(readerMessenger)
}
