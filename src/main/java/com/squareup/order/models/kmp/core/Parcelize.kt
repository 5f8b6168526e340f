/*
 * A marker annotation with no members, kept at runtime.
 */
package com.squareup.order.models.kmp.core

@Retention(AnnotationRetention.RUNTIME)
annotation class Parcelize
