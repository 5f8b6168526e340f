package com.squareup.print;

import java.util.Collection;

/** The legacy printer scouts of the logged-in session. */
public interface PrinterScoutsProvider {
  Collection<PrinterScout> availableScouts();
}
