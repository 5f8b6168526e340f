package com.squareup.print;

/** Makes the printer station saved under an id. */
public interface PrinterStationFactory {
  PrinterStation generate(String id);
}
