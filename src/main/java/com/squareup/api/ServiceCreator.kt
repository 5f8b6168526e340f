package com.squareup.api

/** Makes an implementation of a server interface whose calls go to one back end. */
interface ServiceCreator {
  fun <T> create(service: Class<T>): T
}
