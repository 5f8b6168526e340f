// Stand-in for felhr's UsbSerial library (served from JitPack only, not Maven Central): the line
// settings a serial device takes.
package com.felhr.usbserial;

public interface UsbSerialInterface {
  int DATA_BITS_7 = 7;
  int DATA_BITS_8 = 8;
  int STOP_BITS_1 = 1;
  int PARITY_NONE = 0;
  int PARITY_EVEN = 2;
}
