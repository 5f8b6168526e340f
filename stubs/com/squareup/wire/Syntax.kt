// Stand-in for the wire runtime's Syntax (the maker's wire library).
package com.squareup.wire

enum class Syntax(private val string: String) {
  PROTO_2("proto2"),
  PROTO_3("proto3");

  override fun toString(): String = string
}
