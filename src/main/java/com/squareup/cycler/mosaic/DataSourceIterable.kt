package com.squareup.cycler.mosaic

import com.squareup.cycler.DataSource

/** Simple wrapper to delegate methods to the data source iterator function */
internal class DataSourceIterable<I : Any>(dataSource: DataSource<I>) : Iterable<I> {
  private val dataSource: DataSource<I> = dataSource

  /**
   * Each call starts a fresh iterator at position zero.
   */
  override fun iterator() = dataSource.iterator()
}
