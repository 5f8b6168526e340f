/*
 * Records a one-way navigator's position: the current key, the starting key and the set of keys
 * visited. Instances are values compared on all three fields and travel through Parcelable, where
 * writeToParcel and CREATOR must write and read the fields in the same order.
 */
package com.squareup.onboardingv2.internal.navigator

import android.os.Parcel
import android.os.Parcelable

/**
 * Describes a linear, one-dimensional/forward-scrolling navigator stack.
 */
internal class NavigationState(
  internal val key: Parcelable,
  internal val startKey: Parcelable,
  // accessed: used to keep track of where we've been.
  internal val accessed: Set<Parcelable> = emptySet(),
) : Parcelable {

  override fun toString(): String {
    return "NavigationState(key=$key, startKey=$startKey, accessed=$accessed)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Exact class match, so only another NavigationState can be equal.
    if (javaClass != other?.javaClass) return false

    other as NavigationState

    if (key != other.key) return false
    if (startKey != other.startKey) return false
    if (accessed != other.accessed) return false

    return true
  }

  /**
   * Combines the same three fields that equals compares, so equal states hash alike.
   */
  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + startKey.hashCode()
    result = 31 * result + accessed.hashCode()
    return result
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int,
  ) {
    out.writeParcelable(key, flags)
    out.writeParcelable(startKey, flags)
    // The count is written first so createFromParcel knows how many keys follow.
    out.writeInt(accessed.size)
    accessed.forEach {
      out.writeParcelable(it, flags)
    }
  }

  companion object {

    /** Creates a NavigationState with [startKey] on the top of the stack. */
    fun initNavigationState(startKey: Parcelable): NavigationState {
      // accessed includes the start key from the outset, so it counts as visited.
      return NavigationState(startKey, startKey, accessed = setOf(startKey))
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<NavigationState> {

      override fun createFromParcel(parcel: Parcel): NavigationState =
        @Suppress("RemoveExplicitTypeArguments")
        NavigationState(
          parcel.readParcelable<Parcelable>(NavigationState::class.java.classLoader),
          parcel.readParcelable<Parcelable>(NavigationState::class.java.classLoader),
          parcel
            .let {
              it.readInt().let { size ->
                val output = LinkedHashSet<Parcelable>(size)
                for (i in 0 until size) {
                  output.add(it.readParcelable(NavigationState::class.java.classLoader))
                }
                output
              }
            },
        )

      override fun newArray(size: Int): Array<NavigationState?> = arrayOfNulls(size)
    }
  }
}
