package com.squareup.tickets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

/** Marks the flag: whether open tickets are shown as saved carts. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface OpenTicketsAsSavedCarts {
}
