package com.squareup.cardreaders

/** Whether the remote reader's link is up, as [RemoteConnector] last heard. */
internal sealed class RemoteConnectionState {
  object Disconnected : RemoteConnectionState()

  object Connected : RemoteConnectionState()
}
