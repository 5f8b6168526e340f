package com.squareup.server.payment;

/** Why an authorization of a single payment is voided. */
public enum VoidType {
  VOID_HUMAN_INITIATED,
  VOID_CLIENT_INITIATED_TIMEOUT,
  VOID_CLIENT_INITIATED_APP_TERMINATION,
  VOID_OTHER
}
