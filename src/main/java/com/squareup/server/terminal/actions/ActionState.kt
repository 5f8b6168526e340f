package com.squareup.server.terminal.actions

/** The states of a terminal action; its status string holds one of these names. */
enum class ActionState {
  PENDING,
  IN_PROGRESS,
  CANCEL_REQUESTED,
  CANCELED,
  COMPLETED
}
