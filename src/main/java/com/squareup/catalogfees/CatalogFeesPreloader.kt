package com.squareup.catalogfees

/** Reads the catalog's taxes, tax rules and discounts and posts them as one fees update. */
interface CatalogFeesPreloader {
  fun loadAndPost()

  /** Runs [callback] once the fees update has been posted. */
  fun loadAndPost(callback: Runnable)
}
