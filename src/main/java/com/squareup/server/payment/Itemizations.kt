package com.squareup.server.payment

/**
 * The legacy whole-number quantity of an itemization when its decimal quantity is used instead.
 * A real quantity is never negative, so this can't be mistaken for one.
 */
const val UNUSED_QUANTITY: Int = -1
