package com.squareup.server.payment;

/** Why a payment was captured: by the seller, or by the client after the auth timed out. */
public enum CaptureType {
  CAPTURE_HUMAN_INITIATED,
  CAPTURE_CLIENT_INITIATED_TIMEOUT
}
