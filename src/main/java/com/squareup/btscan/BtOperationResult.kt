package com.squareup.btscan

/** The outcome of starting a Bluetooth operation: its [results], or why it could not start. */
sealed class BtOperationResult<out T> {
  data class Success<out T>(val results: T) : BtOperationResult<T>()

  sealed class Failed : BtOperationResult<Nothing>() {
    object AlreadyRunning : Failed()

    object BtDisabled : Failed()

    object BtNotSupported : Failed()

    object BtPermissionNotGranted : Failed()
  }
}
