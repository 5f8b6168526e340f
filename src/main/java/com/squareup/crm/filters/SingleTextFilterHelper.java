/*
 * Adapts the three single-text custom-attribute filter types (text, phone and email) to one
 * text-entry interface, so a caller can check, prefill, hint, choose a keyboard for and write back
 * a filter's value without branching on the type itself. Each method switches on filter.type and
 * reads or writes only the value field that belongs to that type. Any other type throws
 * IllegalStateException, so callers must pass only these three kinds. Res is used only by getHint,
 * for the phone and email hints.
 */
package com.squareup.crm.filters;

import android.text.InputType;

import com.squareup.crm.applet.R;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import javax.inject.Inject;

public class SingleTextFilterHelper {
  private final Res res;

  @Inject SingleTextFilterHelper(Res res) {
    this.res = res;
  }

  /**
   * A filter is valid only when its type's value is not blank according to Strings.isBlank. The
   * other two value fields are never consulted.
   */
  public boolean isValid(Filter filter) {
    switch (filter.type) {
      case CUSTOM_ATTRIBUTE_TEXT:
        return !Strings.isBlank(filter.cat_attribute_value);
      case CUSTOM_ATTRIBUTE_PHONE:
        return !Strings.isBlank(filter.cap_attribute_value);
      case CUSTOM_ATTRIBUTE_EMAIL:
        return !Strings.isBlank(filter.cae_attribute_value);
      default:
        throw new IllegalStateException();
    }
  }

  public String getHint(Filter filter) {
    switch (filter.type) {
      case CUSTOM_ATTRIBUTE_TEXT:
        // Text attributes use the filter's own display_name as the hint, while phone and email
        // fall back to fixed resource strings.
        return filter.display_name;
      case CUSTOM_ATTRIBUTE_PHONE:
        return res.getString(R.string.crm_custom_attribute_phone_hint);
      case CUSTOM_ATTRIBUTE_EMAIL:
        return res.getString(R.string.crm_custom_attribute_email_hint);
      default:
        throw new IllegalStateException();
    }
  }

  public String getText(Filter filter) {
    switch (filter.type) {
      case CUSTOM_ATTRIBUTE_TEXT:
        return filter.cat_attribute_value;
      case CUSTOM_ATTRIBUTE_PHONE:
        return filter.cap_attribute_value;
      case CUSTOM_ATTRIBUTE_EMAIL:
        return filter.cae_attribute_value;
      default:
        throw new IllegalStateException();
    }
  }

  public int getTextInputType(Filter filter) {
    switch (filter.type) {
      case CUSTOM_ATTRIBUTE_TEXT:
        return InputType.TYPE_CLASS_TEXT;
      case CUSTOM_ATTRIBUTE_PHONE:
        return InputType.TYPE_CLASS_PHONE;
      case CUSTOM_ATTRIBUTE_EMAIL:
        // The email variation flag only has an effect when it is combined with TYPE_CLASS_TEXT, so
        // both bits are ORed together.
        return InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT;
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * Copies the filter through newBuilder, replaces only the field that matches its type, and
   * returns the built result. Callers must keep the returned Filter.
   */
  public Filter setText(Filter filter, String s) {
    Filter.Builder builder = filter.newBuilder();
    switch (filter.type) {
      case CUSTOM_ATTRIBUTE_TEXT:
        builder.cat_attribute_value(s);
        break;
      case CUSTOM_ATTRIBUTE_PHONE:
        builder.cap_attribute_value(s);
        break;
      case CUSTOM_ATTRIBUTE_EMAIL:
        builder.cae_attribute_value(s);
        break;
      default:
        throw new IllegalStateException();
    }

    return builder.build();
  }
}
