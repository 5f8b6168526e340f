package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures
import com.squareup.workflow1.Workflow

/**
 * Runs the transport a reader is reached over (Bluetooth, audio, the device's own reader...),
 * reporting when it is ready or failed.
 */
interface BackendWorkflow : Workflow<Unit, BackendOutput, Unit> {
  /** The message that creates the reader's features for this transport. */
  fun featureCreationMessage(): CreateFeatures
}
