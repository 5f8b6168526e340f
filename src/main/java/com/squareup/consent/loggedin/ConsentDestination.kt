/*
 * Names the two consent screens a launch request can open.
 */
package com.squareup.consent.loggedin

enum class ConsentDestination {
  ConsentPrompt,
  ConsentSettings
}
