package com.squareup.crm.settings.configureprofiles.models

import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfilesScreenRow
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.ui.model.resources.ResourceString
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Represents the business customer profiles configuration.
 * You should always use methods in this class to mutate the configuration and
 * never mutate the properties directly.
 *
 * Like all our other views and view models, this class represents an immutable value.
 * Every mutating operation returns a new configuration.
 *
 * @property allFields a read-only map containing all the fields, visible and hidden, mapped by their key
 * @property allOrderedKeys a read-only list containing the keys for all the fields, visible and hidden, in the order they appear in the UI
 * @property visibleFieldsInOrder A subset of the [allFields], in order, that are visible
 * @property hiddenFieldsInOrder A subset of the [allFields], in order, that are hidden
 */
@Parcelize
data class ProfileConfiguration private constructor(
  private val allFields: Map<String, ProfileField>,
  val allOrderedKeys: List<String>
) : Parcelable {

  /**
   * Not parceled; rebuilt from the constructor properties whenever an instance is created. Every
   * key in allOrderedKeys must be in allFields, or getValue throws here.
   */
  @IgnoredOnParcel
  val visibleFieldsInOrder = allFieldsFilteredByVisibility(true)
  @IgnoredOnParcel
  val hiddenFieldsInOrder = allFieldsFilteredByVisibility(false)

  /**
   * A name clashes only with a field under a different key, so the field itself or its earlier
   * version under the same key is ignored.
   */
  fun isFieldsNameUnique(profileField: ProfileField): Boolean {
    return allFields.values.all {
      it == profileField ||
          it.key == profileField.key ||
          it.fieldName != profileField.fieldName
    }
  }

  fun containsFieldKey(fieldKey: String): Boolean {
    return allOrderedKeys.contains(fieldKey)
  }

  fun reorderFields(
    from: Int,
    to: Int
  ): ProfileConfiguration {
    // from and to index the visible fields only; an out-of-range index throws
    // IndexOutOfBoundsException.
    check(visibleFieldsInOrder[from].isVisible) { "Trying to reorder hidden field '${visibleFieldsInOrder[from]}', which should not be possible" }
    val allFieldsCopy = allFields.toMap()

    // partition keeps relative order, so hidden keys end up after all visible ones: [a(visible),
    // b(hidden), c(visible)] moving 1 to 0 gives [c, a, b].
    val (visibleKeys, hiddenKeys) = allOrderedKeys.partition { allFieldsCopy.getValue(it).isVisible }
    val reOrderedVisibleKeys = visibleKeys.toMutableList().move(from, to)
    return ProfileConfiguration(allFieldsCopy, reOrderedVisibleKeys + hiddenKeys)
  }

  fun replaceField(editedFieldConfiguration: ProfileField): ProfileConfiguration {
    val fieldKey = editedFieldConfiguration.key

    // Unknown keys throw here, so replaceField never adds a field; an unchanged field returns this
    // same instance.
    if (getFieldConfiguration(fieldKey) == editedFieldConfiguration)
      return this

    // Map plus overwrites the entry for the key; the key order is unchanged.
    return copy(allFields = allFields + (fieldKey to editedFieldConfiguration), allOrderedKeys.toList())
  }

  fun deleteField(keyOfFieldToDelete: String): ProfileConfiguration {
    // Also throws IllegalArgumentException for a key not in this configuration.
    require(getFieldConfiguration(keyOfFieldToDelete).isDefault.not()) { "Only custom (i.e., non-default) fields can be deleted" }

    return copy(allFields = this.allFields - keyOfFieldToDelete, allOrderedKeys = this.allOrderedKeys - keyOfFieldToDelete)
  }

  /**
   * Returns the field stored under [key], whether it is visible or hidden.
   *
   * @throws [IllegalArgumentException] if the key does not map to a ProfileField
   */
  fun getFieldConfiguration(key: String): ProfileField {
    require(allFields.containsKey(key)) { "The provided key does not map to a ProfileField in this configuration" }
    return allFields.getValue(key)
  }

  fun allFieldsAsAttributeDefinitions() = allFields.values.map(ProfileField::toAttributeDefinition)

  fun addCustomField(keyForNewField: String): ProfileConfiguration {
    // The new field is appended after all existing keys; its visibility decides which list it
    // shows in.
    require(!allOrderedKeys.contains(keyForNewField)) { "The key value: $keyForNewField is already in use for a field in this ProfileConfiguration.  You must provide a unique key" }

    val newField = ProfileField.newCustomField(keyForNewField)
    return copy(
        allFields = allFields + (keyForNewField to newField),
        allOrderedKeys = allOrderedKeys + listOf(keyForNewField)
    )
  }

  /**
   * True only when every rule holds; with no fields it is true.
   */
  fun passedValidationRules(): Boolean {
    return validationRules.all { it.isValid(this) }
  }

  fun toViewModels(
    merchantCountry: CountryCode,
    onConfigureField: (String) -> Unit,
    onAddCustomField: () -> Unit
  ): List<ConfigureProfilesScreenRow> {
    val addCustomFieldButtonRow = ConfigureProfilesScreenRow.AddCustomFieldButtonRow(onAddCustomField)
    val visibleFieldRows = buildProfileFieldRows(true, onConfigureField)
    val hiddenFieldRows = buildProfileFieldRows(false, onConfigureField)
    // Rows go help text, add button, visible section, then hidden section.
    return ConfigureProfilesScreenRow.HelpTextRow(merchantCountry) + addCustomFieldButtonRow + visibleFieldRows + hiddenFieldRows
  }

  /**
   * Fields in UI order, visible and hidden mixed.
   */
  override fun toString() = allOrderedKeys.map(allFields::getValue).joinToString(" | ")

  private fun buildProfileFieldRows(
    visibleRows: Boolean,
    onConfigureField: (String) -> Unit
  ): List<ConfigureProfilesScreenRow> {
    val fieldsInRows = if (visibleRows) visibleFieldsInOrder else hiddenFieldsInOrder

    // The visible section always has a header; the hidden one only when it has fields.
    val headerRows: List<ConfigureProfilesScreenRow> = when {
      visibleRows -> listOf(
          ConfigureProfilesScreenRow.ListHeaderRow(ResourceString(R.string.configure_profiles_visible_fields_header))
      )
      fieldsInRows.isNotEmpty() -> listOf(
          ConfigureProfilesScreenRow.ListHeaderRow(ResourceString(R.string.configure_profiles_hidden_fields_header))
      )
      else -> emptyList()
    }

    return headerRows + fieldsInRows.map { fieldToConfigure ->
      ConfigureProfilesScreenRow.ProfileFieldRow(fieldToConfigure.toViewModel(), onConfigureField = onConfigureField)
    }
  }

  companion object {
    fun fromAttributeSchema(schema: AttributeSchema): ProfileConfiguration {
      // Definitions sharing a key collapse to the last one; an ordered key without a definition
      // makes construction throw.
      return ProfileConfiguration(schema.mapKeysToProfileFields(), schema.attribute_keys_in_order)
    }

    val EMPTY_PROFILE = ProfileConfiguration(allFields = emptyMap(), allOrderedKeys = emptyList())

    private val allFieldsAreValid = object : ValidationRule {
      override val description = "All ProfileFields in this configuration are valid"
      override fun isValid(profileConfiguration: ProfileConfiguration) =
        profileConfiguration.allFields.values.all(ProfileField::isValidForSaving)
    }

    private val validationRules = listOf(allFieldsAreValid)

    private fun AttributeSchema.mapKeysToProfileFields(): Map<String, ProfileField> =
      attribute_definitions.map(ProfileField::fromAttributeDefinition).associateBy(ProfileField::key)

    private interface ValidationRule {
      val description: String

      fun isValid(profileConfiguration: ProfileConfiguration): Boolean
    }
  }

  private fun allFieldsFilteredByVisibility(isVisible: Boolean) =
    allOrderedKeys.filter { allFields.getValue(it).isVisible == isVisible }.map(allFields::getValue)
}
