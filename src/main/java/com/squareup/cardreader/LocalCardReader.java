/*
 * Presents one card reader by forwarding every CardReader call to one of three collaborators, with
 * no logic of its own beyond the choice of target. The initializer takes setup, identification,
 * forgetting, power, tamper and core-dump notices and secure-session traffic. The firmware updater
 * takes firmware update responses. The payment processor takes payments, refunds, TMN requests,
 * PIN entry, secure-touch events and NDEF reads and writes. reset() is the only call that reaches
 * more than one collaborator.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrsTmnBrandId;
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.protos.client.tarkin.AssetUpdateResponse;
import com.squareup.securetouch.SecureTouchApplicationEvent;

public class LocalCardReader implements CardReader {
  /**
   * Holds the reader's info; getId reads the id from it on every call rather than keeping a
   * separate copy, so the id and the info cannot disagree.
   */
  private final CardReaderInfo cardReaderInfo;
  /**
   * Target for lifecycle, power-off and secure-session calls; it is also reset last in reset().
   */
  private final CardReaderInitializer cardReaderInitializer;
  /**
   * Only processFirmwareUpdateResponse and reset reach this collaborator.
   */
  private final FirmwareUpdater firmwareUpdater;
  /**
   * Target for all payment, TMN, PIN, secure-touch, NDEF, swipe-passthrough and powerup-hint
   * calls.
   */
  private final PaymentProcessor paymentProcessor;

  public LocalCardReader(CardReaderInfo cardReaderInfo,
      CardReaderInitializer cardReaderInitializer, FirmwareUpdater firmwareUpdater,
      PaymentProcessor paymentProcessor) {
    this.cardReaderInfo = cardReaderInfo;
    this.cardReaderInitializer = cardReaderInitializer;
    this.firmwareUpdater = firmwareUpdater;
    this.paymentProcessor = paymentProcessor;
  }

  @Override
  public CardReaderId getId() {
    return cardReaderInfo.getCardReaderId();
  }

  @Override
  public CardReaderInfo getCardReaderInfo() {
    return cardReaderInfo;
  }

  // initializer

  @Override
  public void initializeFeatures(int merchantCategoryCode, int currencyCode,
      ReaderProtos.ReaderFeatureFlags readerFeatureFlags) {
    cardReaderInitializer.initializeFeatures(merchantCategoryCode, currencyCode,
        readerFeatureFlags);
  }

  /**
   * Resets the firmware updater, then the payment processor, then the initializer; cardReaderInfo
   * is not touched, so the reader's id and info stay the same across a reset.
   */
  @Override
  public void reset() {
    firmwareUpdater.reset();
    paymentProcessor.reset();
    cardReaderInitializer.reset();
  }

  @Override
  public void identify() {
    cardReaderInitializer.identify();
  }

  @Override
  public void forget() {
    // The interface's forget maps onto forgetReader on the initializer.
    cardReaderInitializer.forgetReader();
  }

  @Override
  public void requestPowerStatus() {
    cardReaderInitializer.requestPowerStatus();
  }

  /**
   * The tamper and core-dump notices tell the initializer that previously collected data was sent;
   * the initializer decides what follows.
   */
  @Override public void onTamperDataSent() {
    cardReaderInitializer.onTamperDataSent();
  }

  @Override public void onCoreDumpDataSent() {
    cardReaderInitializer.onCoreDumpDataSent();
  }

  // Firmware and secure session

  @Override public void processFirmwareUpdateResponse(AssetUpdateResponse assetUpdateResponse) {
    // The response object is passed to processFirmwareResponse without inspection; any null or
    // error handling is left to the firmware updater.
    firmwareUpdater.processFirmwareResponse(assetUpdateResponse);
  }

  @Override public void reinitializeSecureSession() {
    cardReaderInitializer.reinitializeSecureSession();
  }

  /**
   * The server message bytes are passed on as the same array, so changing it later also changes
   * what the initializer sees.
   */
  @Override public void processSecureSessionMessageFromServer(byte[] serverMessageData) {
    cardReaderInitializer.processSecureSessionMessageFromServer(serverMessageData);
  }

  @Override
  public void abortSecureSession(AbortSecureSessionReason reason) {
    cardReaderInitializer.abortSecureSession(reason);
  }

  // Payment

  @Override
  public void enableSwipePassthrough(boolean swipePassthroughEnabled) {
    paymentProcessor.enableSwipePassthrough(swipePassthroughEnabled);
  }

  /**
   * The amount and timestamp pass through unchanged; no range or sign check happens here.
   */
  @Override public void startPayment(long amountAuthorized, long currentTimeMillis) {
    paymentProcessor.startPayment(amountAuthorized, currentTimeMillis);
  }

  @Override
  public void startStoreAndForwardPayment(long amountAuthorized, long currentTimeMillis) {
    paymentProcessor.startStoreAndForwardPayment(amountAuthorized, currentTimeMillis);
  }

  @Override
  public void getCardInfo(long timeMillis) {
    paymentProcessor.getCardInfo(timeMillis);
  }

  @Override public void startVasPayment(byte[] applePayMerchantId,
      String vasPassUrl,
      long amountAuthorized, long currentTimeMillis) {
    // Arguments keep their order, with the merchant id and pass URL ahead of the amount and time.
    paymentProcessor.startVasPayment(applePayMerchantId, vasPassUrl, amountAuthorized,
        currentTimeMillis);
  }

  /**
   * TMN calls carry a brand id and transaction id but no timestamp, unlike startPayment and
   * startRefund.
   */
  @Override
  public void startTmnPayment(CrsTmnBrandId brandId, String transactionId, long amountAuthorized) {
    paymentProcessor.startTmnPayment(brandId, transactionId, amountAuthorized);
  }

  @Override
  public void startTmnRefund(CrsTmnBrandId brandId, String transactionId, long amountAuthorized) {
    paymentProcessor.startTmnRefund(brandId, transactionId, amountAuthorized);
  }

  @Override
  public void startTmnCheckBalance(CrsTmnBrandId brandId, String transactionId,
      long amountAuthorized) {
    paymentProcessor.startTmnCheckBalance(brandId, transactionId, amountAuthorized);
  }

  @Override
  public void startTmnTestPayment(CrsTmnBrandId brandId, String transactionId,
      long amountAuthorized) {
    paymentProcessor.startTmnTestPayment(brandId, transactionId, amountAuthorized);
  }

  @Override
  public void sendTmnDataToReader(byte[] tmnData) {
    // The interface name sendTmnDataToReader maps onto sendTmnBytesToReader.
    paymentProcessor.sendTmnBytesToReader(tmnData);
  }

  @Override
  public void ackTmnWriteNotify() {
    paymentProcessor.ackTmnWriteNotify();
  }

  @Override
  public void cancelTmnRequest() {
    paymentProcessor.cancelTmnRequest();
  }

  @Override
  public void startTmnMiryo(byte[] miryoData, String transactionId) {
    paymentProcessor.startTmnMiryo(miryoData, transactionId);
  }

  @Override
  public void startVasOnly(byte[] applePayMerchantId) {
    paymentProcessor.startVasOnly(applePayMerchantId);
  }

  @Override
  public void sendPowerupHint(int timeoutSeconds) {
    // Although it concerns power, the powerup hint goes to the payment processor, while powerOff
    // goes to the initializer.
    paymentProcessor.sendPowerupHint(timeoutSeconds);
  }

  @Override
  public void startRefund(long amountAuthorized, long currentTimeMillis) {
    paymentProcessor.startRefund(amountAuthorized, currentTimeMillis);
  }

  @Override
  public void cancelPayment() {
    paymentProcessor.cancelPayment();
  }

  @Override
  public void selectApplication(EmvApplication application) {
    paymentProcessor.selectApplication(application);
  }

  @Override
  public void selectAccountType(CrPaymentAccountType account) {
    paymentProcessor.selectAccountType(account);
  }

  @Override
  public void processARPC(byte[] arpc) {
    paymentProcessor.processARPC(arpc);
  }

  // PIN

  @Override public void onPinPadReset() {
    paymentProcessor.onPinPadReset();
  }

  @Override
  public void onPinDigitEntered(int digitEntered) {
    // The digit is an int passed on without range checking.
    paymentProcessor.onPinDigitEntered(digitEntered);
  }

  @Override
  public void onPinBypass() {
    paymentProcessor.onPinBypass();
  }

  @Override
  public void submitPinBlock() {
    paymentProcessor.submitPinBlock();
  }

  @Override public void onSecureTouchApplicationEvent(SecureTouchApplicationEvent event) {
    paymentProcessor.onSecureTouchApplicationEvent(event);
  }

  // Power

  @Override
  public void powerOff() {
    cardReaderInitializer.powerOff();
  }

  // NFC

  @Override public void startReadNdef(NdefApplicationType ndefApplicationType, byte[] applePayMerchantId) {
    paymentProcessor.startReadNdef(ndefApplicationType, applePayMerchantId);
  }

  /**
   * The override flag is passed straight to the payment processor, which decides how it affects
   * the write.
   */
  @Override public void startWriteNdef(NdefCard card, boolean override) {
    paymentProcessor.startWriteNdef(card, override);
  }
}
