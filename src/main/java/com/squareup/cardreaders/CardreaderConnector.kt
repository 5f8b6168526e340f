package com.squareup.cardreaders

import com.squareup.workflow1.Workflow

/**
 * Finds and connects one reader, reporting each change of its [CardreaderConnectionStatus].
 */
interface CardreaderConnector : Workflow<CardreaderConnectionId, CardreaderConnectionStatus, Unit> {
  /** Drops the connection; connectors that can't drop theirs ignore this. */
  fun disconnect() = Unit
}
