package com.squareup.persistent

/**
 * A value kept in a file. The synchronous methods read or write the file on the calling thread;
 * the others work on the file thread and call back on the caller's thread when that was the
 * main thread.
 */
interface Persistent<T> {
  fun getSynchronous(): T?

  fun setSynchronous(value: T)

  /** As [setSynchronous]; with [forceFdatasync], the write reaches the disk before it returns. */
  fun setSynchronous(
    value: T,
    forceFdatasync: Boolean
  )

  fun get(callback: AsyncCallback<T>)

  fun set(
    value: T,
    callback: AsyncCallback<T>
  )
}
