package com.squareup.crm.settings.configureprofiles.models.view

import com.squareup.protos.client.rolodex.AttributeSchema

/**
 * Intermediate data model containing information required to display the profile field in the view
 */
data class ProfileFieldViewModel(
  val name: String,
  val key: String,
  val type: AttributeSchema.Type,
  val isVisible: Boolean,
  val isCustom: Boolean,
  val isConfigurable: Boolean,
  val isNew: Boolean = false
)
