// Stands in for j$.util.DesugarTimeZone of Android's desugared Java library (the helper that
// library rewrites TimeZone.getTimeZone calls to); called members only.
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {
  private DesugarTimeZone() {
  }

  public static TimeZone getTimeZone(String id) {
    return TimeZone.getTimeZone(id);
  }
}
