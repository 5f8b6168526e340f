package com.squareup.btscan

import io.reactivex.Observable

/** Whether Bluetooth is on: the current value on subscribe, then each change. */
interface BluetoothStatusStream {
  fun isEnabled(): Observable<Boolean>
}
