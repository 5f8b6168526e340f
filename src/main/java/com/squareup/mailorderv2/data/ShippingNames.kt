/*
 * Splits a full name at its last space into first and last names.
 */
package com.squareup.mailorderv2.data

fun getFirstName(trimmedFullName: String): String {
  val lastSpaceIndex = trimmedFullName.lastIndexOf(' ')
  // For example, "Mary Ann Lee" yields "Mary Ann" here and "Lee" as the last name.
  return if (lastSpaceIndex == -1) "" else trimmedFullName.substring(0, lastSpaceIndex).trim { it <= ' ' }
}

fun getLastName(trimmedFullName: String): String {
  val lastSpaceIndex = trimmedFullName.lastIndexOf(' ')
  // With no space, the whole string becomes the last name and the first name is empty.
  return if (lastSpaceIndex == -1) {
    trimmedFullName
  } else {
    trimmedFullName.substring(lastSpaceIndex + 1).trim()
  }
}
