package com.squareup.safetynet;

import io.reactivex.Completable;

/** Runs the device's SafetyNet attestation for the signed-in session. */
public interface SafetyNetRunner {
  /** Completes when the attestation has run, or at once when it is off. */
  Completable runSafetyNetAttestation();
}
