package com.squareup.queue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

/** Marks the logged-in queue of authorized payments whose capture is still to be sent. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PendingCaptures {
}
