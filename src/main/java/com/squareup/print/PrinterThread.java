package com.squareup.print;

import java.lang.annotation.Retention;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Marks what runs printer work off the main thread. */
@Qualifier
@Retention(RUNTIME)
public @interface PrinterThread {
}
