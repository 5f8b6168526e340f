package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionResult
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.Worker
import java.util.UUID

/**
 * Where [SecureSessionWorkflow] is with the reader's secure session: waiting for the feature to
 * start, then, once it started, waiting on the reader or the server, valid, invalid or refused.
 */
internal sealed class SecureSessionState {
  /** The feature was asked to start and hasn't answered yet. */
  object WaitingForFeatureInit : SecureSessionState()

  /** The feature answered its start with a failure. */
  object FeatureInitializationFailed : SecureSessionState()

  sealed class FeatureInitialized : SecureSessionState() {
    /** The reader is working on the session, or will send the server a message. */
    object WaitingForSecureSession : FeatureInitialized()

    /**
     * The reader's message is with the server. Each new message gets a new [workerUuid], so its
     * request runs as a new worker.
     */
    data class WaitingForServer(
      val secureSessionRequest: Worker<SuccessOrFailure<ByteArray>>,
      val workerUuid: String = UUID.randomUUID().toString()
    ) : FeatureInitialized()

    object Valid : FeatureInitialized()

    object Invalid : FeatureInitialized()

    /** The server couldn't be reached or failed; the reader was told. */
    object ServerError : FeatureInitialized()

    /** The server refused the session, with its reasons. */
    data class Denied(val result: OnSecureSessionResult) : FeatureInitialized()
  }
}
