package com.squareup.cdp

/**
 * Creates a client as [CdpClient.create] does and shuts it down when the process exits, so the
 * queue file is closed cleanly.
 */
fun CdpClient.Companion.createAndRegisterShutdownHook(config: CdpClient.Config): CdpClient {
  val client = create(config)
  Runtime.getRuntime().addShutdownHook(Thread({ client.shutdown() }, "${config.logClientId}-shutdown"))
  return client
}
