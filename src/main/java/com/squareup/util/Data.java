package com.squareup.util;

import java.lang.annotation.Retention;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Qualifies the app's private data directory ({@code File}). */
@Qualifier @Retention(RUNTIME) public @interface Data {
}
