/*
 * Holds the state of one workflow screen in the container tree: the runner's service name, parent
 * key, screen key, snapshot, props and screen hint, and saves it to a Parcel. Props are checked at
 * construction and on every assignment, so a persistent key only ever holds Unit or Parcelable
 * props, and Parcelable ones go through ParcelableTester. Orientation, soft input mode and
 * analytics name are copied from the hint. The companion's creator reads fields back in the order
 * doWriteToParcel writes them, after the superclass data, and always rebuilds the key as
 * persistent.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.util.Objects
import com.squareup.util.Strings
import com.squareup.workflow.pos.Orientation
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.SoftInputMode
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Container TreeKey handled by [com.squareup.container.PosWorkflowRunner].
 */
abstract class WorkflowTreeKey protected constructor(
  val runnerServiceName: String,
  maybeParent: ContainerTreeKey?,
  @JvmField val screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  val hint: ScreenHint,
  isPersistent: Boolean
) : ContainerTreeKey(),
    LocksOrientation,
    HasSoftInputModeForPhone,
    MaybePersistent,
    Parcelable,
    AnalyticsName {

  private val persistent: Boolean = isPersistent

  /**
   * Props of this key. Every assignment is checked against the persistence rules.
   */
  var _props: Any = props
    set(value) {
      // Validation runs before the backing field is written, so a rejected value throws and leaves
      // the previous props in place.
      enforcePersistence(value)
      field = value
    }

  init {
    // The property initializer bypasses the custom setter, so the constructor props are checked
    // here; persistent is declared above so it is already set when the check reads it.
    enforcePersistence(props)
  }

  override fun isPersistent(): Boolean = persistent

  private fun enforcePersistence(value: Any) {
    // Unit is designated as satisfying the demand for Parcelable-ness: it's parameterless,
    // so the data cannot change. That is equivalent to reserializing every time.
    val isParcelable = value is Parcelable || value === Unit
    // Non-persistent keys accept any props: a String passes when persistent is false and throws
    // IllegalArgumentException when true.
    require(isParcelable || !persistent) {
      "Persistent keys must have props of type Unit or Parcelable," +
          "but $this received $value. " +
          "To opt out of persistence, use LayeredScreen.withPersistence(false) in your rendering."
    }

    // Unit is skipped because it is written as a null Parcelable and read back as Unit, so there
    // is nothing to round-trip.
    if (persistent && isParcelable && value !== Unit) {
      ParcelableTester.assertParcelable(value as Parcelable)
    }
  }

  val props: Any
    get() = _props

  // Snapshot written to the parcel so that the state may be resumed.
  internal var _snapshot: Snapshot = snapshot

  val snapshot: Snapshot
    get() = _snapshot

  override val orientationForPhone: Orientation = hint.phoneOrientation

  override val orientationForTablet: Orientation = hint.tabletOrientation

  override val softInputMode: SoftInputMode = hint.phoneSoftInputMode

  val analyticsName: String = hint.analyticsName

  /**
   * A missing parent is stored as the NoParent sentinel so getName can still read parent.name,
   * while getParentKey refuses to return it.
   */
  private val parent: ContainerTreeKey = maybeParent ?: NoParent

  override fun getParentKey(): ContainerTreeKey {
    if (parent === NoParent) {
      throw IllegalStateException(
          "No parent key set for screenKey $screenKey. Register ${PosWorkflowRunner::class
              .java.simpleName} below the root scope."
      )
    }
    return parent
  }

  override fun getName(): String {
    // Produces "<class>-<parent name>/<typeName>", with "(<value>)" appended only when the screen
    // key's value is non-empty.
    var result = Objects.getHumanClassName(this) + "-" + parent.name + "/" + screenKey.typeName
    if (!screenKey.value.isEmpty()) result += "(" + screenKey.value + ")"
    return result
  }

  override fun getNameForLogging(): String {
    var result = name
    if (screenKey.loggedName.isNotEmpty()) {
      result += "(" + screenKey.loggedName + ")"
    }
    return result
  }

  override fun toString(): String {
    val normalized = Strings.stripSquarePackage(screenKey.toString())
    return "${Objects.getHumanClassName(this)}/$normalized"
  }

  /**
   * Falls back from the hint's analytics name to the screen key's logged name to the key's string
   * form, skipping blank values at each step.
   */
  override val loggedAnalyticsName: String
    get() = analyticsName
        .takeIf(String::isNotBlank)
        ?: screenKey.loggedName.takeIf(String::isNotBlank)
        ?: screenKey.toString()

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Non-persistent keys cannot be saved at all; this throws IllegalStateException.
    check(persistent) { "LayeredScreen must be marked as persistent in order to save." }

    check(props is Parcelable || props === Unit) { "Props must be Parcelable or Unit in order to save." }
    super.doWriteToParcel(parcel, flags)
    parcel.writeString(runnerServiceName)
    // Goes through getParentKey, so saving also throws when the key has no parent.
    parcel.writeParcelable(parentKey as Parcelable, flags)
    parcel.writeString(screenKey.typeName)
    parcel.writeString(screenKey.value)
    parcel.writeByteArray(snapshot.bytes.toByteArray())
    // Unit is not Parcelable, so it is written as null, which the creator turns back into Unit.
    parcel.writeParcelable(props as? Parcelable, flags)
    parcel.writeParcelable(hint, flags)
  }

  abstract fun reparent(newParent: ContainerTreeKey): WorkflowTreeKey

  companion object {

    @JvmStatic
    protected inline fun <reified T : WorkflowTreeKey> creator(
      crossinline constructorReference: (
        runnerServiceName: String,
        parentKey: ContainerTreeKey,
        screenKey: Screen.Key<*, *>,
        snapshot: Snapshot,
        props: Any,
        hint: ScreenHint,
        isPersistent: Boolean
      ) -> T
    ): Parcelable.Creator<T> {
      return object : ContainerTreeKey.PathCreator<T>() {
        override fun newArray(size: Int): Array<T?> {
          return arrayOfNulls(size)
        }

        override fun doCreateFromParcel(source: Parcel): T {
          val runnerServiceName = source.readString()!!
          val classLoader = WorkflowTreeKey::class.java.classLoader
          // The WorkflowTreeKey class loader is used for the parent, props and hint alike.
          val parentKey = source.readParcelable<Parcelable>(classLoader) as ContainerTreeKey
          val screenKeyTypeName = source.readString()!!
          val screenKeyValue = source.readString()!!
          val screenKey = Screen.Key<Any?, Any?>(screenKeyTypeName, screenKeyValue)

          val bytes = source.createByteArray()!!
          val snapshot = Snapshot.of(ByteString.of(*bytes))

          val props = source.readParcelable<Parcelable>(classLoader) ?: Unit
          val hint = source.readParcelable<ScreenHint>(classLoader)!!

          // Persistence is hard-coded to true because only persistent keys can have been written.
          return constructorReference(
              runnerServiceName, parentKey, screenKey, snapshot, props, hint, true
          )
        }
      }
    }
  }
}
