package com.squareup.cardreader;

/**
 * The native cardreader's callbacks about the reader itself.
 */
public interface CardReaderFeature {
  /** {@code readerType} is a CrCardreaderType value. */
  void onReaderReady(int readerType);

  void onReaderError();

  /** {@code result} is a CrCommsVersionResult value; the versions are the reader's. */
  void onCommsVersionAcquired(int result, int transportVersion, int appVersion,
      int endpointVersion);

  void reportError(int endPoint, String message);

  void onRpcCallbackRecvd();

  void onEcrCallbackRecvd();
}
