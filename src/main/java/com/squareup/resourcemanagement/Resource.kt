/*
 * Form data for one resource: its status, name and description.
 */
package com.squareup.resourcemanagement

data class Resource(
  val persistenceStatus: PersistenceStatus,
  val name: String,
  val description: String
)
