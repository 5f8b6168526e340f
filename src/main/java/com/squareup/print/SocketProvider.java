package com.squareup.print;

import java.net.Socket;

/** Makes the sockets network printers are reached through. */
public interface SocketProvider {
  Socket createSocket();

  class RealSocketProvider implements SocketProvider {
    @Override public Socket createSocket() {
      return new Socket();
    }
  }
}
