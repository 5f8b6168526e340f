/*
 * Contract for producing one identifier string per generate call.
 */
package com.squareup.order.models.kmp.util

interface UUIDGenerator {
  fun generate() : String
}
