/*
 * Receives a reader's life events. Most callbacks are given the reader's CardReaderInfo. Tamper,
 * core dump, backend, error and secure session sending calls get the CardReader itself. Raw reader
 * data arrives as byte arrays, while secure session and error results come as native enum values.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.CrsReaderError;

/**
 * Hears a reader's life: comms, initialization, battery, secure session, tamper and core dump
 * data, errors and card presence.
 */
public interface CardReaderStatusListener {
  void onFullCommsEstablished(CardReaderInfo cardReaderInfo);

  /**
   * tamperData is the reader's raw bytes, passed on without being parsed.
   */
  void onTamperData(CardReader cardReader, byte[] tamperData);

  /**
   * The key and the data come as separate arrays, the same pair that
   * CoreDumpFeature.onCoreDumpReceived receives as infoKey and entireCoreDump.
   */
  void onCoreDump(CardReader cardReader, byte[] keyBytes, byte[] dataBytes);

  void onReaderReady();

  void onInitFirmwareUpdateRequired(CardReaderInfo cardReaderInfo);

  void onInitRegisterUpdateRequired(CardReaderInfo cardReaderInfo);

  void onBatteryUpdate(CardReaderInfo cardReaderInfo);

  void onBatteryDead(CardReaderInfo cardReaderInfo);

  void onTmsCountryCode(CardReaderInfo cardReaderInfo);

  void onCardReaderBackendInitialized(CardReader cardReader);

  void initializingSecureSession(CardReaderInfo cardReaderInfo);

  void onSecureSessionValid(CardReaderInfo cardReaderInfo);

  void onSecureSessionInvalid(CardReaderInfo cardReaderInfo);

  /**
   * The title and description arrive ready to show, alongside a native UX hint value.
   */
  void onSecureSessionDenied(CardReaderInfo cardReaderInfo, String localizedTitle,
      String localizedDescription, CrSecureSessionUxHint uxHint);

  void onSecureSessionError(CardReaderInfo cardReaderInfo,
      CrSecureSessionResult secureSessionResult);

  /**
   * The reason is a CardReader.AbortSecureSessionReason rather than a native result code, unlike
   * onSecureSessionError.
   */
  void onSecureSessionAborted(CardReaderInfo cardReaderInfo,
      CardReader.AbortSecureSessionReason reason);

  void onInitializationComplete(CardReaderInfo cardReaderInfo);

  void onReaderError(CardReader cardReader, CrsReaderError readerError);

  void onAudioReaderFailedToConnect(CardReaderInfo cardReaderInfo);

  void onCardRemoved(CardReaderInfo cardReaderInfo);

  void onCardInserted(CardReaderInfo cardReaderInfo);

  /**
   * This is the one call here that carries outgoing data: the message bytes are meant for the
   * server rather than for display.
   */
  void sendSecureSessionMessageToServer(CardReader cardReader, byte[] message);

  void onDeviceUnsupported(CardReaderInfo cardReaderInfo);
}
