// Stand-in for DesugarTimeZone of Android's desugared Java library (j$), which the committed code
// imports as the desugaring rewrote it: hands on to java.util.TimeZone.
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {
  private DesugarTimeZone() {
  }

  public static TimeZone getTimeZone(String id) {
    return TimeZone.getTimeZone(id);
  }
}
