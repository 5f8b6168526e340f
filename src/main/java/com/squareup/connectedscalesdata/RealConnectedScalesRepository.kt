package com.squareup.connectedscalesdata

import android.content.res.Resources
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.scales.Scale
import com.squareup.scales.ScaleTracker
import com.squareup.scales.ScaleTracker.HardwareScale
import com.squareup.scales.UnitOfMeasurement
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealConnectedScalesRepository @Inject constructor(
  scaleTracker: ScaleTracker,
  private val resources: Resources,
) : ConnectedScalesRepository {

  private val latestConnectedScales: Observable<Map<HardwareScale, Scale>> =
    // Replay the latest item and share the upstream subscription,
    // so this is not used by accident as a cold observable.
    scaleTracker.connectedScales.replay(1).refCount()

  /**
   * distinctUntilChanged drops map emissions that only change units, so the per-scale unit streams
   * restart only when the set of supported scales changes.
   */
  private val supportedHardwareScales: Observable<List<HardwareScale>> =
    latestConnectedScales
        .map { scales ->
          scales.keys.filter { it.isSupported() }
        }
        .distinctUntilChanged()

  /**
   * publish shares one subscription to the scale list between the unit streams and the outer
   * combine; startWith gives subscribers an empty list before any unit arrives.
   */
  private val connectedScales: Observable<List<ConnectedScale>> = supportedHardwareScales.publish { hardwareScalesList ->
    // Flattens a list of scales and their events into a single event only
    // when all scales have emitted.
    val secondFlattenedEvents = hardwareScalesList.switchMap { scales ->
      val eventsForEachScale = scales.map { scale ->
        // Get the unit of measurement that the scale is configured to use.
        // Note this can change after initialization.
        scaleUnitEvents(scale)
      }
      // Emits only after every scale in the list has reported a unit, in list order.
      Observables.combineLatest(eventsForEachScale) { it.toList() }
    }

    // Scales and units are paired by position, which relies on the unit list keeping the scale
    // list's order.
    Observables.combineLatest(
      hardwareScalesList,
      secondFlattenedEvents
    ) { hardwareScales, units ->
      hardwareScales.zip(units) { hardwareScale, unit ->
        toConnectedScale(hardwareScale, unit)
      }
    }
  }
      .startWith(emptyList<ConnectedScale>())
      .distinctUntilChanged()

  /**
   * A scale missing from the latest map contributes no unit; each new map cancels the previous
   * unit stream.
   */
  private fun scaleUnitEvents(hardwareScale: HardwareScale): Observable<UnitOfMeasurement> {
    // Switch map here in case the connected scale in the list changes
    return latestConnectedScales
        .switchMap { events ->
          events[hardwareScale]?.unitOfMeasurement ?: Observable.empty()
        }
  }

  override fun getConnectedScales(): Observable<List<ConnectedScale>> {
    return connectedScales
  }

  private fun getReadableName(manufacturer: ScaleTracker.Manufacturer): String {
    // Exhaustive over the enum, so a new manufacturer needs a string here.
    val id = when (manufacturer) {
      ScaleTracker.Manufacturer.BRECKNELL -> R.string.scale_manufacturer_brecknell
      ScaleTracker.Manufacturer.STARMICRONICS -> R.string.scale_manufacturer_starmicronics
      ScaleTracker.Manufacturer.CAS -> R.string.scale_manufacturer_cas
      ScaleTracker.Manufacturer.UNKNOWN -> R.string.scale_manufacturer_unknown
    }

    return resources.getString(id)
  }

  internal fun toConnectedScale(
    hardwareScale: HardwareScale,
    unitOfMeasurement: UnitOfMeasurement
  ) = ConnectedScale(
      name = getReadableName(hardwareScale.manufacturer),
      connectionType = hardwareScale.connectionType,
      unitOfMeasurement = unitOfMeasurement
  )
}

/**
 * Only USB scales are reported.
 */
private fun HardwareScale.isSupported() = this.connectionType == ScaleTracker.ConnectionType.USB
