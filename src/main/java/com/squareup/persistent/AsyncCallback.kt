package com.squareup.persistent

/** Hears how an asynchronous read or write of a [Persistent] value ended. */
interface AsyncCallback<T> {
  fun onSuccess(value: T)

  fun onError(error: Throwable)
}
