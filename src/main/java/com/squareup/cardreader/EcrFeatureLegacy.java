package com.squareup.cardreader;

/**
 * ECR commands are not supported by the legacy reader; every command is a no-op.
 */
public class EcrFeatureLegacy implements EcrFeature {
  /**
   * Commands sent here are dropped without any reply, so a caller waiting on a response never gets
   * one.
   */
  @Override public void sendCommandApdu(byte[] commandApdu) {
    // no-op
  }

  @Override public void playAlertTone() {
    // no-op
  }

  @Override public void playSuccessTone() {
    // no-op
  }

  @Override public void detectCard() {
    // no-op
  }

  @Override public void removeCard() {
    // no-op
  }

  @Override public void deactivateCard() {
    // no-op
  }

  @Override public void cancel() {
    // no-op
  }
}
