package com.squareup.text;

import javax.inject.Qualifier;

/**
 * Qualifier that separates the MediumForm binding from other bindings of the same type.
 */
@Qualifier public @interface MediumForm {
}
