package com.squareup.address

/** The field of an address form that a failed address check flags, or none. */
enum class ErrorFieldType {
  NONE,
  ADDRESS_LINE_1,
  ADDRESS_LINE_2,
  LOCALITY
}
