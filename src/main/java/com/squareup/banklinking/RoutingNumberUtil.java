/*
 * Validates nine-digit routing transit numbers and shows the result as a drawable on the right
 * side of an EditText. A number passes when it is nine characters long, its first two digits fall
 * in one of the listed lead ranges and its weighted check digit matches. A valid number with a
 * known bank name and an existing logo shows that logo, an invalid one shows a shared error
 * drawable, and any other case clears the drawable.
 */
package com.squareup.banklinking;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import com.squareup.register.widgets.StringDrawable;

/**
 * Holding pen for ad hoc functions that help with routing number entry.
 */
public class RoutingNumberUtil {

  public static final int ROUTING_TRANSIT_NUMBER_LENGTH = 9;

  /**
   * Created on first need from the Resources of the first field that fails, then reused for every
   * later field even if that field's Resources differ.
   */
  private static Drawable noBankLogo;

  // Ranges that contain valid routing numbers from Federal Reserve Bank
  private static final int ROUTING_TRANSIT_LEAD_RANGES[][] = {
      { 00, 12 },
      { 21, 32 },
      { 61, 72 },
      { 80, 80 },
  };

  public static void validateRoutingNumber(String routingNumber, EditText field) {
    // An empty entry returns before touching the field, so whatever drawable it showed before
    // stays in place.
    if (routingNumber.isEmpty()) {
      return;
    }
    Resources resources = field.getResources();

    Drawable drawable = null;

    if (!isRoutingTransitNumber(routingNumber)) {
      drawable = noBankLogo(resources);
    } else {
      String bankNameForLogo = bankNameForRoutingNumber(routingNumber);

      if (bankNameForLogo != null) {
        int id = resources.getIdentifier("bank_logo_" + bankNameForLogo,
            "drawable", field.getContext().getPackageName());

        // getIdentifier returns 0 when the app package has no drawable named bank_logo_ plus the
        // bank name, so a valid number whose bank has no logo leaves the field without an icon.
        if (id != 0) {
          drawable = resources.getDrawable(id);
        }
      }
    }

    // A null drawable here clears any logo or error set on the right earlier.
    field.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
  }

  public static boolean isRoutingTransitNumber(CharSequence cs) {
    String s = cs.toString();
    // Length is checked first, so the substring calls below never run past the end of a shorter
    // string. A non-digit character can still make a parse below throw NumberFormatException
    // instead of returning false.
    return s.length() == ROUTING_TRANSIT_NUMBER_LENGTH
        && hasGoodRoutingPrefix(s) && hasGoodRoutingChecksum(s);
  }

  public static String bankNameForRoutingNumber(String routingNumber) {
    return RoutingNumberToBankName.MAP.get(routingNumber);
  }

  private static Drawable noBankLogo(Resources resources) {
    if (noBankLogo == null) {
      noBankLogo = new StringDrawable(
          resources.getString(R.string.field_validation_error),
          resources.getDimension(R.dimen.field_error_text_size),
          Typeface.DEFAULT_BOLD,
          resources.getColor(R.color.field_error_indicator),
          resources.getDimension(R.dimen.bank_logo_error_shadow_radius),
          resources.getDimension(R.dimen.bank_logo_error_shadow_fudge));
    }
    return noBankLogo;
  }

  private static boolean hasGoodRoutingChecksum(String aba) {
    // Weights repeat 7, 3, 9 over the first eight digits, and the ninth digit must equal the total
    // mod 10. For 123456780 the total is 7*12 + 3*15 + 9*9 = 210, which gives 0 and matches the
    // last digit.
    int total = 7 * (intAt(aba, 0) + intAt(aba, 3) + intAt(aba, 6))
        + 3 * (intAt(aba, 1) + intAt(aba, 4) + intAt(aba, 7))
        + 9 * (intAt(aba, 2) + intAt(aba, 5));
    int actualCheckDigit = total % 10;
    int claimedCheckDigit = intAt(aba, 8);
    return actualCheckDigit == claimedCheckDigit;
  }

  private static boolean hasGoodRoutingPrefix(String aba) {
    // Check that the first two digits are in a reserved or
    // Federal Reserve Bank range.
    int routingPrefix = Integer.parseInt(aba.substring(0, 2));
    for (int[] range : ROUTING_TRANSIT_LEAD_RANGES) {
      if (routingPrefix >= range[0] && routingPrefix <= range[1]) {
        return true;
      }
    }
    return false;
  }

  private static Integer intAt(String s, int index) {
    return Integer.valueOf(s.substring(index, index + 1));
  }
}
