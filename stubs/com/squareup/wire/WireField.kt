// Stand-in for the wire runtime's WireField (the maker's wire library): binds a message field to
// its tag and the adapter ("com.example.Type#ADAPTER") that reads and writes it.
package com.squareup.wire

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class WireField(
  val tag: Int,
  val keyAdapter: String = "",
  val adapter: String,
  val label: Label = Label.OPTIONAL,
  val redacted: Boolean = false,
  val declaredName: String = "",
  val jsonName: String = "",
  val oneofName: String = "",
  val schemaIndex: Int = -1,
) {
  enum class Label {
    REQUIRED,
    OPTIONAL,
    REPEATED,
    ONE_OF,
    PACKED,
    OMIT_IDENTITY;

    val isRepeated: Boolean get() = this == REPEATED || this == PACKED

    val isPacked: Boolean get() = this == PACKED

    val isOneOf: Boolean get() = this == ONE_OF
  }
}
