/*
 * Declares the events a connection reports: received bytes as a slice of a buffer, errors and
 * remote disconnects; the nested Null implementation ignores all three.
 */
package com.squareup.comms.net;

/**
 * Callbacks for Connection events.
 */
public interface ConnectionCallback {
  void onReceive(byte[] buffer, int offset, int numBytes);
  void onError(Exception exception);
  void onDisconnect();


  class Null implements ConnectionCallback {
    @Override public void onReceive(byte[] buffer, int offset, int numBytes) {
    }
    @Override public void onError(Exception exception) {
    }
    @Override public void onDisconnect() {
    }
  }
}
