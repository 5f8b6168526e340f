/*
 * Pairs each profile field type and multiple-choice flag with a display string. A private map,
 * keyed by both values, holds one option per combination, and ENUM appears twice, as single and as
 * many. That map feeds both the option list for new fields and the lookup that turns a stored type
 * into display text.
 */
package com.squareup.crm.settings.configureprofiles.models

import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow.FieldTypeOptionRow
import com.squareup.protos.client.rolodex.AttributeSchema.Type
import com.squareup.protos.client.rolodex.AttributeSchema.Type.ADDRESS
import com.squareup.protos.client.rolodex.AttributeSchema.Type.BOOLEAN
import com.squareup.protos.client.rolodex.AttributeSchema.Type.DATE
import com.squareup.protos.client.rolodex.AttributeSchema.Type.EMAIL
import com.squareup.protos.client.rolodex.AttributeSchema.Type.ENUM
import com.squareup.protos.client.rolodex.AttributeSchema.Type.NUMBER
import com.squareup.protos.client.rolodex.AttributeSchema.Type.PHONE
import com.squareup.protos.client.rolodex.AttributeSchema.Type.TEXT
import com.squareup.protos.client.rolodex.AttributeSchema.Type.UNKNOWN
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

data class FieldTypeOption(
  val type: Type,
  private val displayableTypeResource: Int,
  val allowMultipleChoices: Boolean = false
) {
  /**
   * The text model is built once at construction, and the raw resource id stays private.
   */
  val displayableType: TextModel<String> = ResourceString(displayableTypeResource)

  fun toRow(
    profileField: ProfileField,
    changeTypeCallback: () -> Unit
  ): FieldTypeOptionRow {
    // An option is selected only when both its type and its flag match, so a multi-choice ENUM
    // field selects the enum-many option, not enum-single.
    return FieldTypeOptionRow(
        displayableType,
        type == profileField.type && allowMultipleChoices == profileField.allowMultipleChoices,
        changeTypeCallback
    )
  }

  companion object {

    private val typeToFieldTypeOptionMap = mapOf(
        FieldTypeMapKey(TEXT) to FieldTypeOption(TEXT, R.string.configure_field_type_text),
        FieldTypeMapKey(BOOLEAN) to FieldTypeOption(BOOLEAN, R.string.configure_field_type_boolean),
        FieldTypeMapKey(ADDRESS) to FieldTypeOption(ADDRESS, R.string.configure_field_type_address),
        FieldTypeMapKey(DATE) to FieldTypeOption(DATE, R.string.configure_field_type_date),
        FieldTypeMapKey(ENUM) to FieldTypeOption(ENUM, R.string.configure_field_type_enum_single),
        FieldTypeMapKey(ENUM, true) to FieldTypeOption(ENUM, R.string.configure_field_type_enum_many, true),
        FieldTypeMapKey(EMAIL) to FieldTypeOption(EMAIL, R.string.configure_field_type_email),
        FieldTypeMapKey(NUMBER) to FieldTypeOption(NUMBER, R.string.configure_field_type_number),
        FieldTypeMapKey(PHONE) to FieldTypeOption(PHONE, R.string.configure_field_type_phone),
        FieldTypeMapKey(UNKNOWN) to FieldTypeOption(UNKNOWN, R.string.configure_field_type_unknown)
    )

    /**
     * The list keeps the map's insertion order, giving nine options from TEXT through PHONE, with
     * UNKNOWN dropped.
     */
    val typeOptionsForNewFields =
      typeToFieldTypeOptionMap.values.filter { it.type != UNKNOWN }.toList()

    /**
     * Throws IllegalArgumentException for any combination that is not in the map, for example TEXT
     * with allowMultipleChoices true, since only ENUM has a true key.
     */
    fun convertTypeForDisplay(type: Type, allowMultipleChoices: Boolean): TextModel<String> {
      return typeToFieldTypeOptionMap[FieldTypeMapKey(type, allowMultipleChoices)]
          ?.displayableType ?: throw IllegalArgumentException(
          "Provide arguments - type: $type and allowMultipleChoices: $allowMultipleChoices - do not match to a valid type"
      )
    }

    /**
     * The flag defaults to false, so single-choice entries and lookups match without naming it.
     */
    private data class FieldTypeMapKey(
      val type: Type,
      val allowMultipleChoices: Boolean = false
    )
  }

}
