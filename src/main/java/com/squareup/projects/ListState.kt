package com.squareup.projects

/**
 * Four exclusive list states: empty, loading, network error, or showing items.
 */
enum class ListState {
  NO_PROJECTS,
  LOADING,
  NETWORK_ERROR,
  SHOW_LIST
}
