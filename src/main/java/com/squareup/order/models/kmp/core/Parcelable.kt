package com.squareup.order.models.kmp.core

/**
 * A stub for the Android `Parcelable` interface.
 */
interface Parcelable
