/*
 * Adapts a DataSource to Kotlin iteration by reading indices from zero through get, and wraps that
 * iterator in an Iterable.
 */
@file:JvmName("DataSourcesKt")

package com.squareup.cycler.mosaic

import com.squareup.cycler.DataSource

internal fun <T : Any> DataSource<T>.iterator(): Iterator<T> = object : Iterator<T> {

  private var currentPosition: Int = 0

  override fun hasNext(): Boolean {
    // The size is read on every call.
    return currentPosition < size
  }

  override fun next(): T {
    return get(currentPosition++)
  }
}

internal fun <I : Any> DataSource<I>.iterable() = DataSourceIterable(dataSource = this)
