package com.squareup.common.buyerterminalsettings

import io.reactivex.Observable

/** Deletes this device's code on the server, as signing out of a paired terminal does. */
interface DeviceCodeDeleter {
  /** Deletes the device code; emits how the deletion went. */
  fun deleteDeviceCode(): Observable<DisconnectStatus>
}
