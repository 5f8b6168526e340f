/*
 * Builds, in code rather than from a layout, a list row of a 40dp initials badge, a weighted
 * column with the name over an optional details line, and a check box, then fills it from a
 * ViewData. getViewDataFromContact turns a Contact into that ViewData. It picks raw or masked
 * contact details by permission and gets the badge text from getInitials, which picks characters
 * through appendInitial. setViewData is the only place the children's text, visibility and checked
 * state change, so a reused row shows exactly what its latest ViewData says.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.CountryCode;
import com.squareup.crm.R;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.CustomerProfile;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.util.Res;
import java.util.Locale;
import java.util.Objects;

/**
 * One customer in a list: the initials in a circle, the name, one line of contact details, and a
 * check box while several customers are being chosen.
 */
public class CustomerUnitRow extends LinearLayout {
  private final TextView initials;
  private final TextView displayName;
  private final TextView contactInfo;
  private final CheckBox checkBox;

  public CustomerUnitRow(Context context) {
    super(context);
    setId(R.id.customer_unit_row);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // dp converts density-independent values through the display metrics, so on a screen of
    // density 2 the minimum height becomes 128 pixels and the side padding 32.
    setMinimumHeight(dp(64));
    int padding = dp(16);
    setPadding(padding, 0, padding, 0);

    initials = new TextView(context);
    initials.setId(R.id.crm_customer_initial_circle);
    initials.setGravity(Gravity.CENTER);
    addView(initials, new LayoutParams(dp(40), dp(40)));

    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(VERTICAL);
    // Zero width with weight 1 makes the text column take whatever space the badge and check box
    // leave, so a long name narrows before the check box is pushed off.
    LayoutParams textsParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    textsParams.setMarginStart(dp(16));
    addView(texts, textsParams);

    displayName = new TextView(context);
    displayName.setId(R.id.crm_customer_display_name);
    texts.addView(displayName);

    contactInfo = new TextView(context);
    contactInfo.setId(R.id.crm_customer_contact_info);
    texts.addView(contactInfo);

    checkBox = new CheckBox(context);
    checkBox.setId(R.id.crm_customer_check_circle);
    // The check box takes neither clicks nor focus, so a tap reaches the row; its checked state
    // comes only from setViewData.
    checkBox.setClickable(false);
    checkBox.setFocusable(false);
    addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void setViewData(ViewData viewData) {
    initials.setText(viewData.initials);
    displayName.setText(viewData.displayName);
    contactInfo.setText(viewData.contactInfo);
    // Needs contactInfo non-null; an empty string collapses the second line so the name stands
    // alone, centred by the row's vertical gravity.
    contactInfo.setVisibility(viewData.contactInfo.isEmpty() ? GONE : VISIBLE);
    checkBox.setVisibility(viewData.showCheckBox ? VISIBLE : GONE);
    checkBox.setChecked(viewData.checked);
    // The whole row's activated state follows the selection, so state-dependent drawables on the
    // row can mirror the check box.
    setActivated(viewData.checked);
  }

  private int dp(int value) {
    // Rounds rather than truncates: 40 at density 1.33 is 53.2 and becomes 53.
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        getResources().getDisplayMetrics()));
  }

  /**
   * What a row shows of [contact], the [index]th of its list: its name and initials, then its
   * email, or its phone number formatted, or the masked forms of those when the employee may not
   * read contact details ([userHasPiiReadPermission] false).
   */
  public static ViewData getViewDataFromContact(Contact contact, int index, Res res,
      PhoneNumberHelper phoneNumberHelper, Locale locale, CountryCode countryCode,
      boolean inMultiSelectMode, boolean isChecked, boolean userHasPiiReadPermission) {
    // The last argument is true exactly when the employee lacks read permission; the resource
    // string is the fallback for a contact with no name.
    String name = RolodexContactHelper.getNonEmptyDisplayName(contact,
        res.getString(com.squareup.crm.models.R.string.crm_contact_default_display_name),
        !userHasPiiReadPermission);
    String info = "";
    CustomerProfile profile = contact.profile;
    if (userHasPiiReadPermission) {
      String email = RolodexContactHelper.getEmail(contact);
      String phone = RolodexContactHelper.getPhone(contact);
      // Email wins over phone; a number the formatter returns null for is shown as stored.
      if (email != null) {
        info = email;
      } else if (phone != null) {
        String formatted = phoneNumberHelper.format(phone);
        info = formatted != null ? formatted : phone;
      }
    } else if (profile != null) {
      // A masked email counts only when non-empty, while a masked phone is taken whenever
      // non-null; on every path info stays a non-null string.
      if (profile.masked_email_address != null && !profile.masked_email_address.isEmpty()) {
        info = profile.masked_email_address;
      } else if (profile.masked_phone_number != null) {
        info = profile.masked_phone_number;
      }
    }
    // A name made up of the contact details shows them once.
    if (info.equals(name)) info = "";
    // Outside multi-select mode the row is never checked, whatever isChecked says.
    return new ViewData(index, getInitials(contact, locale), name, info, inMultiSelectMode,
        inMultiSelectMode && isChecked);
  }

  /**
   * The first letters of the contact's given name and surname, or of the first and last words of
   * its display name, uppercased in [locale]; empty when it has no name.
   */
  public static String getInitials(Contact contact, Locale locale) {
    String first = RolodexContactHelper.getFirstName(contact);
    String last = RolodexContactHelper.getLastName(contact);
    StringBuilder initials = new StringBuilder();
    // Either name part present selects the structured names; with only a first name "Ada" the
    // result is "A".
    if (first != null || last != null) {
      appendInitial(initials, first);
      appendInitial(initials, last);
    } else if (contact.display_name != null) {
      // After trim, "  ada de lovelace " splits into ["ada","de","lovelace"], so the first and
      // last words give "al", uppercased to "AL"; one word gives one letter, and a blank name
      // gives [""], which adds nothing.
      String[] words = contact.display_name.trim().split("\\s+");
      if (words.length > 0) {
        appendInitial(initials, words[0]);
        if (words.length > 1) appendInitial(initials, words[words.length - 1]);
      }
    }
    return initials.toString().toUpperCase(locale);
  }

  private static void appendInitial(StringBuilder initials, String word) {
    if (word == null) return;
    // Skips leading punctuation, so "-jo" contributes 'j'; a word with no letter or digit adds
    // nothing.
    for (int i = 0; i < word.length(); i++) {
      char c = word.charAt(i);
      if (Character.isLetterOrDigit(c)) {
        initials.append(c);
        return;
      }
    }
  }

  /** What one row shows. */
  public static final class ViewData {
    public final int index;
    public final String initials;
    public final String displayName;
    public final String contactInfo;
    public final boolean showCheckBox;
    public final boolean checked;

    public ViewData(int index, String initials, String displayName, String contactInfo,
        boolean showCheckBox, boolean checked) {
      this.index = index;
      this.initials = initials;
      this.displayName = displayName;
      this.contactInfo = contactInfo;
      this.showCheckBox = showCheckBox;
      this.checked = checked;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ViewData)) return false;
      ViewData that = (ViewData) o;
      // Calls equals on this object's strings, so initials, displayName and contactInfo must not
      // be null.
      return index == that.index && showCheckBox == that.showCheckBox && checked == that.checked
          && initials.equals(that.initials) && displayName.equals(that.displayName)
          && contactInfo.equals(that.contactInfo);
    }

    @Override public int hashCode() {
      return Objects.hash(index, initials, displayName, contactInfo, showCheckBox, checked);
    }
  }
}
