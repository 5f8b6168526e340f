package com.squareup.queue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

/** Marks the logged-in SQLite queue of local payments and what builds it. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface LocalPayments {
}
