package com.squareup.text;

import javax.inject.Qualifier;

/**
 * Qualifier that separates the LongFormNoYear binding from other bindings of the same type.
 */
@Qualifier public @interface LongFormNoYear {
}
