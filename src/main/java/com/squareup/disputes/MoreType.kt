package com.squareup.disputes

/**
 * The state of loading more items.
 */
enum class MoreType {
  HAS_MORE,
  // Currently loading more
  LOADING_MORE,
  /**
   * Every item has been loaded.
   */
  NO_MORE,

  /**
   * The last attempt to load more failed.
   */
  LOAD_MORE_ERROR
}
