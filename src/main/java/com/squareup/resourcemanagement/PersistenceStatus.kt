/*
 * Tells whether a resource is unsaved or stored under an id.
 */
package com.squareup.resourcemanagement

sealed class PersistenceStatus {
  object New : PersistenceStatus()
  data class Existing(val id: String) : PersistenceStatus()
}
