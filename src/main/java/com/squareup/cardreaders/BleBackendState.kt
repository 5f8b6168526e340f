package com.squareup.cardreaders

/** The states of [BleBackendWorkflow]: the BLE backend starting up, then routing messages. */
enum class BleBackendState {
  Initializing,
  Initialized
}
