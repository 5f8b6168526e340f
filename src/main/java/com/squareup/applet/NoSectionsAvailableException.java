package com.squareup.applet;

/** Thrown when none of an applet's sections is both permitted and visible. */
public class NoSectionsAvailableException extends IllegalStateException {
  public NoSectionsAvailableException(String message) {
    super(message);
  }
}
