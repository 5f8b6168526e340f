// Stand-in for the wired library's OverlaysMessage: a message that takes the set fields of
// another one over its own.
package com.squareup.wired

interface OverlaysMessage<T> {
  /** This message with each field that [overlay] sets replaced by the overlay's value. */
  fun overlay(overlay: T): T
}
