/*
 * Unchecked exception that keeps a message and its underlying cause, so callers need not declare
 * it.
 */
package com.squareup.help.troubleshooting;

public class TroubleshootingUploadFailure extends RuntimeException {
  public TroubleshootingUploadFailure(String message, Throwable cause) {
    super(message, cause);
  }
}
