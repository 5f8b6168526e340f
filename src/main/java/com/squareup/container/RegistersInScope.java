package com.squareup.container;

import mortar.MortarScope;

/** A key whose {@link #register} runs once, when the scope it builds is entered. */
public interface RegistersInScope {
  void register(MortarScope scope);
}
