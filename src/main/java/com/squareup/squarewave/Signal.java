/*
 * Holds one captured sample array with its rate and error flag, plus the mutable SignalFound and
 * ReaderCarrierDetectEvent builders that decoders fill in as they run. Both public constructors
 * start link_type at UNKNOWN_SIGNAL with an empty demod_info list; the second also records the
 * classified link type and reuses the caller's event builder. buildUpon and Builder copy
 * references rather than contents, so a derived Signal shares the builders, and the samples array
 * unless it is replaced.
 */
package com.squareup.squarewave;

import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Raw signal samples, together with the builders for the events logged about them.
 */
public class Signal {
  private final short[] samples;
  private final int sampleRate;
  private final boolean triggersError;

  public final ReaderCarrierDetectEvent.Builder eventBuilder;
  public final SignalFound.Builder signalFoundBuilder;

  public Signal(short[] samples, int sampleRate, boolean triggersError) {
    this.samples = require("samples", samples);
    this.sampleRate = sampleRate;
    this.triggersError = triggersError;
    this.eventBuilder = new ReaderCarrierDetectEvent.Builder();
    this.signalFoundBuilder = new SignalFound.Builder();
    this.signalFoundBuilder.link_type = SignalFound.LinkType.UNKNOWN_SIGNAL;
    this.signalFoundBuilder.sample_rate = sampleRate;
    this.signalFoundBuilder.demod_info = new ArrayList<>();
  }

  public Signal(short[] samples, int sampleRate, SignalFound.LinkType classifiedLinkType,
                ReaderCarrierDetectEvent.Builder eventBuilder) {
    this.samples = require("samples", samples);
    this.sampleRate = sampleRate;
    // Signals made this way always report triggersError true, unlike the first constructor where
    // the caller chooses.
    this.triggersError = true;
    this.eventBuilder = eventBuilder;
    this.signalFoundBuilder = new SignalFound.Builder();
    this.signalFoundBuilder.link_type = SignalFound.LinkType.UNKNOWN_SIGNAL;
    this.signalFoundBuilder.classified_link_type = classifiedLinkType;
    this.signalFoundBuilder.sample_rate = sampleRate;
    this.signalFoundBuilder.demod_info = new ArrayList<>();
  }

  private Signal(Builder builder) {
    samples = require("samples", builder.samples);
    sampleRate = builder.sampleRate;
    triggersError = builder.triggersError;
    eventBuilder = builder.eventBuilder;
    signalFoundBuilder = builder.signalFoundBuilder;
  }

  public int sampleRate() {
    return sampleRate;
  }

  public short[] samples() {
    return samples;
  }

  public boolean triggersError() {
    return triggersError;
  }

  /** Fills the samples with 0s. */
  public void zeroize() {
    // Writes into the array shared with any Signal derived through buildUpon that kept the same
    // samples.
    Arrays.fill(samples, (short) 0);
  }

  private static <T> T require(String name, T object) {
    // Rejects null samples, including a Builder whose samples were never set.
    if (object == null) throw new NullPointerException(
        "Required object is null: " + name);
    return object;
  }

  public Builder buildUpon() {
    return new Builder(this);
  }

  public static final class Builder {
    private short[] samples;
    private int sampleRate;
    private final ReaderCarrierDetectEvent.Builder eventBuilder;
    private final SignalFound.Builder signalFoundBuilder;
    private boolean triggersError;

    public Builder() {
      this.eventBuilder = new ReaderCarrierDetectEvent.Builder();
      this.signalFoundBuilder = new SignalFound.Builder();
      // A fresh Builder leaves link_type and sample_rate unset on its SignalFound builder, and
      // sampleRate stays 0 until set.
      this.signalFoundBuilder.demod_info = new ArrayList<>();
    }

    public Builder(Signal signal) {
      // Copies references, so changes made through either Signal's builders are visible to both.
      this.samples = signal.samples;
      this.sampleRate = signal.sampleRate;
      this.signalFoundBuilder = signal.signalFoundBuilder;
      this.triggersError = signal.triggersError;
      this.eventBuilder = signal.eventBuilder;
    }

    public Signal build() {
      return new Signal(this);
    }

    public Builder samples(short[] samples) {
      this.samples = samples;
      return this;
    }

    public Builder sampleRate(int sampleRate) {
      this.sampleRate = sampleRate;
      return this;
    }

    public Builder triggersError(boolean triggersError) {
      this.triggersError = triggersError;
      return this;
    }
  }
}
