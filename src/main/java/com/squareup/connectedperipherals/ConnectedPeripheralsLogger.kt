/*
 * Gathers connected-peripheral data from every injected provider and packages it, with the app
 * version name, version code and installation id, into a PeripheralMetadata proto.
 * getPeripheralMetaData builds that proto, and each provider entry is converted through
 * getConnectedPeripheralsProto and connectedPeripheralTypeToProto. Providers are always read on
 * the main thread; a caller on another thread blocks until the main scheduler has collected the
 * list.
 */
package com.squareup.connectedperipherals

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.common.payment.ConnectedPeripheral
import com.squareup.protos.common.payment.PeripheralMetadata
import com.squareup.settings.InstallationId
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.ProductVersionCode
import com.squareup.util.ProductVersionName
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
open class ConnectedPeripheralsLogger @Inject constructor(
  private val providers: Set<@JvmSuppressWildcards ConnectedPeripheralsLoggingProvider>,
  @Main private val mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer,
  @ProductVersionName private val versionName: String,
  @ProductVersionCode private val versionCode: Int,
  @InstallationId private val installationId: String
) {

  /**
   * Returns the connected peripherals of all providers, collected on the main thread.
   */
  fun getAllConnectedPeripherals(): List<ConnectedPeripheralData> {
    // On the main thread the list is collected directly, which avoids blocking that thread while
    // it waits on work queued to itself.
    return if (threadEnforcer.isTargetThread()) {
      mapProvidersToList()
    } else {
      // subscribeOn runs the collection on the main scheduler, and blockingGet holds the calling
      // thread until the list arrives; an exception from a provider is rethrown here.
      Single.fromCallable { mapProvidersToList() }
          .subscribeOn(mainScheduler)
          .blockingGet()
    }
  }

  /**
   * Returns the peripheral metadata of all registered providers
   */
  open fun getPeripheralMetaData(): PeripheralMetadata {
    // The version code is stored as text, so 123 becomes "123".
    return PeripheralMetadata.Builder()
        .app_release(versionName)
        .app_version(versionCode.toString())
        .source_device_installation_id(installationId)
        .connected_peripherals(getConnectedPeripheralsProto())
        .build()
  }

  /**
   * Simple mapping of ConnectedPeripheralData to peripheral proto
   */
  private fun getConnectedPeripheralsProto(): List<ConnectedPeripheral> {
    return getAllConnectedPeripherals().map {
      ConnectedPeripheral.Builder()
          .connection_type(connectedPeripheralTypeToProto(it.connectionType))
          .device_type(it.deviceType)
          .manufacturer_name(it.manufacturer)
          .model_name(it.model)
          .unique_identifier(it.uniqueId)
          .build()
    }
  }

  private fun connectedPeripheralTypeToProto(connectionType: ConnectedPeripheralType?):
      ConnectedPeripheral.ConnectionType? {
    // Null maps to null, and because this when is exhaustive, a new ConnectedPeripheralType
    // constant will not compile until it is mapped here.
    return when (connectionType) {
      null -> null
      ConnectedPeripheralType.NETWORK -> ConnectedPeripheral.ConnectionType.NETWORK
      ConnectedPeripheralType.USB -> ConnectedPeripheral.ConnectionType.USB
      ConnectedPeripheralType.BLUETOOTH -> ConnectedPeripheral.ConnectionType.BLUETOOTH
      ConnectedPeripheralType.BLE -> ConnectedPeripheral.ConnectionType.BLE
      ConnectedPeripheralType.AUDIO -> ConnectedPeripheral.ConnectionType.AUDIO
      ConnectedPeripheralType.UNKNOWN -> ConnectedPeripheral.ConnectionType.UNKNOWN
    }
  }

  /**
   * Lists are concatenated in set iteration order, entries repeated across providers are kept, and
   * no providers gives an empty list.
   */
  private fun mapProvidersToList(): List<ConnectedPeripheralData> = providers.flatMap {
    it.getConnectedPeripherals()
  }
}
