/*
 * Forwards each CardReader call it supports to the wrapped reader with the arguments unchanged and
 * returns that reader's results as is. It keeps no state of its own beyond two references. Docking
 * is the one operation it adds, and that call goes to the X2 system feature rather than to the
 * wrapped reader. Every Tmn-prefixed method and powerOff throw UnsupportedOperationException
 * without touching either collaborator, so calling them on this reader always fails.
 */
package com.squareup.cardreader.squid.x2;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.EmvApplication;
import com.squareup.cardreader.NdefApplicationType;
import com.squareup.cardreader.NdefCard;
import com.squareup.cardreader.X2SystemFeatureLegacy;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrsTmnBrandId;
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.protos.client.tarkin.AssetUpdateResponse;
import com.squareup.securetouch.SecureTouchApplicationEvent;

/**
 * Delegates to a local card reader and adds X2 docking control.
 */
public class X2CardReader implements CardReader {
  /**
   * Receives every forwarded call; the module passes the LocalCardReader here.
   */
  private final CardReader localCardReader;
  /**
   * Used only by setDocked.
   */
  private final X2SystemFeatureLegacy x2SystemFeature;

  public X2CardReader(CardReader localCardReader, X2SystemFeatureLegacy x2SystemFeature) {
    this.localCardReader = localCardReader;
    this.x2SystemFeature = x2SystemFeature;
  }

  /**
   * The docked flag goes straight to the system feature; no method of the wrapped reader is
   * called.
   */
  public void setDocked(boolean docked) {
    x2SystemFeature.setDocked(docked);
  }

  /**
   * Id and info come from the wrapped reader, so this wrapper and the local reader report the same
   * identity.
   */
  @Override public CardReaderId getId() {
    return localCardReader.getId();
  }

  @Override public CardReaderInfo getCardReaderInfo() {
    return localCardReader.getCardReaderInfo();
  }

  @Override
  public void initializeFeatures(int mcc, int currencyCode,
      ReaderProtos.ReaderFeatureFlags featureFlags) {
    // Merchant category, currency and flags pass through untouched; this wrapper adds no
    // X2-specific flag.
    localCardReader.initializeFeatures(mcc, currencyCode, featureFlags);
  }

  @Override public void reset() {
    localCardReader.reset();
  }

  @Override public void identify() {
    localCardReader.identify();
  }

  @Override public void forget() {
    localCardReader.forget();
  }

  @Override public void requestPowerStatus() {
    localCardReader.requestPowerStatus();
  }

  @Override public void onTamperDataSent() {
    localCardReader.onTamperDataSent();
  }

  @Override public void onCoreDumpDataSent() {
    localCardReader.onCoreDumpDataSent();
  }

  @Override
      public void processFirmwareUpdateResponse(AssetUpdateResponse assetUpdateResponse) {
    localCardReader.processFirmwareUpdateResponse(assetUpdateResponse);
  }

  @Override public void reinitializeSecureSession() {
    localCardReader.reinitializeSecureSession();
  }

  @Override public void processSecureSessionMessageFromServer(byte[] serverMessage) {
    localCardReader.processSecureSessionMessageFromServer(serverMessage);
  }

  @Override public void abortSecureSession(AbortSecureSessionReason reason) {
    localCardReader.abortSecureSession(reason);
  }

  @Override public void enableSwipePassthrough(boolean enable) {
    localCardReader.enableSwipePassthrough(enable);
  }

  /**
   * Amount and timestamp are handed on as given; any range checking happens in the wrapped reader,
   * not here.
   */
  @Override public void startPayment(long amountAuthorized, long unixTimeMillis) {
    localCardReader.startPayment(amountAuthorized, unixTimeMillis);
  }

  @Override public void startStoreAndForwardPayment(long amountAuthorized, long unixTimeMillis) {
    localCardReader.startStoreAndForwardPayment(amountAuthorized, unixTimeMillis);
  }

  @Override public void getCardInfo(long unixTimeMillis) {
    localCardReader.getCardInfo(unixTimeMillis);
  }

  @Override
      public void startVasPayment(byte[] defaultMerchantId, String passUrl, long amountAuthorized,
      long unixTimeMillis) {
    // Arguments reach the local reader in the same order they arrive.
    localCardReader.startVasPayment(defaultMerchantId, passUrl, amountAuthorized, unixTimeMillis);
  }

  @Override
      public void startTmnPayment(CrsTmnBrandId brandId, String transactionId, long amountAuthorized) {
    // Every Tmn method in this class throws before reaching the local reader. Tmn payments,
    // refunds, balance checks, test payments, data relays, write-notify acks, cancels and Miryo
    // all fail on this reader.
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
      public void startTmnRefund(CrsTmnBrandId brandId, String transactionId, long amountAuthorized) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
      public void startTmnCheckBalance(CrsTmnBrandId brandId, String transactionId, long amountAuthorized) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
      public void startTmnTestPayment(CrsTmnBrandId brandId, String transactionId, long amountAuthorized) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override public void sendTmnDataToReader(byte[] response) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override public void ackTmnWriteNotify() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override public void cancelTmnRequest() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override public void startTmnMiryo(byte[] miryoData, String miryoTransactionId) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override public void startVasOnly(byte[] defaultMerchantId) {
    localCardReader.startVasOnly(defaultMerchantId);
  }

  @Override public void sendPowerupHint(int timeoutSeconds) {
    // The timeout is forwarded unchanged; no default or clamp is applied here.
    localCardReader.sendPowerupHint(timeoutSeconds);
  }

  @Override public void startRefund(long amountAuthorized, long unixTimeMillis) {
    localCardReader.startRefund(amountAuthorized, unixTimeMillis);
  }

  @Override public void cancelPayment() {
    localCardReader.cancelPayment();
  }

  @Override public void selectApplication(EmvApplication emvApplication) {
    localCardReader.selectApplication(emvApplication);
  }

  @Override public void selectAccountType(CrPaymentAccountType crPaymentAccountType) {
    localCardReader.selectAccountType(crPaymentAccountType);
  }

  @Override public void processARPC(byte[] data) {
    localCardReader.processARPC(data);
  }

  @Override public void onPinPadReset() {
    localCardReader.onPinPadReset();
  }

  @Override public void onPinDigitEntered(int digit) {
    // Each digit is forwarded as soon as it is entered; nothing is buffered here, so PIN state
    // lives in the wrapped reader.
    localCardReader.onPinDigitEntered(digit);
  }

  @Override public void onPinBypass() {
    localCardReader.onPinBypass();
  }

  @Override public void submitPinBlock() {
    localCardReader.submitPinBlock();
  }

  @Override
      public void onSecureTouchApplicationEvent(
      SecureTouchApplicationEvent secureTouchApplicationEvent) {
    localCardReader.onSecureTouchApplicationEvent(secureTouchApplicationEvent);
  }

  @Override public void powerOff() {
    // Power-off is refused outright instead of being forwarded.
    throw new UnsupportedOperationException("powerOff not supported.");
  }

  @Override public void startReadNdef(NdefApplicationType type, byte[] merchantId) {
    // NDEF reads and writes go to the local reader the same way payments do.
    localCardReader.startReadNdef(type, merchantId);
  }

  @Override public void startWriteNdef(NdefCard card, boolean override) {
    localCardReader.startWriteNdef(card, override);
  }
}
