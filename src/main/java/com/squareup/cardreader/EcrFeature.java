package com.squareup.cardreader;

/**
 * The calls that the native ECR feature makes back into the app: the commands for the card in the
 * field and the tones to play.
 */
public interface EcrFeature {
  void sendCommandApdu(byte[] commandApdu);

  void playAlertTone();

  void playSuccessTone();

  void detectCard();

  void removeCard();

  void deactivateCard();

  void cancel();
}
