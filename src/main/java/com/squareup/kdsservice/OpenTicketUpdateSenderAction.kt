/*
 * Lists the open-ticket changes that OpenTicketActionInfo can carry, parcelled by name.
 */
package com.squareup.kdsservice

enum class OpenTicketUpdateSenderAction {
  SPLIT,
  MOVE,
  MERGE
}
