package com.squareup.squarewave;

import com.squareup.squarewave.decode.DemodResult;

/** Turns one signal heard from a reader into a demodulation result. */
public interface SignalDecoder {
  DemodResult decode(Signal signal);
}
