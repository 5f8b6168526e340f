/*
 * Reads and sets the single selected option of a rolodex Filter for seven filter types, each with
 * its own options-list field and its own selected-option field. getSelected decides what counts as
 * a selection, and isSelected and isValid both build on it. select returns a rebuilt Filter with
 * only that one field replaced. Any other non-null filter type makes every public method throw
 * IllegalStateException.
 */
package com.squareup.crm.filters;

import com.squareup.protos.client.rolodex.Filter;
import com.squareup.protos.client.rolodex.Filter.Option;
import com.squareup.util.Objects;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.util.List;

import javax.inject.Inject;

public class SingleOptionFilterHelper {
  final static String FILTER_BOOLEAN_OPTION_TRUE = "true";
  private final static String FILTER_BOOLEAN_OPTION_FALSE = "false";

  private final Res res;

  @Inject SingleOptionFilterHelper(Res res) {
    this.res = res;
  }

  public List<Option> getAvailableOptions(Filter filter) {
    switch (filter.type) {
      case LAST_PAYMENT_IN_LAST_Y_DAYS:
        return filter.lpilyd_y_days_options;
      case NO_PAYMENT_IN_LAST_Y_DAYS:
        return filter.npilyd_y_days_options;
      case HAS_CARD_ON_FILE:
        return filter.hcof_has_card_on_file_options;
      case CUSTOM_ATTRIBUTE_BOOLEAN:
        return filter.cab_attribute_options;
      case FEEDBACK:
        return filter.fb_sentiment_type_options;
      case HAS_LOYALTY:
        return filter.hl_has_loyalty_options;
      case IS_INSTANT_PROFILE:
        return filter.iip_is_instant_profile_options;
    }
    throw new IllegalStateException();
  }

  /**
   * Compares values only, and returns false when nothing usable is selected, so no option ever
   * matches an empty selection.
   */
  public boolean isSelected(Filter filter, Option option) {
    Option selectedOption = getSelected(filter);
    return (selectedOption != null && Objects.equal(selectedOption.value, option.value));
  }

  /**
   * Replaces the current choice rather than adding to it, keeping at most one selection per type.
   * The option is stored as given, even with a blank value, which getSelected then reports as no
   * selection.
   */
  public Filter select(Filter filter, Option option) {
    Filter.Builder builder = filter.newBuilder();

    switch (filter.type) {
      case LAST_PAYMENT_IN_LAST_Y_DAYS:
        builder.lpilyd_y_days(option);
        break;
      case NO_PAYMENT_IN_LAST_Y_DAYS:
        builder.npilyd_y_days(option);
        break;
      case HAS_CARD_ON_FILE:
        builder.hcof_has_card_on_file(option);
        break;
      case CUSTOM_ATTRIBUTE_BOOLEAN:
        builder.cab_attribute_value(option);
        break;
      case FEEDBACK:
        builder.fb_sentiment_type(option);
        break;
      case HAS_LOYALTY:
        builder.hl_has_loyalty(option);
        break;
      case IS_INSTANT_PROFILE:
        builder.iip_is_instant_profile(option);
        break;
      default:
        throw new IllegalStateException();
    }

    return builder.build();
  }

  /**
   * A filter counts as applicable only once a non-blank option is chosen for its type.
   */
  public boolean isValid(Filter filter) {
    return getSelected(filter) != null;
  }

  /**
   * An option that is null, or whose value is blank per Strings.isBlank, reads as no selection and
   * yields null. For example, a HAS_LOYALTY filter whose hl_has_loyalty has value "true" returns
   * that option, while one whose hl_has_loyalty is null returns null.
   */
  public Option getSelected(Filter filter) {
    switch (filter.type) {
      case LAST_PAYMENT_IN_LAST_Y_DAYS:
        return (filter.lpilyd_y_days != null && !Strings.isBlank(filter.lpilyd_y_days.value))
            ? filter.lpilyd_y_days
            : null;
      case NO_PAYMENT_IN_LAST_Y_DAYS:
        return (filter.npilyd_y_days != null && !Strings.isBlank(filter.npilyd_y_days.value))
            ? filter.npilyd_y_days
            : null;
      case HAS_CARD_ON_FILE:
        return (filter.hcof_has_card_on_file != null && !Strings.isBlank(filter.hcof_has_card_on_file.value))
            ? filter.hcof_has_card_on_file
            : null;
      case CUSTOM_ATTRIBUTE_BOOLEAN:
        return (filter.cab_attribute_value != null && !Strings.isBlank(filter.cab_attribute_value.value))
            ? filter.cab_attribute_value
            : null;
      case FEEDBACK:
        return (filter.fb_sentiment_type != null && !Strings.isBlank(filter.fb_sentiment_type.value))
            ? filter.fb_sentiment_type
            : null;
      case HAS_LOYALTY:
        return (filter.hl_has_loyalty != null && !Strings.isBlank(filter.hl_has_loyalty.value))
            ? filter.hl_has_loyalty
            : null;
      case IS_INSTANT_PROFILE:
        return (filter.iip_is_instant_profile != null
                && !Strings.isBlank(filter.iip_is_instant_profile.value))
            ? filter.iip_is_instant_profile
            : null;
    }
    throw new IllegalStateException();
  }
}
