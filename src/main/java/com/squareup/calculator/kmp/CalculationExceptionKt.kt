/*
 * Formats the messages for calculation exceptions, either with or without an entity id.
 */
package com.squareup.calculator.kmp

internal fun invalidMessage(
  fieldName: String,
  fieldValue: String
) = "Invalid $fieldName: $fieldValue"

internal fun invalidWithIdMessage(
  fieldName: String,
  fieldValue: String?,
  id: String?
) = "Invalid $fieldName with id $id: $fieldValue"
