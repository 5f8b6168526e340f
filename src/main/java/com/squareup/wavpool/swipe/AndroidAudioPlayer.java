/*
 * Plays 16-bit stereo sample buffers through Android static-mode AudioTrack instances, one at a
 * time, and publishes a Unit each time a transmission ends. forwardToReader queues a Tones entry,
 * and checkAndPlay starts it when audio is running and no non-looping tone still holds a track. A
 * non-looping track reports its end through PlaybackCompleteListener, which clears the active tone
 * and starts the next queued one. The queue, currentActiveTone, warnedOnError and each Tones'
 * track are read and changed under the player's monitor.
 */
package com.squareup.wavpool.swipe;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.AudioTrack.OnPlaybackPositionUpdateListener;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.util.Preconditions;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Provider;

import kotlin.Unit;

import static android.media.AudioManager.STREAM_MUSIC;
import static android.media.AudioTrack.MODE_STATIC;
import static android.media.AudioTrack.PLAYSTATE_PLAYING;
import static android.media.AudioTrack.STATE_INITIALIZED;
import static android.media.AudioTrack.STATE_UNINITIALIZED;
import static android.media.AudioTrack.SUCCESS;

public class AndroidAudioPlayer implements AudioPlayer {
  /**
   * Number of times createAudioTrack builds a fresh AudioTrack before it gives up and returns
   * null.
   */
  private static final int AUDIO_TRACK_INIT_ATTEMPTS = 5;
  private static final int NUM_AUDIO_CHANNELS = 2;

  /**
   * Emits once per finished, stopped or failed transmission; callers see it read-only through
   * onTransmissionComplete().
   */
  private final PublishRelay<Unit> onTransmissionComplete = PublishRelay.create();

  private final Integer outputSampleRate;
  private final AudioTrackFinisher audioTrackFinisher;
  private final Provider<Boolean> audioRunning;
  /**
   * FIFO of tones that wait for the current tone to finish or for audio to start running.
   */
  private final Queue<Tones> queuedTones;
  private final Logger logger;

  /**
   * Set after the first failed AudioTrack creation is logged, so later failures stay silent until
   * reset().
   */
  private boolean warnedOnError;
  /**
   * Tone most recently started, or null when there is none; it stays set with a null audioTrack
   * when its track could not be built, which lets the next tone start without waiting.
   */
  private Tones currentActiveTone;

  public AndroidAudioPlayer(Integer outputSampleRate, AudioTrackFinisher audioTrackFinisher,
      Provider<Boolean> audioRunning, Logger logger) {
    this.outputSampleRate = outputSampleRate;
    this.audioTrackFinisher = audioTrackFinisher;
    this.audioRunning = audioRunning;
    this.queuedTones = new LinkedList<>();
    this.logger = logger;
  }

  /**
   * Drops queued tones, stops the active one and re-arms the one-time creation-failure log.
   */
  @Override public synchronized void reset() {
    queuedTones.clear();
    stopSendingToReader();
    warnedOnError = false;
  }

  /**
   * subsequentCommands becomes the tone's loop flag; playback starts at once only if checkAndPlay
   * finds the player free.
   */
  @Override public synchronized void forwardToReader(boolean subsequentCommands, short[] samples) {
    queuedTones.add(new Tones(subsequentCommands, samples));
    checkAndPlay();
  }

  /**
   * Tones.stop only tears down a track that is playing, but the active tone is forgotten either
   * way.
   */
  @Override public synchronized void stopSendingToReader() {
    if (currentActiveTone != null) {
      currentActiveTone.stop();
      currentActiveTone = null;
    }
  }

  /**
   * Tones stay queued while audio is not running. Only a looping active tone is stopped before the
   * next one starts; the next one waits while a non-looping tone plays to its marker.
   */
  private synchronized void checkAndPlay() {
    if (!audioRunning.get()) {
      return;
    }
    if (queuedTones.isEmpty()) {
      return;
    }

    // A looping tone is interrupted for the next one. A non-looping tone that still owns a track
    // makes the new tone wait until PlaybackCompleteListener calls back in. A null track, from a
    // failed build, lets the next tone go ahead.
    if (currentActiveTone != null && currentActiveTone.loop) {
      currentActiveTone.stop();
    } else if (currentActiveTone != null && currentActiveTone.audioTrack != null) {
      return;
    }

    // remove() cannot throw here because the empty case has already returned.
    Tones toPlay = queuedTones.remove();
    toPlay.play();
    currentActiveTone = toPlay;
  }

  /**
   * One queued buffer plus the AudioTrack built for it at play time; loop chooses endless looping
   * over a single pass that ends at a marker.
   */
  private class Tones {
    private final boolean loop;
    private final short[] samples;

    private AudioTrack audioTrack;

    Tones(boolean subsequentCommands, short[] samples) {
      this.loop = subsequentCommands;
      this.samples = samples;
    }

    public void play() {
      synchronized (AndroidAudioPlayer.this) {
        // An empty buffer is rejected with IllegalStateException before any track is built.
        Preconditions.checkState(samples.length != 0, "Cannot play a zero-length sample.");
        audioTrack = buildAudioTrack(loop, samples);
        // A track that could not be created or filled still counts as a finished transmission, so
        // subscribers are not left waiting.
        if (audioTrack == null) {
          onTransmissionComplete.accept(Unit.INSTANCE);
        } else {
          audioTrack.play();
        }
      }
    }

    public void stop() {
      synchronized (AndroidAudioPlayer.this) {
        if (audioTrack == null) {
          return;
        }

        // Tracks that are not playing are left alone and produce no completion event.
        if (audioTrack.getPlayState() != PLAYSTATE_PLAYING) {
          return;
        }

        // stop() is called only on an initialized track, while release happens either way.
        if (audioTrack.getState() == STATE_INITIALIZED) {
          audioTrack.stop();
        }
        onTransmissionComplete.accept(Unit.INSTANCE);
        audioTrack.release();
        // Clearing the field makes a second stop() a no-op and lets checkAndPlay treat this tone
        // as done.
        audioTrack = null;
      }
    }
  }

  /**
   * Returns a loaded, ready-to-play track, or null when creation or writing fails; it throws if
   * loop points cannot be set.
   */
  private AudioTrack buildAudioTrack(final boolean loop, short[] samples) {
    samples = blowUpSamples(loop, samples);

    final int numSamples = samples.length;

    // Stereo output: two samples per frame, and the track positions are counted in frames.
    final int lengthForTrack = numSamples / 2;

    final AudioTrack audioTrack = createAudioTrack(numSamples);
    if (audioTrack == null) {
      return null;
    }

    // write samples into the AudioTrack
    int totalWritten = 0;
    // write may take fewer shorts than offered, so this loops until every sample is copied; a
    // non-positive return is an error code or no progress, and the track is released before giving
    // up.
    while (totalWritten < numSamples) {
      final int numLeft = numSamples - totalWritten;
      final int remainingWritten = audioTrack.write(samples, totalWritten, numLeft);
      if (remainingWritten <= 0) {
        audioTrack.release();
        return null;
      }
      totalWritten += remainingWritten;
    }

    if (loop) {
      // Loops from frame 0 to lengthForTrack, for example 0 to 22000 for 44000 shorts; a loop
      // count of -1 repeats until the track is stopped.
      final int loopSuccessful = audioTrack.setLoopPoints(0, lengthForTrack, -1);
      if (loopSuccessful != SUCCESS) {
        throw new IllegalStateException("couldn't loop the track: " + loopSuccessful);
      }
    }

    audioTrack.setStereoVolume(1f, 1f);

    if (!loop) {
      // Only single-shot tones register a completion callback after lengthForTrack frames; looping
      // tones end only through Tones.stop.
      audioTrackFinisher.notifyWhenComplete(lengthForTrack, audioTrack, new PlaybackCompleteListener());
    }

    return audioTrack;
  }

  /**
   * Tries up to AUDIO_TRACK_INIT_ATTEMPTS times, releasing each uninitialized track, and returns
   * null if every attempt fails.
   */
  private AudioTrack createAudioTrack(int numSamples) {
    // Each 16-bit sample takes two bytes, so the static buffer fits exactly numSamples shorts; for
    // example, 44000 shorts need 88000 bytes.
    int numBytes = NUM_AUDIO_CHANNELS * numSamples;
    for (int attempt = 0; attempt < AUDIO_TRACK_INIT_ATTEMPTS; attempt++) {
      final AudioTrack audioTrack = new AudioTrack(STREAM_MUSIC, outputSampleRate,
          AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, numBytes,
          MODE_STATIC);

      if (audioTrack.getState() != STATE_UNINITIALIZED) {
        return audioTrack;
      }
      if (!warnedOnError) {
        logger.logAudioTrackNotCreated(attempt, audioTrack.getState(), numSamples);
        warnedOnError = true;
      }
      audioTrack.release();
    }
    return null;
  }

  /**
   * Looping buffers are tiled to the largest whole multiple of their length that does not exceed
   * outputSampleRate; non-looping buffers pass through unchanged.
   */
  private short[] blowUpSamples(final boolean loop, short[] samples) {
    if (loop) {
      // if we're looping, repeat the samples to fill up to outputSampleRate samples
      int numSamples = outputSampleRate - (outputSampleRate % samples.length);
      // Example: a rate of 44100 and a 1000-sample pattern give 44100 - 100 = 44000 samples,
      // filled by 44 whole copies.
      short[] blowup = new short[numSamples];
      int copied = 0;
      while (copied < numSamples) {
        System.arraycopy(samples, 0, blowup, copied, samples.length);
        copied += samples.length;
      }
      samples = blowup;
    }
    return samples;
  }

  /**
   * hide() exposes the relay as a plain Observable, so callers can subscribe but cannot emit.
   */
  @Override public Observable<Unit> onTransmissionComplete() {
    return onTransmissionComplete.hide();
  }

  /**
   * Handed to audioTrackFinisher for non-looping tracks only.
   */
  class PlaybackCompleteListener implements OnPlaybackPositionUpdateListener {
    @Override public void onMarkerReached(AudioTrack track) {
      synchronized (AndroidAudioPlayer.this) {
        // Clears the active tone only if it is still this track, because a reset or a newer tone
        // may already have replaced it.
        if (currentActiveTone != null && currentActiveTone.audioTrack == track) {
          currentActiveTone = null;
        }
      }
      // The finished track is released whether or not it was still active, and then the next
      // queued tone is tried.
      track.release();
      onTransmissionComplete.accept(Unit.INSTANCE);
      checkAndPlay();
    }

    @Override public void onPeriodicNotification(AudioTrack track) {
    }
  }
}
