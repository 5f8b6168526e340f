package com.squareup.cdp.internal

import com.squareup.cdp.CdpEnvironment

/** The environment a client adds to every message; set by the client, read as each is logged. */
internal class EnvironmentHolder(
  @Volatile var environment: CdpEnvironment = CdpEnvironment()
)
