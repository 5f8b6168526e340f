package com.squareup.sdk.reader;

/**
 * Build constants of the reader SDK client. WBID is the Base64 key blob that a reader SDK build
 * hands to the native secure session; this build carries none, so it is empty and the secure
 * session gets no key blob.
 */
public final class Client {
  public static final String WBID = "";

  /** The id of the reader SDK binary this build ships; this build ships none, so it is empty. */
  public static final String BIN_ID = "";

  private Client() {
  }
}
