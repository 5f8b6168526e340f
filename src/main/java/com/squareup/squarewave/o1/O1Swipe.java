package com.squareup.squarewave.o1;

import com.squareup.squarewave.Signal;
import com.squareup.squarewave.gen2.Reading;
import java.util.Arrays;

/**
 * A signal on its way through the O1 pipeline, with what the stages found so far: the derivative,
 * the threshold used on it and the bits read.
 */
public final class O1Swipe {
  /** An O1 reader sends one bit per cycle; a cycle spans this many samples at 44.1 kHz. */
  static final int SAMPLES_PER_CYCLE_AT_44100 = 32;

  private final Signal signal;
  private short[] derivative;
  private Threshold threshold;
  private Reading[] readings;

  private O1Swipe(Builder builder) {
    this.signal = builder.signal;
    this.derivative = builder.derivative;
    this.threshold = builder.threshold;
    this.readings = builder.readings;
  }

  public static O1Swipe fromSignal(Signal signal) {
    return new Builder().setSignal(signal).build();
  }

  public Signal getSignal() {
    return signal;
  }

  /** The derivative; all zero until the derivative stage ran. */
  public short[] getDerivative() {
    if (derivative == null) derivative = new short[signal.samples().length];
    return derivative;
  }

  public Threshold getThreshold() {
    return threshold;
  }

  public void setThreshold(Threshold threshold) {
    this.threshold = threshold;
  }

  /** The bits read; none until the binary stage ran. */
  public Reading[] getReadings() {
    return readings == null ? new Reading[0] : readings;
  }

  /** How many samples one cycle spans at the signal's sample rate (at least 2). */
  public int samplesPerCycle() {
    return Math.max(2, Math.round(SAMPLES_PER_CYCLE_AT_44100 * signal.sampleRate() / 44100f));
  }

  /** Fills the samples and derivative with 0s and drops the readings. */
  public void zeroize() {
    signal.zeroize();
    if (derivative != null) Arrays.fill(derivative, (short) 0);
    readings = null;
  }

  /** A builder that starts with everything this swipe holds. */
  public Builder buildUpon() {
    Builder builder = new Builder();
    builder.signal = signal;
    builder.derivative = derivative;
    builder.threshold = threshold;
    builder.readings = readings;
    return builder;
  }

  public static final class Builder {
    private Signal signal;
    private short[] derivative;
    private Threshold threshold;
    private Reading[] readings;

    /** A new signal drops the derivative worked out from the old one. */
    public Builder setSignal(Signal signal) {
      if (this.signal != signal) derivative = null;
      this.signal = signal;
      return this;
    }

    public Builder setDerivative(short[] derivative) {
      this.derivative = derivative;
      return this;
    }

    public Builder setThreshold(Threshold threshold) {
      this.threshold = threshold;
      return this;
    }

    public Builder setReadings(Reading[] readings) {
      this.readings = readings;
      return this;
    }

    public O1Swipe build() {
      if (signal == null) throw new NullPointerException("signal");
      return new O1Swipe(this);
    }
  }
}
