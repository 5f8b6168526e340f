package com.squareup.sdk.orders.api.models.utils

/** Marks the field that identifies a model among its siblings in the order. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class Unique
