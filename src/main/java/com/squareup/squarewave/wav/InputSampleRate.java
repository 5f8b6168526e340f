package com.squareup.squarewave.wav;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

/** The input sample rate of the audio reader's sound, in samples a second. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface InputSampleRate {
}
