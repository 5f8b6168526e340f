package com.squareup.ui.market.core.components.properties

/**
 * Namespace only, so the enum is referenced as Banner.Type.
 */
public object Banner {
  // Categorizes the level of messaging being displayed in this banner.
  public enum class Type {
    Info, // General information to the user.
    Success, // An action was performed or a confirmation shown.
    Warning, // Indication that a warning regarding an action has occurred
    Error, // A Non-modal error has occurred
  }
}
