package com.squareup.cardreaders

import android.hardware.usb.UsbDevice

/** Where [LcrFeatureWorkflow] is in bringing up a reader's LCR features. */
sealed class LcrState {
  /** The reader's features are being created; none exist yet. */
  object CreatingFeatures : LcrState()

  /** The features exist: every state from here on cleans them up when left. */
  sealed class HasFeatures : LcrState() {
    object InitializingBackend : HasFeatures()

    object InitializingLcr : HasFeatures()

    data class InitializingReaderStatus(val readerType: CardreaderType) : HasFeatures()

    data class MagstripeReaderReady(
      val magIdentifier: CardreaderIdentifier,
      val smartIdentifier: CardreaderIdentifier?
    ) : HasFeatures()

    object SmartReaderReady : HasFeatures()

    object WaitingForReaderTeardown : HasFeatures()
  }
}

/** A USB reader whose status features are up. */
data class UsbReaderReady(val usbDevice: UsbDevice) : LcrState.HasFeatures()
