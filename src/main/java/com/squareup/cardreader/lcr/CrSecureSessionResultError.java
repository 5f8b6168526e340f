package com.squareup.cardreader.lcr;

/**
 * The result of passing a server message to the native secure session, with the words to show
 * when the server refused the session.
 */
public class CrSecureSessionResultError {
  private final CrSecureSessionResult result;
  private final String localizedTitle;
  private final String localizedDescription;

  public CrSecureSessionResultError(CrSecureSessionResult result, String localizedTitle,
      String localizedDescription) {
    this.result = result;
    this.localizedTitle = localizedTitle;
    this.localizedDescription = localizedDescription;
  }

  public CrSecureSessionResult getResult() {
    return result;
  }

  public String getLocalizedTitle() {
    return localizedTitle;
  }

  public String getLocalizedDescription() {
    return localizedDescription;
  }
}
