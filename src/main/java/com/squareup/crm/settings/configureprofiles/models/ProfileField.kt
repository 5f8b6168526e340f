package com.squareup.crm.settings.configureprofiles.models

import android.os.Parcelable
import com.squareup.crm.settings.configureprofiles.models.view.ProfileFieldViewModel
import com.squareup.protos.client.rolodex.AttributeSchema.AttributeDefinition
import com.squareup.protos.client.rolodex.AttributeSchema.Type
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Presentable/Domain model for customer profile fields.
 *
 * The main point of this class is to be able to provide different instance constructors
 * e.g. as an [AttributeDefinition] or a new (empty) custom field.
 *
 * @param fieldName the display name of the field
 * @param key the field's key (i.e. the `attribute_key` described in the proto files)
 * @param isDefault whether or not the field is a default field
 * @param isConfigurable whether the field can be modified at all
 * @param isVisible whether the field is shown or hidden on file profiles
 * @param type the field type (e.g. Text, Number, Email, etc)
 * @param allowMultipleChoices whether the answers for the field allow multiple selections, should apply only to enum fields
 * @param enumValues the field's enumValues or its selectable options. Should only have values if the field type is ENUM
 * @param isNew whether the field is a newly added custom field
 */
@Parcelize
data class ProfileField(
  val fieldName: String,
  val key: String,
  val isDefault: Boolean,
  val isConfigurable: Boolean,
  val isVisible: Boolean,
  val type: Type,
  val isReadOnly: Boolean = false,
  val allowMultipleChoices: Boolean = false,
  val enumValues: List<EnumValue> = listOf(),
  val isNew: Boolean = false
) : Parcelable {
  companion object {
    /**
     * Absent proto values become "", false or UNKNOWN, so a definition without a name or type
     * fails isValidForSaving.
     */
    fun fromAttributeDefinition(attrDefinition: AttributeDefinition): ProfileField =
      ProfileField(
        fieldName = attrDefinition.name ?: "",
        key = attrDefinition.key ?: "",
        isDefault = attrDefinition.is_default ?: false,
        isConfigurable = attrDefinition.is_configurable ?: false,
        isVisible = attrDefinition.is_visible_in_profile ?: false,
        type = attrDefinition.type ?: Type.UNKNOWN,
        isReadOnly = attrDefinition.is_read_only ?: false,
        allowMultipleChoices = attrDefinition.enum_allow_multiple ?: false,
        enumValues = attrDefinition.enum_values.map { EnumValue(it, isNew = false) },
        isNew = false
      )

    /**
     * Starts with two empty choices, the minimum validChoicesRule asks for if the field becomes
     * ENUM. The empty name and UNKNOWN type fail validation until the user edits both.
     */
    fun newCustomField(key: String): ProfileField =
      ProfileField(
        fieldName = "",
        key = key,
        isDefault = false,
        isConfigurable = true,
        isVisible = true,
        type = Type.UNKNOWN,
        isReadOnly = false,
        allowMultipleChoices = false,
        enumValues = listOf(EnumValue(value = "", isNew = true), EnumValue(value = "", isNew = true)),
        isNew = true
      )

    private interface ValidationRule {
      fun isValid(field: ProfileField): Boolean
      val description: String
    }

    private val nonEmptyNameRule: ValidationRule =
      object : ValidationRule {
        override val description: String = "Field must have a non-empty name"

        override fun isValid(field: ProfileField): Boolean = field.fieldName.isNotEmpty()
      }

    private val knownTypeRule: ValidationRule =
      object : ValidationRule {
        override val description: String = "Field must have a known type"

        override fun isValid(field: ProfileField): Boolean = field.type != Type.UNKNOWN
      }

    private val validChoicesRule: ValidationRule =
      object : ValidationRule {
        override val description: String =
          "Select type field must have at least two non-empty choicea"

        override fun isValid(field: ProfileField): Boolean {
          // only apply this validation rule to ENUM (or Select) fields
          if (field.type == Type.ENUM) {
            // An empty list is rejected outright; the count below would also give 0.
            if (field.enumValues.isEmpty()) {
              return false
            }

            // a select field must have at least 2 non-empty values
            val numValidValues = field.enumValues.count { !it.value.isBlank() }
            if (numValidValues < 2) {
              return false
            }
          }

          // all good!
          return true
        }
      }

    /*
    rules for validating data.  This defines all the ways that this field is considered "valid"
     */
    private val validationRules = listOf(
      nonEmptyNameRule,
      knownTypeRule,
      validChoicesRule
    )
  }

  @Parcelize
  data class EnumValue(
    val value: String,
    val isNew: Boolean = false
  ) : Parcelable

  /**
   * A field is "deletable" if it is neither a default field nor a new custom field.
   */
  val isDeleteable: Boolean = !this.isNew && !this.isDefault

  /**
   * A field is "renameable" if it is not a default field.
   */
  val isRenameable: Boolean = !this.isDefault

  /**
   * A field is "hideable" if its configurable and not a new custom field
   */
  val isHideable: Boolean = this.isConfigurable && !this.isNew

  /**
   * An attribute is "configured" if either of these are true:
   *   - it is not a new field
   *   - it is not type UNKNOWN or
   *   - it has a name.
   *
   * A consequence of this means, a new field with a known type and non-empty name is considered
   * "configured"
   *
   * @return true if the field is considered configured, false otherwise
   */
  fun isConfigured(): Boolean =
    !this.isNew || this.type != Type.UNKNOWN || this.fieldName.isNotEmpty()

  /**
   * Whether the field is able to be saved.
   *
   * @return true if the field is valid and fulfills all required data, false otherwise.
   */
  fun isValidForSaving(): Boolean {
    // Passes only when every rule in validationRules accepts the field; with an empty rule list
    // every field would pass.
    return validationRules.none { !it.isValid(this) }
  }

  /** A copy whose choice at [index] reads [value]. */
  fun withEnumValueChanged(
    index: Int,
    value: String
  ): ProfileField = copy(
    enumValues = enumValues.mapIndexed { i, enumValue ->
      if (i == index) enumValue.copy(value = value) else enumValue
    }
  )

  /** A copy with a new, empty choice after the others. */
  fun withNewEnumValue(): ProfileField =
    copy(enumValues = enumValues + EnumValue(value = "", isNew = true))

  /** A copy without the choice at [index]. */
  fun withEnumValueRemoved(index: Int): ProfileField =
    copy(enumValues = enumValues.filterIndexed { i, _ -> i != index })

  fun toViewModel(): ProfileFieldViewModel =
    ProfileFieldViewModel(
      this.fieldName,
      this.key,
      this.type,
      this.isVisible,
      !this.isDefault,
      this.isConfigurable,
      this.isNew
    )

  /**
   * isNew and each EnumValue.isNew are not carried into the definition; a field read back through
   * fromAttributeDefinition comes back with isNew = false.
   */
  fun toAttributeDefinition(): AttributeDefinition =
    AttributeDefinition(
      key = this.key,
      name = this.fieldName,
      type = this.type,
      is_visible_in_profile = this.isVisible,
      is_read_only = this.isReadOnly,
      enum_allow_multiple = if (type == Type.ENUM) {
        allowMultipleChoices
      } else {
        // Non-ENUM fields send null here, so a stored allowMultipleChoices is not written for
        // them.
        null
      },
      enum_values = if (type == Type.ENUM) {
        // Blank choices are dropped before sending, so ["Red", "", " "] is sent as ["Red"]; this
        // mirrors validChoicesRule, which counts only non-blank values.
        enumValues.map { it.value }.filter { it.isNotBlank() }
      } else {
        listOf()
      },
      is_default = this.isDefault,
      is_configurable = this.isConfigurable
    )

  fun toggleVisibility(): ProfileField = this.copy(isVisible = !isVisible)

  fun editFieldName(newFieldName: String): ProfileField {
    // Throws IllegalStateException for default fields; callers should check isRenameable first.
    check(!this.isDefault) { "should not be editing the field name for a default field" }

    return this.copy(fieldName = newFieldName)
  }

  fun addNewEnumValue(): ProfileField {
    check(!this.isDefault) { "should not be editing the enum values for a default field" }

    return this.copy(
      enumValues = this.enumValues + EnumValue(value = "", isNew = true)
    )
  }

  fun removeEnumValue(valueIndex: Int): ProfileField {
    check(!this.isDefault) { "should not be editing the enum values for a default field" }

    // For an empty list the range is 0..-1, so every index is rejected.
    require(valueIndex in 0..(this.enumValues.count() - 1)) {
      "invalid valueIndex provided.  The index must be >= 0 and < the # of values"
    }

    // Removes only the entry at valueIndex; other entries with the same text stay.
    return this.copy(
      enumValues = this.enumValues.filterIndexed { index, _ -> index != valueIndex }
    )
  }

  fun editFieldType(
    newFieldType: Type,
    newAllowMultipleChoices: Boolean = false
  ): ProfileField {
    // Only new fields may change type, so a saved field's type is never edited here.
    check(this.isNew) { "only new custom field can have their type changed" }

    // Returns this same instance when neither the type nor the multiple-choice flag changes.
    return if (this.type == newFieldType && this.allowMultipleChoices == newAllowMultipleChoices) {
      this
    } else {
      this.copy(
        type = newFieldType,
        allowMultipleChoices = newAllowMultipleChoices
      )
    }
  }

  fun editEnumValue(
    valueIndex: Int,
    newValue: String
  ): ProfileField {
    check(!this.isDefault && this.type == Type.ENUM) {
      "Only custom enum fields can have their enum values modified"
    }

    // An index out of range throws from the list access before this require runs. Values that were
    // loaded or saved (isNew = false) cannot be edited.
    require(this.enumValues[valueIndex].isNew) { "Only new enum values can be modified" }
    val mutableValues = this.enumValues.toMutableList()
    // The replacement keeps isNew = true, so the value stays editable.
    mutableValues[valueIndex] = EnumValue(newValue, isNew = true)

    return this.copy(enumValues = mutableValues.toList())
  }

  /**
   * A displayable name for the [type].
   */
  @IgnoredOnParcel
  val displayableType: TextModel<String> =
      FieldTypeOption.convertTypeForDisplay(type, allowMultipleChoices)
}
