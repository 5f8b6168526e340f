package com.squareup.crash;

import javax.inject.Qualifier;
import java.lang.annotation.Retention;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Qualifies the process's start time, in {@code SystemClock.uptimeMillis()} terms. */
@Qualifier @Retention(RUNTIME) public @interface StartUptime {
}
