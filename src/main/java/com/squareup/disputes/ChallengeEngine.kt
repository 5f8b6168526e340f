package com.squareup.disputes

import com.google.gson.Gson
import com.squareup.protos.client.irf.InformationRequestDetail

/**
 * A meta-class to provide logics to display fields for challenges.
 */
class ChallengeEngine(irfProto: InformationRequestDetail) {
  internal val fieldsList: List<Field>
  internal val fieldsMap: Map<String, Field> // fieldName to Field mapping
  private val alreadyComplete: Boolean

  /**
   * Visibility and skipping are settled once here; a non-empty list whose first field is a
   * SelectField is required by setUpFields.
   */
  init {
    val sections = irfProto.page.flatMap { it.section }

    alreadyComplete = irfProto.status == InformationRequestDetail.Status.COMPLETED ||
        irfProto.status == InformationRequestDetail.Status.REVIEWED

    val gson = Gson()
    // distinctBy keeps the first field seen for each name, so fieldsMap holds one entry per name.
    fieldsList = sections
        .flatMap { section -> section.field.map { Field.Factory(gson).create(section, it) } }
        .distinctBy { it.fieldName }

    fieldsMap = fieldsList.associateBy { it.fieldName }
    setUpFields()
  }

  /**
   * Throws if fieldsList is empty or its first field is not a SelectField. The prefill runs before
   * the canShow filter, so visibility is computed with that answer set.
   */
  fun setUpFields() {
    // Pre fill the first field
    (fieldsList.first() as Field.SelectField).answer = "yes"

    val fields = fieldsList.filter { it.canShow(fieldsMap) }
    if (alreadyComplete) {
      // On a completed or reviewed form, every visible unanswered field is skipped.
      val filesToSkip = fields.filter { !it.hasAnswer() }
      filesToSkip.forEach { it.skip() }
    } else {
      // Skip unanswered file fields that are followed by an answered field
      val fileIndex = fields.lastIndex
      // Requiring index < lastIndex keeps fields[index + 1] in range. A trailing file field is
      // never skipped here.
      fields.filterIndexed { index, field -> field is Field.FileField && index < fileIndex && !field.hasAnswer() && fields[index + 1].hasAnswer() }
          .forEach { it.skip() }
    }
  }

  fun hasNextField(currentFieldName: String): Boolean {
    val visibleFields = getVisibleFields()
    val pos = visibleFields.indexOfFirst { it.fieldName == currentFieldName }
    if (pos < 0) {
      error("current field $currentFieldName should not be shown")
    } else {
      return pos < visibleFields.lastIndex
    }
  }

  fun getNextField(currentFieldName: String): Field {
    val visibleFields = getVisibleFields()
    val pos = visibleFields.indexOfFirst { it.fieldName == currentFieldName }
    if (pos < 0) {
      error("current field $currentFieldName should not be shown")
    } else {
      // Callers must check hasNextField first, because the last position has no next field.
      return visibleFields[pos + 1]
    }
  }

  fun hasPreviousField(currentFieldName: String): Boolean {
    val fields = getVisibleFields()
    val pos = fields.indexOfFirst { it.fieldName == currentFieldName }
    if (pos < 0) {
      error("current field $currentFieldName should not be shown")
    } else {
      return pos > 0
    }
  }

  fun getPreviousField(currentFieldName: String): Field {
    val fields = getVisibleFields()
    val pos = fields.indexOfFirst { it.fieldName == currentFieldName }
    if (pos < 0) {
      error("current field $currentFieldName should not be shown")
    } else {
      // Callers must check hasPreviousField first, because position 0 has no previous field.
      return fields[pos - 1]
    }
  }

  /**
   * Get a list of fields in order. The first field is the starting point and therefore is always
   * excluded from the returned list.
   * When the form is not completed, the first incomplete field is appended to the returned list.
   * When the form is completed, no extra field is appended.
   */
  fun getVisibleFields(): List<Field> {
    // drop(1) removes the first showable answered field, which is normally the prefilled one.
    val fields = fieldsList.filter { it.canShow(fieldsMap) && it.hasAnswer() }.drop(1)
    // When the form is incomplete, some showable field lacks an answer, so the lookup cannot fail.
    return if (isFormComplete()) fields else fields + listOf(getFirstIncompleteField())
  }

  fun isFormComplete(): Boolean = fieldsList.all { !it.canShow(fieldsMap) || it.hasAnswer() }

  fun getFirstIncompleteField(): Field = fieldsList.first { it.canShow(fieldsMap) && !it.hasAnswer() }

  fun getSummary(): List<Field> {
    // This list never ends with an incomplete field.
    check(isFormComplete()) { "Form is not complete" }
    return getVisibleFields()
  }
}
