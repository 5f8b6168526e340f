package com.squareup.balance.activity.data

/**
 * Used when updating a category fails.
 */
object FailureUpdatingCategory : Exception()
