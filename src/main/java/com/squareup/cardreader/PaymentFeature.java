package com.squareup.cardreader;

/**
 * The native payment feature's callbacks: what the reader reads and asks for during a payment.
 * Codes arrive as the raw values of the native enums they name.
 */
public interface PaymentFeature {
  void onCardPresenceChanged(boolean cardPresent, boolean willContinuePayment,
      boolean presenceWasPreviouslyUnknown);

  /** {@code cardAction} is a CrPaymentCardAction value, {@code stdMsg} a CrPaymentStandardMessage. */
  void onCardActionRequired(int cardAction, int stdMsg);

  void onListApplications(EmvApplication[] applications);

  /** {@code accounts} holds CrPaymentAccountType values in the card's order of preference. */
  void onAccountSelectionRequired(int[] accounts, byte[] languageBytes, String applicationId);

  void onPaymentComplete(byte[] data, int paymentResult, boolean approvedOffline,
      CardInfo cardInfo, int stdMsg, PaymentTiming[] timings, int cardAction);

  void onEmvAuthRequest(byte[] data, boolean cardPresenceRequired, CardInfo cardInfo);

  void onContactlessEmvAuthRequest(byte[] data, boolean cardPresenceRequired, CardInfo cardInfo);

  void onTmnAuthRequest(byte[] data);

  void onSwipePassthrough(byte[] data, CardInfo cardInfo);

  void onCardholderNameReceived(CardInfo cardInfo);

  void onTmnDataToTmn(String transactionId, byte[] data);

  void onTmnWriteNotify(int balanceBefore, int amount, byte[] miryoData);

  void onTmnTransactionComplete(int tmnTransactionResult, PaymentTiming[] timings);

  void onDisplayRequest(int tmnMessage, String amount, String balance);

  void onAudioRequest(int tmnAudio);

  void onAudioVisualRequest(int audioVisualId);

  void onVasResponse(int protocol, int loyaltyResult, boolean finished, byte[] merchantLoyaltyId,
      byte[] buyerLoyaltyData);

  void onReadNdefComplete(int applicationType, byte[] merchantId, byte[] cardId, int cardType,
      int result);

  void onWriteNdefComplete(int result);
}
