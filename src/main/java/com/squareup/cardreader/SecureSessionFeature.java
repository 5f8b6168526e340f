package com.squareup.cardreader;

/**
 * What the reader's native secure session feature calls back: messages for the server, the
 * session turning valid or invalid, and a request for the cardholder's PIN.
 */
public interface SecureSessionFeature {
  /** {@code msgTypeId} is a {@code CrSecureSessionMessageType} value. */
  void onSecureSessionSendToServer(int msgTypeId, byte[] src);

  void onSecureSessionValid(long sessionId, long readerTransactionCount, long readerUtcEpochTime);

  void onSecureSessionInvalid();

  void onPinRequested(boolean fallback, CardInfo cardInfo, boolean finalTry);
}
