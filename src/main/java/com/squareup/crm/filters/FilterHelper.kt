package com.squareup.crm.filters

import com.squareup.crm.RolodexGroupLoader
import com.squareup.crm.applet.R
import com.squareup.crm.models.util.filterByTypeAndSort
import com.squareup.phrase.Phrase
import com.squareup.protos.client.rolodex.Filter
import com.squareup.protos.client.rolodex.Filter.Option
import com.squareup.protos.client.rolodex.Filter.Type.CREATION_SOURCE_FILTER
import com.squareup.protos.client.rolodex.Filter.Type.CUSTOM_ATTRIBUTE_BOOLEAN
import com.squareup.protos.client.rolodex.Filter.Type.CUSTOM_ATTRIBUTE_EMAIL
import com.squareup.protos.client.rolodex.Filter.Type.CUSTOM_ATTRIBUTE_ENUM
import com.squareup.protos.client.rolodex.Filter.Type.CUSTOM_ATTRIBUTE_PHONE
import com.squareup.protos.client.rolodex.Filter.Type.CUSTOM_ATTRIBUTE_TEXT
import com.squareup.protos.client.rolodex.Filter.Type.FEEDBACK
import com.squareup.protos.client.rolodex.Filter.Type.HAS_CARD_ON_FILE
import com.squareup.protos.client.rolodex.Filter.Type.HAS_LOYALTY
import com.squareup.protos.client.rolodex.Filter.Type.HAS_VISITED_LOCATION
import com.squareup.protos.client.rolodex.Filter.Type.IS_INSTANT_PROFILE
import com.squareup.protos.client.rolodex.Filter.Type.LAST_PAYMENT_IN_LAST_Y_DAYS
import com.squareup.protos.client.rolodex.Filter.Type.MANUAL_GROUP
import com.squareup.protos.client.rolodex.Filter.Type.NO_PAYMENT_IN_LAST_Y_DAYS
import com.squareup.protos.client.rolodex.Filter.Type.REACHABLE
import com.squareup.protos.client.rolodex.Filter.Type.X_PAYMENTS_IN_LAST_Y_DAYS
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.text.ListPhrase
import com.squareup.util.Res
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class FilterHelper @Inject constructor(
  private val res: Res,
  private val features: Features,
  private val groupLoader: RolodexGroupLoader
) {
  /** Formats a filter's value as a string. */
  fun displayValueOf(filter: Filter): Observable<String> {
    val valueOf: Observable<String>
    when (filter.type) {
      // When the feature is off, an empty string is emitted rather than nothing, so the label
      // still appears with no value.
      MANUAL_GROUP -> valueOf = if (features.isEnabled(Feature.CRM_MANUAL_GROUP_FILTER)) {
        // This re-emits the label each time the loader emits, so renamed groups update the
        // display.
        groupLoader.success()
            .map { groups -> formatGroupNames(filter.mg_group_tokens, groups) }
      } else {
        Observable.just("")
      }
      X_PAYMENTS_IN_LAST_Y_DAYS -> valueOf = if (features.isEnabled(
              Feature.CRM_VISIT_FREQUENCY_FILTER)) {
        // A missing payment count shows as 0 and a missing period as an empty string, so the
        // pattern always formats.
        Observable.just(
            Phrase.from(res.getString(R.string.crm_filter_visit_frequency_value_pattern))
                .put("minimum_visits", filter.xpilyd_x_payments ?: 0)
                .put("time_period", filter.xpilyd_y_days?.label ?: "")
                .format().toString())
      } else {
        Observable.just("")
      }
      LAST_PAYMENT_IN_LAST_Y_DAYS -> valueOf =
          Observable.just(filter.lpilyd_y_days?.label.orEmpty())
      NO_PAYMENT_IN_LAST_Y_DAYS -> valueOf =
          Observable.just(filter.npilyd_y_days?.label.orEmpty())
      // REACHABLE carries no value, so like disabled or unknown types it emits an empty one and
      // nameAndValueSingeLine() still shows its label.
      REACHABLE -> valueOf = Observable.just("")
      CUSTOM_ATTRIBUTE_TEXT -> valueOf =
          Observable.just(filter.cat_attribute_value ?: "")
      HAS_CARD_ON_FILE -> valueOf = Observable.just(filter.hcof_has_card_on_file?.label.orEmpty())
      CUSTOM_ATTRIBUTE_PHONE -> valueOf =
          Observable.just(filter.cap_attribute_value ?: "")
      CUSTOM_ATTRIBUTE_EMAIL -> valueOf =
          Observable.just(filter.cae_attribute_value ?: "")
      CUSTOM_ATTRIBUTE_BOOLEAN -> valueOf =
          Observable.just(filter.cab_attribute_value?.label.orEmpty())
      CUSTOM_ATTRIBUTE_ENUM -> valueOf =
          Observable.just(formatOptions(filter.caen_attribute_values ?: emptyList()))
      FEEDBACK -> valueOf = Observable.just(filter.fb_sentiment_type?.label.orEmpty())
      HAS_LOYALTY -> valueOf = Observable.just(filter.hl_has_loyalty?.label.orEmpty())
      HAS_VISITED_LOCATION -> valueOf = if (features.isEnabled(Feature.CRM_LOCATION_FILTER)) {
        Observable.just(formatOptions(filter.hvl_locations ?: emptyList()))
      } else {
        Observable.just("")
      }
      CREATION_SOURCE_FILTER -> valueOf =
          Observable.just(formatOptions(filter.cs_creation_source_types ?: emptyList()))
      IS_INSTANT_PROFILE -> valueOf =
          Observable.just(filter.iip_is_instant_profile?.label.orEmpty())
      else -> valueOf = Observable.just("")
    }
    return valueOf
  }

  /**
   * Takes in a list of currently applied [Filter] to return an [ObservableTransformer] that takes
   * a list of [Filter] objects and removes the ones that shouldn't appear as [Filter] templates
   * conforming to the input list.
   *
   * Generally a [Filter] object can only appear once since their configuration consists solely
   * on their type. ie. There can only be one last payment in last Y days filter. However, there
   * are some exceptions like for custom attribute or group id.
   */
  fun excludeFilterTemplates(
    filters: List<Filter>
  ): ObservableTransformer<List<Filter>, List<Filter>> {
    // The applied keys are captured once, so later changes to the applied filters need a new
    // transformer.
    val currentFilterTypeWithSubtypes = mutableSetOf<String>()
    for (filter in filters) {
      // Every applied filter must have one of the types listed in getTypeWithSubtype(); any other
      // type throws IllegalStateException here when the transformer is built.
      currentFilterTypeWithSubtypes.add(filter.getTypeWithSubtype())
    }

    return ObservableTransformer { sourceTemplates ->
      val manualGroupsObservable = groupLoader.success().map { groups ->
        // Manual group templates are hidden when there are no manual groups.
        filterByTypeAndSort(groups, GroupType.MANUAL_GROUP).isEmpty()
      }.distinctUntilChanged()

      // combineLatest emits only after both the templates and the group loader have emitted, so no
      // templates pass until groups load once. distinctUntilChanged() skips re-filtering when
      // group reloads leave visibility unchanged.
      Observables.combineLatest(sourceTemplates, manualGroupsObservable) {
        templates: List<Filter>,
        hideManualGroups: Boolean ->
        templates
            .filter { !(it.type == MANUAL_GROUP && hideManualGroups) }
            .filter { template ->
              val allowMultiples = template.allow_multiples_in_conjunction ?: false
              val notYetApplied =
                  !currentFilterTypeWithSubtypes.contains(template.getTypeWithSubtype())
              // Templates that allow multiples stay offered even when an identical key is already
              // applied.
              allowMultiples || notYetApplied
            }
      }
    }
  }

  /**
   * Takes a filter and formats a String presentation as a combination of the filter's name and
   * its value.
   */
  fun Filter.nameAndValueSingeLine(): Observable<String> {
    return displayValueOf(this).map { value: String ->
      Phrase.from(res.getString(R.string.crm_filter_bubble_label))
          .put("name", display_name)
          .put("value", value)
          .format().toString()
    }
  }

  /**
   * Sometimes the bare [Filter.Type] is not unique, for example all the CUSTOM_ATTRIBUTE_* types.
   * In these cases we qualify the type with a subtype.
   */
  internal fun Filter.getTypeWithSubtype(): String {
    val typeString: String
    when (type) {
      // For these types the bare type name is the key, so each can be applied only once unless the
      // template allows multiples.
      MANUAL_GROUP, X_PAYMENTS_IN_LAST_Y_DAYS, LAST_PAYMENT_IN_LAST_Y_DAYS, NO_PAYMENT_IN_LAST_Y_DAYS,
      HAS_CARD_ON_FILE, FEEDBACK, HAS_LOYALTY, HAS_VISITED_LOCATION, CREATION_SOURCE_FILTER, IS_INSTANT_PROFILE,
      REACHABLE -> typeString =
          type!!.name
      // The key adds the attribute token, so two text attributes with different tokens give
      // different keys, such as "CUSTOM_ATTRIBUTE_TEXT/a" and "CUSTOM_ATTRIBUTE_TEXT/b", and each
      // can be applied once. A null token is concatenated as "null".
      CUSTOM_ATTRIBUTE_TEXT -> typeString =
          type!!.name + "/" + cat_attribute_token
      CUSTOM_ATTRIBUTE_PHONE -> typeString =
          type!!.name + "/" + cap_attribute_token
      CUSTOM_ATTRIBUTE_EMAIL -> typeString =
          type!!.name + "/" + cae_attribute_token
      CUSTOM_ATTRIBUTE_BOOLEAN -> typeString =
          type!!.name + "/" + cab_attribute_token
      CUSTOM_ATTRIBUTE_ENUM -> typeString =
          type!!.name + "/" + caen_attribute_token
      else -> throw IllegalStateException("Unexpected filter type.")
    }
    return typeString
  }

  private fun formatOptions(options: List<Option>): String {
    val optionLabels = options.map { option -> option.label }
    return ListPhrase.from(res.getString(R.string.crm_filter_disjunction_separator_pattern))
        .format(optionLabels)
        .toString()
  }

  private fun formatGroupNames(
    groupTokens: List<String>,
    groups: List<Group>
  ): String {
    // Names follow the order of the loaded groups, not of the tokens, and tokens with no loaded
    // group are dropped.
    val groupNames = groups.filter { group -> groupTokens.contains(group.group_token) }
        .map { group -> group.display_name }
    return ListPhrase.from(
        res.getString(R.string.crm_filter_disjunction_separator_pattern))
        .format(groupNames)
        .toString()
  }
}
