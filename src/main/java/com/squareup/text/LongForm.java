package com.squareup.text;

import javax.inject.Qualifier;

/**
 * Qualifier that separates the LongForm binding from other bindings of the same type.
 */
@Qualifier public @interface LongForm {
}
