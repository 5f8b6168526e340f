// Stand-in for the wire runtime's WireEnum (the maker's wire library): an enum with a wire number.
package com.squareup.wire

interface WireEnum {
  /** The number written on the wire for this constant. */
  val value: Int
}
