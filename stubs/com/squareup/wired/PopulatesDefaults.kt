// Stand-in for the wired library's PopulatesDefaults: a message that can fill its unset fields
// with their declared defaults.
package com.squareup.wired

interface PopulatesDefaults<T> {
  /** This message with every unset field set to its default; this same object if none was unset. */
  fun populateDefaults(): T
}
