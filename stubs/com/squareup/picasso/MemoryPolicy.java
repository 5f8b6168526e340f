// Stand-in for the picasso library's MemoryPolicy: whether a load reads and writes the memory cache.
package com.squareup.picasso;

public enum MemoryPolicy {
  /** Does not look in the memory cache. */
  NO_CACHE,
  /** Does not put the result in the memory cache. */
  NO_STORE
}
