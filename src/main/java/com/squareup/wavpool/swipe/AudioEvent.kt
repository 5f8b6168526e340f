@file:JvmName("AudioEventKt")

package com.squareup.wavpool.swipe

import com.squareup.analytics.AudioEventName
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** An event about the audio reader's sound set-up, logged under the reader name. */
class AudioEvent(value: String) : EventStreamEvent(EventStream.Name.READER, value)

fun audioEvent(name: AudioEventName): EventStreamEvent = AudioEvent(name.toString())

/** The volumes and ringer mode found before the reader changed them. */
fun initialAudioStateEvent(
  initialVolume: Int,
  initialUnusedStreamVolume: Int,
  initialRingerMode: Int
): EventStreamEvent = AudioEvent(
    "Audio Initial State: volume $initialVolume, unused stream volume " +
        "$initialUnusedStreamVolume, ringer mode $initialRingerMode"
)

/** The volumes applied next to the ones asked for. */
fun setVolumeEvent(
  visibleUnusedStreamVolume: Int,
  desiredUnusedStreamVolume: Int,
  visibleVolume: Int,
  desiredVolume: Int
): EventStreamEvent = AudioEvent(
    "Audio Set Volume: volume $visibleVolume (wanted $desiredVolume), unused stream volume " +
        "$visibleUnusedStreamVolume (wanted $desiredUnusedStreamVolume)"
)

fun setVolumeErrorEvent(message: String?): EventStreamEvent =
  AudioEvent("Audio Set Volume Error: $message")

/** The system gave no audio track for a tone of [numSamples] samples. */
fun audiotrackNotCreatedEvent(
  attempt: Int,
  trackState: Int,
  numSamples: Int
): EventStreamEvent = AudioEvent(
    "Audio Track Not Created: attempt $attempt, state $trackState, $numSamples samples"
)
