package com.squareup.swipe

import com.squareup.badbus.BadBus
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.logging.RemoteLogger
import com.squareup.wavpool.swipe.Recorder
import javax.inject.Inject

/**
 * Reports to the remote log each time the audio recorder fails: when the microphone is blocked or
 * the sample rate is unknown. It listens from its creation for the life of the app.
 */
@SingleIn(AppScope::class)
class RecorderErrorReporterListener @Inject constructor(
  badBus: BadBus,
  private val remoteLogger: RemoteLogger
) {
  init {
    badBus.events(Recorder.State::class.java)
      .filter { it in ERROR_STATES }
      .subscribe { state ->
        remoteLogger.w(RecorderErrorException(state), "Audio recorder error")
      }
  }

  /** A recorder failure, named by the state the recorder went into. */
  class RecorderErrorException(state: Recorder.State) : RuntimeException("Recorder state: $state")

  private companion object {
    val ERROR_STATES = setOf(
      Recorder.State.BLOCKED,
      Recorder.State.BLOCKED_NO_READER,
      Recorder.State.SAMPLE_RATE_UNSET
    )
  }
}
