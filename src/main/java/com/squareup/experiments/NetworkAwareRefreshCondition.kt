/*
 * Reports through shouldRefresh whether the device can reach the internet, as a stream of
 * Booleans. Each subscription first emits the current state, then registers a network callback for
 * networks with the INTERNET capability, and it unregisters that callback on dispose. Callback
 * events either check the network that appeared or recompute the overall state after a loss.
 * distinctUntilChanged drops repeated values. Below API level M, the checks use NetworkInfo and
 * the INTERNET capability; from M on, they use the active network and the VALIDATED capability.
 */
package com.squareup.experiments

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkRequest
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * [RefreshCondition] for triggering refresh of experiments when network connectivity is available.
 */
internal class NetworkAwareRefreshCondition(
  context: Context
) : RefreshCondition {

  private val connectivityManager =
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  /**
   * fromCallable is evaluated per subscription, and that first value comes before any callback
   * event; every subscriber registers its own callback.
   */
  override val shouldRefresh: Observable<Boolean> =
    Observable.create<Boolean> { emitter -> setupEmitterWithNetworkCallback(emitter) }
        .startWith(Observable.fromCallable { hasConnectionRightNow() })
        .distinctUntilChanged()

  private fun setupEmitterWithNetworkCallback(emitter: ObservableEmitter<Boolean>) {
    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
      override fun onAvailable(network: Network) {
        // Reports only the network that just appeared, which may not be the default one.
        emitter.onNext(network.canReachInternet())
      }

      override fun onLost(network: Network) {
        // Other networks may still be up after one is lost, so the whole state is recomputed
        // instead of emitting false.
        emitter.onNext(hasConnectionRightNow())
      }
    }
    connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    emitter.setCancellable { connectivityManager.unregisterNetworkCallback(networkCallback) }
  }

  private fun hasConnectionRightNow(): Boolean {
    if (SDK_INT < M) {
      // Without active network info, fall back to a cellular network.
      val hasConnection = connectivityManager.activeNetworkInfo?.isConnected
      if (hasConnection == null) {
        // Reached when there is no active NetworkInfo at all; if no cellular network is found
        // either, the result is false.
        return findCellularNetwork()?.canReachInternet() ?: false

      } else {
        return hasConnection
      }

    } else {
      // Without an active network, fall back to a cellular network.
      val defaultNetwork: Network? = connectivityManager.activeNetwork ?: findCellularNetwork()
      return defaultNetwork?.canReachInternet() ?: false
    }
  }

  /**
   * Returns the first network whose capabilities include cellular transport; a network whose
   * capabilities lookup returns null is skipped.
   */
  private fun findCellularNetwork(): Network? =
    connectivityManager.allNetworks.find { network ->
      val capabilities = connectivityManager.getNetworkCapabilities(network)
      if (capabilities == null) {
        // Can not be a cellular network without capabilities.
        false
      } else {
        // Check that this network is one of the cellular ones.
        capabilities.hasTransport(TRANSPORT_CELLULAR)
      }
    }

  private fun Network.canReachInternet(): Boolean {
    return connectivityManager.getNetworkCapabilities(this)?.hasInternetCapabilities() ?: false
  }

  private fun NetworkCapabilities.hasInternetCapabilities(): Boolean {
    return when {
      // VALIDATED means the system has confirmed internet access, while INTERNET only means the
      // network is meant to provide it.
      SDK_INT < M -> this.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      else -> this.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
  }
}
