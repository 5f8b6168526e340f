/*
 * Declares the top-level compile-time constant OPTION_VALUE_NUMBER_LIMIT with the value 250.
 */
package com.squareup.items.editoption

const val OPTION_VALUE_NUMBER_LIMIT = 250
