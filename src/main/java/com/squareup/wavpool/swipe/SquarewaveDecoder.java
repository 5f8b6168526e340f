/*
 * Feeds audio samples to a sample feeder and, whenever the event forwarder reports a carrier,
 * decodes that signal on a background executor. Each decode wipes the signal's data and turns the
 * demodulation result into a Decision, with R4 fast and slow signals compared against each other
 * to avoid acting twice. The decision is applied on the main thread by posting swipe,
 * contact-support or waiting events, and a carrier-detect event is logged. Calls run as start,
 * then process calls and carrier callbacks, then finish, which waits for outstanding decodes and
 * cancels any delayed failure. Headset state from a subscription opened in start gates every
 * posted event.
 */
package com.squareup.wavpool.swipe;

import com.squareup.Card;
import com.squareup.badbus.BadEventSink;
import com.squareup.cardreader.CardReaderId;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.RemoteLog;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.protos.logging.events.swipe_experience.SignalFound.Decision;
import com.squareup.protos.logging.events.swipe_experience.SignalFound.LinkType;
import com.squareup.protos.logging.events.swipe_experience.SignalFound.PacketType;
import com.squareup.squarewave.AudioFilter;
import com.squareup.squarewave.EventDataForwarder;
import com.squareup.squarewave.SampleFeeder;
import com.squareup.squarewave.Signal;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.decode.DemodResult;
import com.squareup.squarewave.gum.SampleProcessor;
import com.squareup.thread.executor.MainThread;
import com.squareup.wavpool.swipe.SwipeEvents.ContactSupport;
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe;
import com.squareup.wavpool.swipe.SwipeEvents.WaitingForR4SlowSignal;

import io.reactivex.disposables.CompositeDisposable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import timber.log.Timber;

/**
 * Decodes square wave signals from the audio data using squarewave decoder.
 * It logs the result of swipe attempt as well.
 */
public class SquarewaveDecoder implements AudioFilter, EventDataForwarder.OnCarrierDetectedListener {
  /**
   * Number of milliseconds to wait for an R4 slow signal before posting a failed swipe.
   */
  private static final int O1_DELAY_IN_MILLIS = 1885;

  private final BadEventSink bus;
  private final SwipeBus swipeBus;
  private final SampleFeeder sampleFeeder;
  private final SignalDecoder decoder;
  private final ExecutorService decoderExecutor;
  private final Crashnado crashnado;
  private final SampleProcessor sampleProcessor;
  private final EventDataForwarder eventDataForwarder;
  private final SwipeEventLogger logger;
  private final MainThread mainThread;
  private final ReaderTypeProvider readerType;
  private final CardReaderId cardReaderId;
  /**
   * Set on the main thread when a failed R4 fast signal is deferred; volatile because each
   * background decode reads and cancels it before deciding.
   */
  private volatile Runnable delayedSwipeFailedPost;
  /**
   * True from each start until the first successful demodulation passes its reader type to the
   * sample processor.
   */
  private boolean shouldSetLegacyReaderType;
  /**
   * Futures of submitted decodes, added by the carrier callback and drained by finish, and pruned
   * of finished entries before each use.
   */
  private final LinkedList<Future<?>> pendingTasks;

  /** Latest headset connection state. */
  private HeadsetConnectionState headsetConnectionState = new HeadsetConnectionState(false, false);

  private final HeadsetConnectionListener headsetListener;
  /**
   * Cleared rather than disposed in finish, so the same container can hold the subscription made
   * by the next start.
   */
  private CompositeDisposable headsetDisposable = new CompositeDisposable();

  public SquarewaveDecoder(Crashnado crashnado, BadEventSink bus, SwipeBus swipeBus,
      MainThread mainThread, SampleFeeder sampleFeeder, SignalDecoder decoder,
      ExecutorService decoderExecutor, SampleProcessor sampleProcessor,
      EventDataForwarder eventDataForwarder, SwipeEventLogger logger,
      ReaderTypeProvider readerType, CardReaderId cardReaderId,
      HeadsetConnectionListener headsetListener) {
    this.crashnado = crashnado;
    this.bus = bus;
    this.swipeBus = swipeBus;
    this.sampleFeeder = sampleFeeder;
    this.decoder = decoder;
    this.decoderExecutor = decoderExecutor;
    this.sampleProcessor = sampleProcessor;
    this.eventDataForwarder = eventDataForwarder;
    this.logger = logger;
    this.mainThread = mainThread;
    this.readerType = readerType;
    this.cardReaderId = cardReaderId;
    this.pendingTasks = new LinkedList<>();
    this.headsetListener = headsetListener;
  }

  @Override public void start(int sampleRate) {
    eventDataForwarder.setOnCarrierDetectedListener(this);
    sampleFeeder.start(sampleRate);
    shouldSetLegacyReaderType = true;
    // Keeps headsetConnectionState current; applyDecision reads it when each queued decision runs.
    headsetDisposable.add(headsetListener.onHeadsetStateChanged()
        .subscribe(headsetConnectionState -> this.headsetConnectionState = headsetConnectionState));
  }

  @Override public void process(ByteBuffer samples, int bytesRead) {
    sampleFeeder.process(samples, bytesRead);
  }

  @Override public void finish() {
    blockAndFinishWork();

    // Drops a deferred FailedSwipe so it cannot fire after the decoder has finished.
    cancelDelayedSwipeFailedPost();

    sampleFeeder.finish();
    eventDataForwarder.setOnCarrierDetectedListener(null);
    headsetDisposable.clear();
  }

  /**
   * Prunes the list, blocks on each remaining uncancelled future, then prunes again. A failure
   * from get, whether an interrupt or an execution error, escapes as a RuntimeException. Runtime
   * errors during decoding are caught inside the task, so get normally returns.
   */
  private void blockAndFinishWork() {
    clearPendingAndDoneTasks();

    for (Future<?> future : pendingTasks) {
      if (future.isCancelled()) continue;
      try {
        future.get();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    clearPendingAndDoneTasks();
  }

  private void cancelDelayedSwipeFailedPost() {
    if (delayedSwipeFailedPost != null) {
      mainThread.cancel(delayedSwipeFailedPost);
      delayedSwipeFailedPost = null;
    }
  }

  @Override public void onCarrierDetect(final Signal signal) {
    // Pruning first asks every earlier decode that is not yet done to cancel without interruption,
    // so queued decodes give way to the newest signal.
    clearPendingAndDoneTasks();
    Future<?> future = decoderExecutor.submit(() -> {
      crashnado.prepareStack();
      decodeSignalInBackground(signal);
    });
    pendingTasks.add(future);
  }

  /**
   * A future is removed when it is done or when cancel(false) succeeds; only one that is
   * unfinished and refuses cancellation stays in the list.
   */
  private void clearPendingAndDoneTasks() {
    for (ListIterator<Future<?>> iterator = pendingTasks.listIterator();
         iterator.hasNext();) {
      Future<?> future = iterator.next();
      if (!future.isDone() && !future.cancel(false)) {
        continue;
      }
      iterator.remove();
    }
  }

  private void decodeSignalInBackground(Signal signal) {
    try {
      decodeInBackgroundThrowing(signal);
    } catch (RuntimeException e) {
      Timber.tag("SquarewaveDecoder").d("Error decoding: %s", getStackTraceString(e));
      // Gum or squarewave logic broke. Probably need to fix it.
      RemoteLog.w(e, "Error processing swipe");
    }
  }

  /**
   * Null yields an empty string; otherwise returns the full trace as printStackTrace prints it,
   * flushed into the string writer.
   */
  public static String getStackTraceString(Throwable t) {
    if (t == null) {
      return "";
    }

    // Skip the stack trace if any Throwable in the cause chain is an UnknownHostException.
    Throwable nextThrowable = t;
    while (nextThrowable != null) {
      if (nextThrowable instanceof UnknownHostException) {
        return "";
      }
      nextThrowable = nextThrowable.getCause();
    }

    final StringWriter stringWriter = new StringWriter();
    final PrintWriter printWriter = new PrintWriter(stringWriter);
    t.printStackTrace(printWriter);
    printWriter.flush();
    return stringWriter.toString();
  }

  private void decodeInBackgroundThrowing(Signal signal) {
    // The wall-clock start goes to the R4 duplicate check in handleR4Signal; nanoTime separately
    // times the decode for the log.
    long beginningMillis = System.currentTimeMillis();
    long decodeStart = System.nanoTime();

    cancelDelayedSwipeFailedPost(); // It's racing this next post. Cancel so we don't have a dup

    DemodResult result = decode(signal);

    SignalFound.Builder signalFoundBuilder = signal.signalFoundBuilder;
    // booleanValue unboxes the flag, so the carrier info must hold a non-null value here.
    boolean isEarlyPacket = signal.eventBuilder.carrier_detect_info.is_early_packet.booleanValue();
    Decision decision = decide(beginningMillis, result, signalFoundBuilder, isEarlyPacket);

    // This only queues the main-thread work; the logging below does not wait for it to run.
    applyDecision(decision, result);

    // Covers decoding and deciding only, in microseconds; for example 2,400,000 ns gives 2400.
    int decodingMicros = (int) ((System.nanoTime() - decodeStart) / 1000L);
    logEvent(signal, decision, decodingMicros);
  }

  protected DemodResult decode(Signal signal) {
    DemodResult result = decoder.decode(signal);
    // Wipe the signal's data once it has been decoded.
    signal.zeroize();

    // See if we can tell (based on the result of this demodulation) what kind of reader R4 is.
    if (shouldSetLegacyReaderType && result.isSuccessfulDemod()) {
      sampleProcessor.setLegacyReaderType(signal.signalFoundBuilder.reader_type);
      shouldSetLegacyReaderType = false;
    }
    return result;
  }

  /**
   * Checks run in a fixed order and the first match wins: R6 reader, noise, R4 handling, early O1
   * general error, actively ignored, O1 flash error, then success only with a card. Example: a
   * non-R4 signal that demodulates with a card but is actively ignored returns IGNORED_NO_ACTION,
   * not SWIPE_SUCCESS.
   */
  private Decision decide(long startedDecodingInMs, DemodResult result,
      SignalFound.Builder signalFoundBuilder, boolean isEarlyPacket) {
    if (readerType.getReaderType() == CardData.ReaderType.R6) {
      return Decision.IGNORED_NO_ACTION;
    }

    // A noisy signal that still demodulated goes on; only failed demodulations flagged as noise
    // are dropped.
    if (!result.isSuccessfulDemod() && result.isProbablyNoise()) {
      return Decision.IGNORED_NOISE;
    }

    // Fall back to the classified link type when the link type is unknown.
    LinkType likelyLinkType = signalFoundBuilder.link_type != LinkType.UNKNOWN_SIGNAL
        ? signalFoundBuilder.link_type
        : signalFoundBuilder.classified_link_type;

    // Handle R4 differently
    if (likelyLinkType == LinkType.R4_FAST || likelyLinkType == LinkType.R4_SLOW) {
      return handleR4Signal(startedDecodingInMs, result, signalFoundBuilder, likelyLinkType);
    } else {
      // Any non-R4 signal breaks the R4 sequence, so the next R4 signal is not compared against an
      // older one.
      previousR4Signal = null;
    }

    if (isEarlyPacket && signalFoundBuilder.packet_type == PacketType.O1_GENERAL_ERROR) {
      return Decision.IGNORED_NO_ACTION;
    }

    if (result.isSuccessfulDemod() && result.isActivelyIgnored()) {
      return Decision.IGNORED_NO_ACTION;
    }

    // Dead readers.
    if (signalFoundBuilder.packet_type == PacketType.O1_FLASH_ERROR) {
      return Decision.DEAD_READER;
    }

    if (result.isSuccessfulDemod() && result.hasCard()) {
      return Decision.SWIPE_SUCCESS;
    }

    return Decision.SWIPE_FAILED;
  }

  /**
   * To be tracked for avoiding R4 packet duplication.
   */
  private SqLinkSignal previousR4Signal;

  /**
   * Each R4 signal is compared with the previous R4 signal and then becomes the new previous one,
   * whether or not it is ignored. Example: a failed fast signal judged ignorable yields
   * DELAYED_FAILED; if a slow signal is decoded within O1_DELAY_IN_MILLIS, its decode cancels the
   * pending failure before deciding.
   */
  private Decision handleR4Signal(long startedDecodingInMs, DemodResult result,
      SignalFound.Builder signalFoundBuilder, LinkType likelyLinkType) {
    SqLinkSignal signal =
        new SqLinkSignal(result, signalFoundBuilder, likelyLinkType, startedDecodingInMs);
    boolean shouldBeIgnored = signal.shouldBeIgnored(previousR4Signal);
    previousR4Signal = signal;

    if (shouldBeIgnored) {
      // A failed fast signal waits for the slow signal to come through; the failed swipe
      // is posted with a delay instead of right away.
      return (!result.isSuccessfulDemod() && (likelyLinkType == LinkType.R4_FAST))
          ? Decision.DELAYED_FAILED
          : Decision.IGNORED_NO_ACTION;
    }
    if (!result.isSuccessfulDemod()) {
      return Decision.SWIPE_FAILED;
    }

    if (result.isActivelyIgnored()) {
      return Decision.IGNORED_NO_ACTION;
    }
    // Lastly, check what kind of R4 packet we have.
    switch (signalFoundBuilder.packet_type) {
      case R4_BLANK:
        return Decision.IGNORED_NO_ACTION;
      case R4_AWAKE:
        return Decision.IGNORED_NO_ACTION;
      case R4_DEAD:
        return Decision.DEAD_READER;
      case R4_CARD_DATA:
        return result.hasCard() ? Decision.SWIPE_SUCCESS : Decision.SWIPE_FAILED;
      default:
        // The catch in decodeSignalInBackground receives this, so the signal is dropped without a
        // decision or a log event.
        throw new IllegalStateException("Unexpected packet type: " + signalFoundBuilder.packet_type);
    }
  }

  private void applyDecision(final Decision decision, final DemodResult result) {
    // Act on the decision on the main thread.
    mainThread.execute(() -> {
      // Checked when the task runs, not when the decision was made, so a reader unplugged in
      // between gets no event.
      if (!headsetConnectionState.isReaderConnected()) {
        Timber.tag("SquarewaveDecoder")
            .d("Demodulated signal with %s, but headset not attached. Ignoring.", decision);
        return;
      }

      switch (decision) {
        case SWIPE_SUCCESS:
          Card card = result.getCard();
          boolean trackOneData = result.hasTrack1Data();
          boolean trackTwoData = result.hasTrack2Data();
          swipeBus.post(new SuccessfulSwipe(cardReaderId, card, trackOneData, trackTwoData));
          break;
        case SWIPE_FAILED:
          swipeBus.post(SwipeEvents.FailedSwipe.fromDemodResult(result));
          break;
        case DELAYED_FAILED:
          // Uses a fresh failed result rather than the fast signal's, and is stored so the next
          // decode or finish can cancel it.
          delayedSwipeFailedPost = () -> swipeBus.post(SwipeEvents.FailedSwipe.fromDemodResult(
              DemodResult.failedDemod()));
          mainThread.executeDelayed(delayedSwipeFailedPost, O1_DELAY_IN_MILLIS);
          // Posted at once, while the failure waits out the delay.
          bus.post(new WaitingForR4SlowSignal());
          break;
        case IGNORED_NOISE:
        case IGNORED_NO_ACTION:
          break;
        case DEAD_READER:
          bus.post(new ContactSupport());
          break;
        default:
          throw new IllegalArgumentException("Unknown decision: " + decision);
      }
    });
  }

  private void logEvent(Signal signal, Decision decision, int decodingMicros) {
    if (signal.signalFoundBuilder.packet_type == PacketType.R4_BLANK) {
      // R4_BLANK packets are not logged.
      return;
    }

    ReaderCarrierDetectEvent event = buildEventLog(signal, decision, decodingMicros);
    logger.logReaderCarrierDetectEvent(event);
  }

  protected ReaderCarrierDetectEvent buildEventLog(Signal signal, Decision decision,
      int decodingMicros) {
    SignalFound.Builder signalFoundBuilder = signal.signalFoundBuilder;
    // The estimated time between the start of the signal and the decision
    // of how to act on it
    int microsSignalElapsed =
        (((int) (1e6f * signal.eventBuilder.carrier_detect_info.num_samples / signalFoundBuilder.sample_rate)) + 50)
            + decodingMicros;
    signalFoundBuilder.signal_start_to_decision_duration_in_us = microsSignalElapsed;
    signalFoundBuilder.decision = decision;

    ReaderCarrierDetectEvent.Builder eventBuilder = signal.eventBuilder;
    // Fills in the signal's own builders, so the decision and timing stay set on them after the
    // event is built.
    eventBuilder.signal_found = signalFoundBuilder.build();
    return eventBuilder.build();
  }

  /* visible for test */ void testApplyDecision(SignalFound.Decision decision, DemodResult result) {
    // Lets tests drive the main-thread dispatch without decoding a signal.
    applyDecision(decision, result);
  }
}
