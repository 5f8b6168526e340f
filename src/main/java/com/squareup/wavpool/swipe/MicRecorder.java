/*
 * Records 16-bit mono PCM from the microphone on its own urgent-audio HandlerThread and feeds it
 * to an AudioFilter in 200-byte reads. It publishes Recorder.State changes and recording events to
 * the bus on the main thread. start() subscribes to headset changes, starts the thread and posts
 * BackgroundWork. stop() clears that subscription, clears the volatile running flag that the read
 * loop polls, and quits the thread. BackgroundWork keeps calling record(), which retries
 * AudioRecord setup, reads until stopped, and asks for a restart with a fresh AudioRecord after
 * repeated empty reads.
 */
package com.squareup.wavpool.swipe;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.squareup.badbus.BadEventSink;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.RemoteLog;
import com.squareup.squarewave.AudioFilter;
import com.squareup.thread.executor.MainThread;

import io.reactivex.disposables.CompositeDisposable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.inject.Provider;

import timber.log.Timber;

public class MicRecorder implements Recorder {
  private static final long AUDIO_INIT_THRESHOLD_MS = 1_000;
  private static final int AUDIO_RECORD_BUFFER_MILLIS = 30_000;
  /**
   * Evaluates to 60,000 bytes, the buffer size passed to the AudioRecord constructor.
   */
  private static final int AUDIO_RECORD_BUFFER_SIZE_BYTES = AUDIO_RECORD_BUFFER_MILLIS * 2;
  /**
   * Sleep after each empty read. Five consecutive empty reads, about 1.25 s of sleeping, end the
   * current AudioRecord.
   */
  private static final long EMPTY_BUFFER_DELAY_MS = 250L;
  public static final int PROCESS_BUFFER_MILLIS = 100;
  /**
   * Evaluates to 200 bytes, which is 100 16-bit samples per read.
   */
  public static final int PROCESS_BUFFER_SIZE_BYTES = PROCESS_BUFFER_MILLIS * 2;
  /**
   * Evaluates to 900,000 ms, the minimum gap between two background-recording reports.
   */
  private static final long REPORTING_RATE_LIMIT_MS = 15L * 60L * 1000L;

  /**
   * Return values of record(). RESTART makes run() call record again, and STOP_THREAD ends the
   * loop.
   */
  private static final boolean RESTART = true;
  private static final boolean STOP_THREAD = false;

  private final Provider<AudioFilter> audioFilterProvider;
  private final BadEventSink bus;
  private final Provider<Integer> sampleRateProvider;
  private final Crashnado crashnado;
  private final AndroidDeviceParams deviceParams;
  private final HeadsetConnectionListener headsetListener;
  private final MainThread mainThread;
  private final TelephonyManager telephonyManager;
  private final BackgroundWork backgroundWork;

  private HandlerThread recorderThread;

  private volatile boolean running;
  /**
   * Last state posted to the bus. setState compares against it so that repeated states are not
   * posted again.
   */
  private volatile State state = State.STOPPED;

  /**
   * -1 means nothing has been reported yet. The field is read and written only from
   * backgroundRecordingEvent on the recorder thread.
   */
  private long backgroundRecordingTimestamp = -1;

  /**
   * Built from two false values until the headset listener emits. getRecordingState and setState
   * read it.
   */
  private HeadsetConnectionState headsetConnectionState =
      new HeadsetConnectionState(false, false);
  private CompositeDisposable headsetDisposable = new CompositeDisposable();

  public MicRecorder(Crashnado crashnado,
      Provider<Integer> sampleRateProvider, Provider<AudioFilter> audioFilterProvider,
      AndroidDeviceParams deviceParams, MainThread mainThread, TelephonyManager telephonyManager,
      BadEventSink bus, HeadsetConnectionListener headsetListener) {
    this.crashnado = crashnado;
    this.sampleRateProvider = sampleRateProvider;
    this.deviceParams = deviceParams;
    this.mainThread = mainThread;
    this.telephonyManager = telephonyManager;
    this.audioFilterProvider = audioFilterProvider;
    this.bus = bus;
    this.headsetListener = headsetListener;

    backgroundWork = new BackgroundWork();
  }

  @Override public synchronized void start() {
    Timber.tag("MicRecorder").d("MicRecorder#start()");
    if (running) return;

    // Each emission replaces the snapshot that getRecordingState and setState consult.
    headsetDisposable.add(headsetListener.onHeadsetStateChanged()
        .subscribe(headsetConnectionState -> this.headsetConnectionState = headsetConnectionState));

    // A thread left over from an earlier start() that was not followed by stop() is treated as an
    // error.
    if (recorderThread != null) {
      throw new IllegalStateException("Improper disposal of recorderThread.");
    }

    recorderThread = new HandlerThread("Sq-MicRecorder", Process.THREAD_PRIORITY_URGENT_AUDIO);
    recorderThread.start();
    Handler handler = new Handler(recorderThread.getLooper());

    Timber.tag("MicRecorder").d("Posting work to the recording thread...");
    // Set before posting, so the read loop in record sees true when it begins.
    running = true;
    handler.removeCallbacks(backgroundWork); // Just in case.
    handler.post(backgroundWork);

    // Initial state comes from call and headset status alone. It is re-evaluated once the first
    // non-empty buffer arrives.
    setState(getRecordingState());
    Timber.tag("MicRecorder").d("Recording started.");
  }

  @Override public void stop() {
    Timber.tag("MicRecorder").d("MicRecorder#stop()");

    // Clear rather than dispose so that a later start() can subscribe again.
    headsetDisposable.clear();
    // This flag ends the read loop. quit() below does not interrupt the Runnable already running
    // on the looper.
    running = false;
    setState(State.STOPPED);
    if (recorderThread != null) {
      recorderThread.quit();
      recorderThread = null;
    }
  }

  @Override public Recorder.State getRecordingState() {
    // Any non-idle call state, ringing or off-hook, blocks recording.
    if (telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
      return State.BLOCKED;
    }
    return headsetConnectionState.hasMicInput
        ? State.READY
        : State.MISROUTED_AUDIO;
  }

  private void setState(State state) {
    // BLOCKED becomes BLOCKED_NO_READER unless a headset is connected and offers mic input. For
    // example, connected=true with hasMicInput=false posts BLOCKED_NO_READER.
    if (state == State.BLOCKED && !(headsetConnectionState.connected && headsetConnectionState.hasMicInput)) {
      state = State.BLOCKED_NO_READER;
    }
    if (this.state == state) return;
    this.state = state;
    // The parameter was reassigned above, so the lambda needs this effectively final copy.
    State stateToPost = state;
    mainThread.execute(() -> bus.post(stateToPost));
  }

  private class BackgroundWork implements Runnable {
    @Override public void run() {
      crashnado.prepareStack();

      reportRecordingEvent("started_recording_mic");

      // The first attempt gets false. Later attempts get true, which marks that the previous one
      // ended on empty buffers.
      boolean restart = false;
      try {
        do {
          restart = record(restart);
        } while (restart);
      } finally {
        Timber.tag("MicRecorder").d("Record thread terminated.");
      }

      reportRecordingEvent("done_recording_mic");
    }

    /** Returns true if recording was short for an unexpected reason, and we should try again. */
    private boolean record(boolean restart) {

      // Checked on every attempt, including restarts. A call ends the thread rather than retrying.
      int callState = telephonyManager.getCallState();
      if (callState != TelephonyManager.CALL_STATE_IDLE) {
        setState(State.BLOCKED);
        return false;
      }

      AudioRecord audioRecorder = null;
      boolean recordingStarted = false;
      try {
        int sampleRate = sampleRateProvider.get();
        // -1 marks a sample rate that is not yet known.
        if (-1 == sampleRate) {
          setState(State.SAMPLE_RATE_UNSET);
          return false;
        } else {
          Timber.tag("MicRecorder").d("Recording at %dHz", sampleRate);
        }

        // Retries every 100 ms until the recorder initializes or stop() is called. It never gives
        // up on its own. After more than five failures (i > 4), or an attempt taking over 1 s,
        // each pass sets BLOCKED and triggers a rate-limited report.
        for (int i = 0; ; i++) {
          long startTime = System.currentTimeMillis();
          try {
            audioRecorder =
                new AudioRecord(audioSource(), sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    AUDIO_RECORD_BUFFER_SIZE_BYTES);
          } catch (IllegalArgumentException e) {
            Timber.tag("MicRecorder").i(e, "sampleRate: %d", sampleRate);
          }
          if (audioRecorder != null
              && audioRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
            break; // Successfully initialized!
          } else if (!running) {
            // Any half-built recorder is released by the finally block.
            return STOP_THREAD; // We've been asked to stop while waiting to initialize.
          }
          if (audioRecorder != null) {
            audioRecorder.release();
          }
          if (i > 4 || System.currentTimeMillis() - startTime > AUDIO_INIT_THRESHOLD_MS) {
            backgroundRecordingEvent("evt_background_recording_init");
            setState(State.BLOCKED);
          }
          Thread.sleep(100);
        }

        // The filter is started before audio flows. recordingStarted makes the finally block call
        // finish() only after start().
        audioFilterProvider.get().start(sampleRate);
        recordingStarted = true;
        audioRecorder.startRecording();
        Timber.tag("MicRecorder").d("Recording started.");

        // bufferCount counts non-empty reads. emptyBuffers counts consecutive empty ones and
        // resets on data.
        for (int bufferCount = 0, emptyBuffers = 0; running;) {
          int readCount = 0;
          ByteBuffer buffer = null;
          try {
            // A fresh direct buffer is used for each read, little-endian to match 16-bit PCM.
            // Allocation or read exceptions leave readCount at 0 and count as an empty read, as
            // negative error codes from read() do.
            buffer = ByteBuffer.allocateDirect(PROCESS_BUFFER_SIZE_BYTES);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            readCount = audioRecorder.read(buffer, buffer.capacity());
          } catch (Exception e) {
            RemoteLog.w(e, "Unable to allocateDirect while recording");
          }

          if (readCount > 0) {
            audioFilterProvider.get().process(buffer, readCount);
            // Only the first non-empty buffer re-evaluates the state.
            if (bufferCount++ == 0) {
              setState(getRecordingState());
            }
            emptyBuffers = 0;
          } else {
            emptyBuffers++;
            Thread.sleep(EMPTY_BUFFER_DELAY_MS);
            if (emptyBuffers > 4) {
              // A second run of empty reads in a row suggests the microphone is held elsewhere.
              if (restart) {
                // If we had to recover from an empty buffer, and we *still* don't have any data to
                // report, we probably can't record.
                backgroundRecordingEvent("evt_background_recording");
                setState(State.BLOCKED);
              }
              audioRecorder.release();
              // Nulling prevents the finally block from releasing it a second time.
              audioRecorder = null;
              return RESTART;
            }
          }
        }
        // Reached only after stop() cleared running.
        return STOP_THREAD;
      } catch (Throwable e) {
        // Checked exceptions, such as InterruptedException from Thread.sleep, are wrapped. They
        // propagate out of run() and end the thread.
        if (e instanceof RuntimeException) throw (RuntimeException) e;
        throw new RuntimeException(e);
      } finally {
        if (audioRecorder != null) {
          try {
            audioRecorder.release();
          } catch (Throwable e) {
            // release() can throw a variety of exceptions; log and ignore them.
            RemoteLog.w(e, "Ignoring exception from AudioRecord.release()");
          }
        }

        // Only finish the filter if it was started.
        if (recordingStarted) {
          audioFilterProvider.get().finish();
        }
      }
    }

    private int audioSource() {
      return deviceParams.useVoiceRecognition
          ? MediaRecorder.AudioSource.VOICE_RECOGNITION
          : MediaRecorder.AudioSource.MIC;
    }

    private void backgroundRecordingEvent(final String eventId) {
      long now = System.currentTimeMillis();
      // Reports the first event, and after that only when more than 15 minutes have passed since
      // the last report.
      if (backgroundRecordingTimestamp < 0
          || backgroundRecordingTimestamp + REPORTING_RATE_LIMIT_MS < now) {
        backgroundRecordingTimestamp = now;
        Timber.tag("MicRecorder").d("Another application (%s) is recording in the background.",
            eventId);
        reportRecordingEvent(eventId);
      }
    }

    private void reportRecordingEvent(String eventId) {
      mainThread.execute(() -> bus.post(new SwipeEvents.RecordingEvent(eventId)));
    }
  }
}
