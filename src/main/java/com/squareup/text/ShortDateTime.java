/*
 * Declares a javax.inject qualifier used to tell apart bindings of the same type.
 */
package com.squareup.text;

import javax.inject.Qualifier;

@Qualifier public @interface ShortDateTime {
}
