/*
 * Gives every Bran handler a default body that throws UnsupportedMessageException. Its text holds
 * the runtime subclass and the message, so a subclass that overrides only the handlers it needs
 * fails loudly rather than silently on any other message. No state is kept and nothing here
 * catches the exception, so it reaches whoever called the handler. Overriding a handler replaces
 * the throw entirely, while calling super from an override would throw again.
 */
package com.squareup.comms;

import com.squareup.comms.protos.seller.AbortSecureSession;
import com.squareup.comms.protos.seller.BranCardreaderV2Input;
import com.squareup.comms.protos.seller.BranDisplay;
import com.squareup.comms.protos.seller.BrightnessSetting;
import com.squareup.comms.protos.seller.DismissBranDisplay;
import com.squareup.comms.protos.seller.IdleScreenConfig;
import com.squareup.comms.protos.seller.ImageResponse;
import com.squareup.comms.protos.seller.MerchantData;
import com.squareup.comms.protos.seller.OnAppCrashLogSent;
import com.squareup.comms.protos.seller.OnCoreDumpDataSent;
import com.squareup.comms.protos.seller.OnTamperDataSent;
import com.squareup.comms.protos.seller.ProcessSecureSessionMessageFromServer;
import com.squareup.comms.protos.seller.PromptForPayment;
import com.squareup.comms.protos.seller.ScreenState;
import com.squareup.comms.protos.seller.SendBugReport;
import com.squareup.comms.protos.seller.SendMessageToReader;
import com.squareup.comms.protos.seller.UpdateBranDeviceLocaleFromHodor;
import com.squareup.comms.protos.seller.UpdateBranDisplayRotation;
import com.squareup.comms.protos.seller.UpdateBranPaymentSoundSettings;

/**
 * Inherit from this class if you intend to handle very few messages, otherwise implement {@link Bran}
 * directly and enjoy the compiler!
 *
 * All the methods throw {@link UnsupportedMessageException}. Override whichever methods make sense.
 */
public abstract class AbstractBran implements Bran {
  @Override public void brightnessSetting(BrightnessSetting message) {
    // getClass() reports the concrete subclass, not AbstractBran, so the error names the handler
    // class that lacks the override; the message is appended through its toString.
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  @Override public void promptForPayment(PromptForPayment message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  @Override public void merchantData(MerchantData message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  @Override public void idleScreenConfig(IdleScreenConfig message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  @Override public void sendMessageToReader(SendMessageToReader message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  /**
   * Tamper, core dump and app crash log notices share this default, so a subclass must override
   * each of them separately to accept it.
   */
  @Override public void onTamperDataSent(OnTamperDataSent message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  @Override public void onCoreDumpDataSent(OnCoreDumpDataSent message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  /**
   * The secure session handlers are separate entry points, so a subclass that overrides
   * processSecureSessionMessageFromServer but not abortSecureSession still throws on an abort.
   */
  @Override public void processSecureSessionMessageFromServer(ProcessSecureSessionMessageFromServer message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  @Override public void abortSecureSession(AbortSecureSession message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  @Override public void sendBugReport(SendBugReport message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  @Override public void screenState(ScreenState message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  @Override public void imageResponse(ImageResponse message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  @Override public void onAppCrashLogSent(OnAppCrashLogSent message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  /**
   * branDisplay and dismissBranDisplay are independent, so overriding one leaves the other
   * throwing.
   */
  @Override public void branDisplay(BranDisplay message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);

  }

  @Override public void dismissBranDisplay(DismissBranDisplay message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  @Override public void updateBranPaymentSoundSettings(UpdateBranPaymentSoundSettings message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  @Override public void updateBranDeviceLocaleFromHodor(UpdateBranDeviceLocaleFromHodor message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  @Override public void updateBranDisplayRotation(UpdateBranDisplayRotation message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }

  /**
   * A method added to Bran needs a matching throwing override here; without it, every concrete
   * subclass must implement that method itself or it will not compile.
   */
  @Override public void branCardreaderV2Input(BranCardreaderV2Input message) {
    throw new UnsupportedMessageException(getClass() + " got: " + message);
  }
}
