package com.squareup.print;

/** Prints a test page on a hardware printer, so the seller can see that it works. */
public interface TestPrint {
  void performTestPrint(String hardwarePrinterId);
}
