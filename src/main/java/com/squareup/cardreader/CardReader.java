/*
 * Declares the commands a card reader accepts, from power and identity control through payment,
 * refund, PIN, secure session, firmware and NDEF operations. Every method returns void except
 * getId and getCardReaderInfo, so results are not returned from these calls.
 * BranMessageToCardReaderProxy drives a subset of these calls from reader messages.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrsTmnBrandId;
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.protos.client.tarkin.AssetUpdateResponse;
import com.squareup.securetouch.SecureTouchApplicationEvent;

/**
 * Commands shared by the card reader implementations.
 */
@Deprecated
public interface CardReader {
  void forget();

  CardReaderId getId();

  void reinitializeSecureSession();

  void initializeFeatures(int majorApiVersion, int minorApiVersion,
      ReaderProtos.ReaderFeatureFlags featureFlags);

  /**
   * The proxy reads isInPayment from this info to decide whether a cancel is forwarded.
   */
  CardReaderInfo getCardReaderInfo();

  void sendTmnDataToReader(byte[] bytes);

  void requestPowerStatus();

  void reset();

  void powerOff();

  void identify();

  /**
   * Amount first, then the current time in millis; the proxy fills both from the start_payment
   * message.
   */
  void startPayment(long amountAuthorized, long currentTimeMillis);

  void enableSwipePassthrough(boolean enable);

  /**
   * Returns the data, if any, currently associated with a card plugged into the reader head.
   *
   * @param timeMillis Millis since the epoch at the time of request.
   */
  void getCardInfo(long timeMillis);

  void processARPC(byte[] arpcData);

  void onTamperDataSent();

  void onCoreDumpDataSent();

  void processSecureSessionMessageFromServer(byte[] payload);

  /**
   * Called with one of the three reasons, one per abort message the proxy handles.
   */
  void abortSecureSession(AbortSecureSessionReason reason);

  void startStoreAndForwardPayment(long amountAuthorized, long tenderTimeMillis);

  void startRefund(long amount, long time);

  void cancelPayment();

  void ackTmnWriteNotify();

  void cancelTmnRequest();

  void selectApplication(EmvApplication emvApplication);

  /**
   * The proxy supplies this from a raw account type value converted with swigToEnum.
   */
  void selectAccountType(CrPaymentAccountType paymentAccountType);

  void sendPowerupHint(int countryCode);

  void submitPinBlock();

  void onPinDigitEntered(int digit);

  void onPinBypass();

  void onPinPadReset();

  void startTmnPayment(CrsTmnBrandId crsTmnBrandId, String serializedC4ContactlessTxnData,
      long amountAuthorized);

  void startTmnMiryo(byte[] rapAuthCode, String issuerCode);

  void processFirmwareUpdateResponse(AssetUpdateResponse update);

  void onSecureTouchApplicationEvent(SecureTouchApplicationEvent event);

  void startVasPayment(byte[] merchantId, String vasPassUrl, long amountAuthorized,
      long timeMillis);

  void startVasOnly(byte[] merchantId);

  void startTmnCheckBalance(
      CrsTmnBrandId crsTmnBrandId, String serializedC4ContactlessTxnData, long amountAuthorized);

  void startTmnTestPayment(
      CrsTmnBrandId crsTmnBrandId, String serializedC4ContactlessTxnData, long amountAuthorized);

  void startTmnRefund(
      CrsTmnBrandId crsTmnBrandId, String serializedC4ContactlessTxnData, long amountAuthorized);

  void startReadNdef(NdefApplicationType ndefType, byte[] merchantId);

  /**
   * override comes from the message's override_ flag, separate from the NdefCard fields.
   */
  void startWriteNdef(NdefCard ndefCard, boolean override);

  /**
   * The reasons why we chose to abort the secure session.
   */
  enum AbortSecureSessionReason {
    /**
     * Each value matches one abort_secure_session_* message handled by
     * BranMessageToCardReaderProxy.
     */
    CLIENT_ERROR,

    NETWORK_ERROR,

    SERVER_ERROR
  }
}
