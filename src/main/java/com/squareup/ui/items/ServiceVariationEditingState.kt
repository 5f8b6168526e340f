package com.squareup.ui.items

/**
 * ServiceVariationEditingState represents whether the user is working on a service variation.
 *
 * NOT_STARTED means user has not started creating or editing a variation.
 *
 * CREATING_NEW_VARIATION means user is creating a new variation.
 *
 * EDITING_EXISTING_VARIATION means user is editing an existing variation.
 */
enum class ServiceVariationEditingState {
  /**
   * No variation flow is active in this state.
   */
  NOT_STARTED,
  CREATING_NEW_VARIATION,
  EDITING_EXISTING_VARIATION
}
