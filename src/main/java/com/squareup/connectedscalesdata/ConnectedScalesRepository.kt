package com.squareup.connectedscalesdata

import io.reactivex.Observable

/**
 * Provides the currently connected scales.
 */
interface ConnectedScalesRepository {

  /**
   * An observable stream of list of currently connected scales.
   */
  fun getConnectedScales(): Observable<List<ConnectedScale>>
}
