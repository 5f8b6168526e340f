package com.squareup.queue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

/** Marks the logged-in queue of server calls that are sent in the background. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Tasks {
}
