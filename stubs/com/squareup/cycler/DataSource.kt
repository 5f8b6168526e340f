// Stand-in for the cycler library's DataSource: the items a Recycler shows, read by index.
@file:JvmName("DataSourceKt")

package com.squareup.cycler

interface DataSource<out T> {
  operator fun get(i: Int): T
  val size: Int
}

fun <T> List<T>.toDataSource(): DataSource<T> = ListDataSource(this)

fun DataSource<*>.isEmpty(): Boolean = size == 0

private class ListDataSource<T>(private val list: List<T>) : DataSource<T> {
  override fun get(i: Int): T = list[i]
  override val size: Int get() = list.size
  override fun equals(other: Any?) = other is ListDataSource<*> && other.list == list
  override fun hashCode() = list.hashCode()
  override fun toString() = list.toString()
}
