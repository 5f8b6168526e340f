package com.squareup.ms;

import com.squareup.protos.logging.events.minesweeper.AndroidMinesweeperError;

/**
 * The device-integrity checks that run beside the card readers: they start once the native
 * libraries load, pause and resume with the app, and trade frames with the server.
 */
public interface Minesweeper {
  /** Sends the frames the checks produce to the server. */
  interface DataListener {
    void passDataToServer(byte[] data, Minesweeper ms);
  }

  /** Records what the checks do and why they failed to start. */
  interface MinesweeperLogger {
    void logMinesweeperEvent(String event);

    void onMinesweeperFailureToInitialize(AndroidMinesweeperError.ErrorType errorType,
        Throwable throwable);
  }

  boolean isInitialized();

  void onResume();

  void onPause();

  void updateTicketAsync();

  /** Hands the checks a frame the server answered with. */
  void passDataToMinesweeper(byte[] responseFrame);

  void addStatusListener(NativeAppFunctionStatusListener listener);

  void removeStatusListener(NativeAppFunctionStatusListener listener);
}
