/*
 * Models the questions of a dispute form read from protos, as text, select or file fields built by
 * Factory from the proto field type. Each field keeps its own answer state and a skipped flag.
 * canShow decides whether a field is visible by checking its visibility criteria against the
 * current answers of other fields, looked up by name in a shared map.
 */
package com.squareup.disputes

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.gson.SimpleGson
import com.squareup.protos.client.irf.Criteria
import com.squareup.protos.client.irf.Field as FieldProto
import com.squareup.protos.client.irf.Field.FieldType
import com.squareup.protos.client.irf.Option
import com.squareup.protos.client.irf.Section

/**
 * By default the header, name, prompt, label and criteria are copied from the section and field
 * protos.
 */
sealed class Field(
  section: Section,
  field: FieldProto,
  val sectionHeader: String = section.header,
  val fieldName: String = field.field_name,
  val prompt: String = field.prompt,
  val label: String = field.field_label,
  val criteria: List<Criteria> = field.visibility.criteria
) {

  /**
   * Counts toward hasAnswer only in TextField and FileField; SelectField ignores it.
   */
  var isSkipped = false

  fun skip() {
    isSkipped = true
  }

  abstract fun hasAnswer(): Boolean
  abstract fun meetsCriteria(value: String): Boolean

  /**
   * Every criterion must pass. Example: a criterion targeting "reason" with value "fraud" passes
   * only if the SelectField under "reason" has the answer "fraud".
   */
  fun canShow(fieldsMap: Map<String, Field>): Boolean {
    if (criteria.isEmpty()) {
      // always return true if there's no contingent questions
      return true
    }

    criteria.forEach {
      // getValue throws if no field has the target name. A target that is a text or file field
      // also throws, in meetsCriteria.
      val targetField = fieldsMap.getValue(it.conditional_target)
      val conditionalTargetValue = it.value
      if (targetField.meetsCriteria(conditionalTargetValue).not()) {
        return false
      }
    }
    return true
  }

  class Factory(val gson: Gson) {
    fun create(
      section: Section,
      fieldProto: FieldProto
    ): Field {
      // TEXT and TEXTAREA map to TextField, select-like types to SelectField, and file types to
      // FileField. Any other type throws.
      return when (fieldProto.field_type) {
        FieldType.TEXT,
        FieldType.TEXTAREA ->
          TextField(section, fieldProto)
        FieldType.SELECT,
        FieldType.RADIO,
        FieldType.CHECKBOX ->
          SelectField(section, fieldProto)
        FieldType.FILE,
        FieldType.MULTI_FILE ->
          FileField(section, fieldProto, gson)
        else ->
          throw IllegalArgumentException("Unexpected field type")
      }
    }
  }

  class TextField(
    section: Section,
    fieldProto: FieldProto
  ) : Field(section, fieldProto) {
    /**
     * A null proto value starts as an empty string, which hasAnswer treats as unanswered.
     */
    var answer = fieldProto.value ?: ""

    override fun hasAnswer() = answer.isNotBlank() || isSkipped

    override fun meetsCriteria(value: String) = throw IllegalStateException(
        "Criteria targets text field"
    )
  }

  class SelectField(
    section: Section,
    fieldProto: FieldProto
  ) : Field(section, fieldProto) {

    var answer = fieldProto.value ?: ""
    val options: List<Option> = fieldProto.option

    override fun hasAnswer() = answer.isNotBlank()

    override fun meetsCriteria(value: String) = answer == value

    fun formattedAnswer(): String {
      // The !! throws when the answer matches no option value, including while the answer is still
      // empty.
      return options.find { it.value == answer }!!.option_label
    }
  }

  class FileField(
    section: Section,
    fieldProto: FieldProto,
    @SimpleGson gson: Gson
  ) : Field(section, fieldProto) {
    var files = mutableListOf<FileUpload>()
    val options: List<Option> = fieldProto.option

    init {
      if (!fieldProto.value.isNullOrBlank()) {
        // Stored answers are parsed as a JSON list of FileUpload. Each upload then formats its
        // category from this field's options.
        files = gson.fromJson(fieldProto.value, object : TypeToken<List<FileUpload>>() {}.type)
        files.forEach { fileUpload ->
          fileUpload.setUpFormattedCategory(options)
        }
      }
    }

    override fun hasAnswer() = files.isNotEmpty() || isSkipped

    override fun meetsCriteria(value: String) = throw IllegalStateException(
        "Criteria targets file field"
    )

    // The upload is assumed to have succeeded; only the skipped flag is cleared.
    fun uploadFile() {
      // Clearing the flag makes hasAnswer depend only on whether the files list is non-empty.
      isSkipped = false
    }

    // Deleting a file is not implemented yet.
    fun deleteFile() {}
  }
}
