/*
 * Reports which Backend the USE_DEVICE_PROFILES_V2 feature flag selects for the logged-in scope:
 * DeviceProfileBackend when enabled, AccountStatusBackend otherwise. Until the Mortar scope is
 * entered, it serves a fixed snapshot of the flag. On entry, it switches to a flow that follows
 * flag changes.
 */
package com.squareup.server.settings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import com.squareup.server.settings.Backend.AccountStatusBackend
import com.squareup.server.settings.Backend.DeviceProfileBackend
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_DEVICE_PROFILES_V2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow
import mortar.MortarScope
import mortar.Scoped
import javax.inject.Inject

/**
 * Also contributed as a Scoped so it can receive onEnterScope; SingleIn keeps that the same
 * instance callers read backend from.
 */
@ContributesBinding(LoggedInScope::class, SettingsBackendDeterminer::class, ignoreQualifier = true)
@ContributesMultibinding(LoggedInScope::class, boundType = Scoped::class)
@ForScope(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
internal class RealSettingsBackendDeterminer @Inject constructor(
  private val features: Features,
) : SettingsBackendDeterminer, Scoped {

  /**
   * A getter rather than a stored val, so each read returns whichever flow _backend holds at that
   * moment.
   */
  override val backend: StateFlow<Backend>
    get() = _backend

  /**
   * Nothing ever emits into this MutableStateFlow; it only carries the flag as read at
   * construction until onEnterScope replaces it.
   */
  private var _backend: StateFlow<Backend> = MutableStateFlow(getCurrentBackend())

  override fun onEnterScope(scope: MortarScope) {
    // Replaces the flow on scope entry, so a caller that read backend earlier keeps the old
    // snapshot. Sharing starts eagerly, so the flag is watched for as long as the scope lives and
    // the value stays current even without collectors.
    _backend = features.enabled(USE_DEVICE_PROFILES_V2)
      .map { useDeviceProfile ->
        if (useDeviceProfile) DeviceProfileBackend else AccountStatusBackend
      }
      .asFlow()
      .stateIn(
        scope = scope.asCoroutineScope(),
        started = SharingStarted.Eagerly,
        initialValue = getCurrentBackend()
      )
  }

  override fun onExitScope() {
  }

  /**
   * A synchronous flag read, also used as stateIn's initial value so the new flow starts at the
   * current flag instead of waiting for the stream's first emission.
   */
  private fun getCurrentBackend(): Backend {
    return if (features.isEnabled(USE_DEVICE_PROFILES_V2)) {
      DeviceProfileBackend
    } else {
      AccountStatusBackend
    }
  }
}
