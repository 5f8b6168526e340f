package com.squareup.server.bills;

public class ApiClientId {

  public static final String NO_CLIENT_ID = "NO_CLIENT_ID";

  /**
   * Returns the client id, or `null` if it is null or "NO_CLIENT_ID".
   */
  public static String clientIdOrNull(String idOrNullIfNoClientIdToken) {
    // Return early on null, because the comparison below calls equals on the argument itself.
    if (idOrNullIfNoClientIdToken == null) {
      return null;
    }
    // The sentinel is matched by value, so any string equal to "NO_CLIENT_ID" maps to null, not
    // only this constant.
    return !idOrNullIfNoClientIdToken.equals(NO_CLIENT_ID) ? idOrNullIfNoClientIdToken : null;
  }
}
