/*
 * Turns the notifier's stream of customer-type status changes into CurrentCustomer values and
 * shares them. The mapped stream is replayed with a buffer of one and connected during
 * construction, and disposeBag owns that connection. currentCustomerUpdates exposes every change,
 * while currentCustomer yields only the latest customer, or waits for the first one.
 */
package com.squareup.experiments

import com.squareup.experiments.CurrentCustomer.Anonymous
import com.squareup.experiments.CurrentCustomer.Authenticated
import com.squareup.experiments.CustomerTypeStatusNotifier.CustomerTypeStatus
import com.squareup.experiments.CustomerTypeStatusNotifier.CustomerTypeStatus.AnonymousStatus
import com.squareup.experiments.CustomerTypeStatusNotifier.CustomerTypeStatus.AuthenticatedStatus
import com.squareup.protos.feature.relay.common.Attribute
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observables.ConnectableObservable

internal class RealCurrentCustomerProvider(
  customerTypeStatusNotifier: CustomerTypeStatusNotifier,
  private val authAttributeFactory: (AuthenticatedCustomerAttributes) -> List<Attribute>,
  private val anonymousCustomer: Anonymous,
  disposeBag: CompositeDisposable

) : CurrentCustomerProvider {
  /**
   * replay(1) keeps the most recent customer, so a subscriber that arrives after a change still
   * receives it immediately.
   */
  private val _currentCustomer: ConnectableObservable<CurrentCustomer> = customerTypeStatusNotifier
      .statusChanges
      .map {
        toCustomerInfo(it)
      }
      .replay(1)

  init {
    // A ConnectableObservable emits nothing until connected. Connecting here subscribes to the
    // notifier right away, before any consumer exists.
    disposeBag.add(_currentCustomer.connect())
  }

  override val currentCustomerUpdates: Observable<CurrentCustomer> = _currentCustomer
  /**
   * firstOrError emits the replayed latest customer, or the next one if none has arrived yet. It
   * errors if the status stream completes without ever emitting.
   */
  override val currentCustomer: Single<CurrentCustomer> = _currentCustomer.firstOrError()

  /**
   * Each authenticated status builds a new Authenticated with freshly computed attributes. An
   * anonymous status always maps to the same injected anonymousCustomer instance.
   */
  private fun toCustomerInfo(customerTypeStatus: CustomerTypeStatus): CurrentCustomer {
    return when (customerTypeStatus) {
      is AuthenticatedStatus -> Authenticated(
          customerTypeStatus.userDirectory,
          authAttributeFactory(customerTypeStatus.attributes),
          customerTypeStatus.token
      )
      AnonymousStatus -> anonymousCustomer
    }
  }
}
