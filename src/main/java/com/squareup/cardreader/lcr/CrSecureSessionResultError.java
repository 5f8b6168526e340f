package com.squareup.cardreader.lcr;

/**
 * The result of passing a server message to the native secure session, with the words to show
 * when the server refused the session.
 */
public class CrSecureSessionResultError {
  private final CrSecureSessionResult result;
  private final String localizedTitle;
  private final String localizedDescription;
  private final CrSecureSessionUxHint uxHint;

  public CrSecureSessionResultError(CrSecureSessionResult result, String localizedTitle,
      String localizedDescription) {
    this(result, localizedTitle, localizedDescription,
        CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION);
  }

  public CrSecureSessionResultError(CrSecureSessionResult result, String localizedTitle,
      String localizedDescription, CrSecureSessionUxHint uxHint) {
    this.result = result;
    this.localizedTitle = localizedTitle;
    this.localizedDescription = localizedDescription;
    this.uxHint = uxHint;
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

  /** What the server suggests doing next, when it refused the session. */
  public CrSecureSessionUxHint getUxHint() {
    return uxHint;
  }
}
