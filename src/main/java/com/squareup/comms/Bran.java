/*
 * Declares one void handler for each seller proto message type, and each handler takes exactly
 * that message. Implementations either handle every type directly or extend AbstractBran, which
 * throws UnsupportedMessageException for each type they do not override. Because every method
 * returns void, a handler reports failure only by throwing.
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
 * Adding a method here forces every direct implementation to handle it, and AbstractBran
 * subclasses get a throwing default only once AbstractBran overrides it too.
 */
public interface Bran {
  /**
   * Each message type has its own method name rather than an overload, so the handler is chosen by
   * name and not by the argument's static type.
   */
  void brightnessSetting(BrightnessSetting message);
  void promptForPayment(PromptForPayment message);
  void merchantData(MerchantData message);
  void idleScreenConfig(IdleScreenConfig message);
  void sendMessageToReader(SendMessageToReader message);
  void onTamperDataSent(OnTamperDataSent message);
  void onCoreDumpDataSent(OnCoreDumpDataSent message);
  void processSecureSessionMessageFromServer(ProcessSecureSessionMessageFromServer message);
  void abortSecureSession(AbortSecureSession message);
  void sendBugReport(SendBugReport message);
  void screenState(ScreenState message);
  void imageResponse(ImageResponse message);
  void onAppCrashLogSent(OnAppCrashLogSent message);
  void branDisplay(BranDisplay message);
  void dismissBranDisplay(DismissBranDisplay message);
  void updateBranPaymentSoundSettings(UpdateBranPaymentSoundSettings message);
  void updateBranDeviceLocaleFromHodor(UpdateBranDeviceLocaleFromHodor message);
  void updateBranDisplayRotation(UpdateBranDisplayRotation message);
  void branCardreaderV2Input(BranCardreaderV2Input message);
}
