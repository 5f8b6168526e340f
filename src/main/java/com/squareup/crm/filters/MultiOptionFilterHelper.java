/*
 * Reads and edits the multi-value selections of a rolodex Filter for four filter types, returning
 * a rebuilt Filter rather than changing the one passed in. For the manual-group type, both the
 * available and the selected options come from a snapshot of the loader's manual groups, with
 * group token as value and display name as label. The other three types read option lists stored
 * on the filter itself. Matching is by option value only, and any other non-null type throws
 * IllegalStateException.
 */
package com.squareup.crm.filters;

import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.models.util.RolodexGroupHelper;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.protos.client.rolodex.Filter.Option;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.GroupType;
import com.squareup.util.Objects;
import com.squareup.util.SquareCollections;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public class MultiOptionFilterHelper {
  private final RolodexGroupLoader groupLoader;

  @Inject MultiOptionFilterHelper(RolodexGroupLoader groupLoader) {
    this.groupLoader = groupLoader;
  }

  /**
   * The three non-group types return the list field held on the filter; manual groups yield a
   * newly built list from getManualGroups.
   */
  public List<Option> getAvailableOptions(Filter filter) {
    switch (filter.type) {
      case MANUAL_GROUP:
        List<Option> options = new ArrayList<>();
        for (Group group : getManualGroups()) {
          options.add(new Option.Builder().value(group.group_token).label(group.display_name).build());
        }
        return options;
      case CUSTOM_ATTRIBUTE_ENUM:
        return filter.caen_attribute_options;
      case HAS_VISITED_LOCATION:
        return filter.hvl_locations_options;
      case CREATION_SOURCE_FILTER:
        return filter.cs_creation_source_types_options;
    }
    throw new IllegalStateException();
  }

  /**
   * Labels are ignored: an option with value "g1" counts as selected if any selected entry has
   * value "g1", whatever either label says.
   */
  public boolean isSelected(Filter filter, Option option) {
    for (Option selectedOption : getSelected(filter)) {
      if (Objects.equal(selectedOption.value, option.value)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Appends with no duplicate check, so selecting an option that is already selected adds a second
   * entry with the same value.
   */
  public Filter select(Filter oldFilter, Option option) {
    Filter.Builder builder = oldFilter.newBuilder();
    switch (oldFilter.type) {
      case MANUAL_GROUP:
        builder.mg_group_tokens(add(builder.mg_group_tokens, option.value));
        break;
      case CUSTOM_ATTRIBUTE_ENUM:
        builder.caen_attribute_values(
            add(oldFilter.caen_attribute_values, option));
        break;
      case HAS_VISITED_LOCATION:
        builder.hvl_locations(
            add(oldFilter.hvl_locations, option));
        break;
      case CREATION_SOURCE_FILTER:
        builder.cs_creation_source_types(
            add(oldFilter.cs_creation_source_types, option));
        break;
      default:
        throw new IllegalStateException();
    }

    return builder.build();
  }

  /**
   * Option lists lose every entry with a matching value, while manual-group tokens lose only the
   * first equal string, as List.remove(Object) does.
   */
  public Filter unselect(Filter oldFilter, Option option) {
    Filter.Builder builder = oldFilter.newBuilder();
    switch (oldFilter.type) {
      case MANUAL_GROUP:
        builder.mg_group_tokens(
            remove(oldFilter.mg_group_tokens, option.value));
        break;
      case CUSTOM_ATTRIBUTE_ENUM:
        builder.caen_attribute_values(
            remove(oldFilter.caen_attribute_values, option));
        break;
      case HAS_VISITED_LOCATION:
        builder.hvl_locations(
            remove(oldFilter.hvl_locations, option));
        break;
      case CREATION_SOURCE_FILTER:
        builder.cs_creation_source_types(
            remove(oldFilter.cs_creation_source_types, option));
        break;
      default:
        throw new IllegalStateException();
    }

    return builder.build();
  }

  /**
   * For manual groups this counts only tokens whose group is in the current snapshot: tokens [a,
   * b] with only group a loaded give one option, so the filter is valid; with neither loaded it is
   * not.
   */
  public boolean isValid(Filter filter) {
    return !getSelected(filter).isEmpty();
  }

  public List<Option> getSelected(Filter filter) {
    switch (filter.type) {
      case MANUAL_GROUP:
        List<Option> options = new ArrayList<>();
        for (Group group : getManualGroups()) {
          if (filter.mg_group_tokens.contains(group.group_token)) {
            options.add(
                new Option.Builder().value(group.group_token).label(group.display_name).build());
          }
        }
        return options;
      case CUSTOM_ATTRIBUTE_ENUM:
        return filter.caen_attribute_values;
      case HAS_VISITED_LOCATION:
        return filter.hvl_locations;
      case CREATION_SOURCE_FILTER:
        return filter.cs_creation_source_types;
    }
    throw new IllegalStateException();
  }

  /**
   * Both add and remove build a new ArrayList, so the list held by the old filter is left
   * unchanged.
   */
  private List<Option> add(List<Option> oldList, Option option) {
    List<Option> list = new ArrayList<>(oldList);
    list.add(option);

    return list;
  }

  private List<String> add(List<String> oldList, String value) {
    List<String> list = new ArrayList<>(oldList);
    list.add(value);

    return list;
  }

  private List<Option> remove(List<Option> oldList, Option option) {
    List<Option> list = new ArrayList<>();
    for (Option oldOption : oldList) {
      if (!Objects.equal(oldOption.value, option.value)) {
        list.add(oldOption);
      }
    }

    return list;
  }

  private List<String> remove(List<String> oldList, String value) {
    List<String> list = new ArrayList<>(oldList);
    list.remove(value);

    return list;
  }

  /**
   * The subscription is disposed as soon as subscribe returns, so the lambda sets the reference
   * only if success() emits synchronously during subscribe. Otherwise the reference stays null and
   * emptyIfNull receives null.
   */
  private List<Group> getManualGroups() {
    AtomicReference<List<Group>> groups = new AtomicReference<>();
    groupLoader
        .success()
        .subscribe(rolodexGroups -> groups.set(
            RolodexGroupHelper.filterByTypeAndSort(rolodexGroups, GroupType.MANUAL_GROUP)))
        .dispose();
    return SquareCollections.emptyIfNull(groups.get());
  }
}
