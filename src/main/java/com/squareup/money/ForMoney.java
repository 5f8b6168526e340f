package com.squareup.money;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks the money variant of a binding, e.g. the key listener factory of money entry fields. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForMoney {
}
