/*
 * Builds Parcelable creators for tree keys, stores and reads a Device and a ContainerViewFactory
 * as Mortar scope services keyed by their class names, and pops workflow screens off a Flow. Each
 * add function must run on the scope builder before the matching get can find the service from a
 * context in that scope.
 */
package com.squareup.container

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.util.Device
import flow.Flow
import mortar.MortarScope

/**
 * Constructs a [Creator].
 *
 * Usage:
 *
 *     companion object {
 *       @JvmField
 *       val CREATOR = pathCreator { BlahTreeKey(it.blah) }
 *     }
 *
 */
inline fun <reified T : ContainerTreeKey> pathCreator(
  crossinline creator: (Parcel) -> T
): Parcelable.Creator<T> {
  // PathCreator hands parcel reading to doCreateFromParcel, which just calls creator; the reified
  // T lets newArray make a typed array.
  return object : ContainerTreeKey.PathCreator<T>() {
    override fun newArray(size: Int) = arrayOfNulls<T>(size)
    override fun doCreateFromParcel(source: Parcel) = creator(source)
  }
}

fun addDeviceToScope(scopeBuilder: MortarScope.Builder, device: Device) {
  scopeBuilder.withService(Device::class.java.name, device)
}

/**
 * Reads the Device that addDeviceToScope stored, using the same class-name key.
 */
fun getDevice(context: Context): Device {
  return MortarScope.getScope(context)
      .getService(Device::class.java.name)
}

fun addViewFactoryToScope(scopeBuilder: MortarScope.Builder, viewFactory: ContainerViewFactory) {
  scopeBuilder.withService(ContainerViewFactory::class.java.name, viewFactory)
}

fun getViewFactory(context: Context): ContainerViewFactory {
  return MortarScope.getScope(context)
      .getService(ContainerViewFactory::class.java.name)
}

/**
 * Goes back while the top screen is a [WorkflowTreeKey] belonging to the runner
 * named [runnerServiceName].
 */
fun Flow.goBackPastWorkflow(runnerServiceName: String) {
  // Stops at the first frame that is not a WorkflowTreeKey of this runner; with W1 and W1 on top
  // of A, both W1 frames are popped.
  goBackWhile {
    it is WorkflowTreeKey && it.runnerServiceName == runnerServiceName
  }
}
