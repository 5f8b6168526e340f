/*
 * Runtime error whose message puts a fixed failure prefix before the given text.
 */
package com.squareup.jedi

internal class JediServiceException(errorMessage: String) :
  RuntimeException("JediResponse failed with :$errorMessage")
