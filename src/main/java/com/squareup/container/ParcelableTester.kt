/*
 * Round-trips a Parcelable through an Android Parcel by wrapping it in a ParcelableTester. The
 * write side stores a trace string and two copies of the wrapped object, and CREATOR reads them
 * back. The copy is then checked against the original's class, and for ContainerTreeKey against
 * every parent key's class as well. Verified objects are recorded by class and hash code in a
 * shared set so that repeats are skipped. Both entry points are gated by shouldVerify().
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import timber.log.Timber
import java.util.LinkedHashSet

/** Not for use in production builds. */
class ParcelableTester(
  val tested: Parcelable
) : ContainerTreeKey(), Parcelable {

  companion object {

    @JvmField var verificationEnabled = true

    private val tested: MutableSet<TestRecord> = LinkedHashSet()

    @JvmStatic
    fun assertScreenCanBeParceled(screen: ContainerTreeKey) {
      if (!shouldVerify()) {
        return
      }
      if (isNotParcelable(screen)) {
        return
      }
      // Keys whose elements are not persistent are skipped, so only keys that are Parcelable and
      // fully persistent reach the cast below.
      if (screen.anyElementsNotPersistent()) {
        return
      }

      assertParcelable(screen as Parcelable)
    }

    fun assertParcelable(parcelable: Parcelable) {
      if (!shouldVerify()) {
        return
      }

      val testedRecord = TestRecord(parcelable)
      // Deduplication uses class plus hashCode, so a later object of the same class with an equal
      // hash is skipped even if its contents differ.
      if (testedRecord in tested) {
        return
      }

      val tester = ParcelableTester(parcelable)
      val parcel = Parcel.obtain()
      tester.writeToParcel(parcel, 0)
      // Rewind so the creator reads from the start of what was just written.
      parcel.setDataPosition(0)

      val copy = CREATOR.createFromParcel(parcel)
      parcel.recycle()

      // The round-tripped copy must have the original's type; for keys, up the whole parent chain.
      val original = parcelable as? ContainerTreeKey
      if (original != null) {
        assertPathTypesMatch(original, copy.tested as ContainerTreeKey)
      } else {
        check(parcelable::class.java.isInstance(copy.tested)) {
          "Expected copy of $parcelable, found ${copy.tested}."
        }
      }

      Timber.tag("ParcelableTester").d("Parceling verified: $testedRecord")
      // Recorded only after every check passed, since a failed check throws before reaching here.
      tested.add(testedRecord)
    }

    private fun isNotParcelable(screen: ContainerTreeKey) = screen !is Parcelable

    private fun assertPathTypesMatch(
      original: ContainerTreeKey,
      other: ContainerTreeKey
    ) {
      check(original::class.java.isInstance(other)) {
        "Expected original key $original and copy $other to be of the same type."
      }

      (original.parentKey as? ContainerTreeKey)?.let {
        // Recursion ends when the original has no ContainerTreeKey parent; if the original has one
        // and the copy does not, this cast throws.
        assertPathTypesMatch(it, other.parentKey as ContainerTreeKey)
      }
    }

    private fun shouldVerify(): Boolean = false

    @JvmField
    val CREATOR: Parcelable.Creator<ParcelableTester> = object : PathCreator<ParcelableTester>() {
      override fun newArray(size: Int) = arrayOfNulls<ParcelableTester>(size)

      override fun doCreateFromParcel(source: Parcel): ParcelableTester {
        val trace = source.readString()
        try {
          // The first copy is only read to assert that it can be unparceled.
          source.readParcelable<Parcelable>(ParcelableTester::class.java.classLoader)
          // The second copy is the one kept, and these reads must mirror the write order: trace,
          // then two parcelables.
          val copy = source.readParcelable<Parcelable>(ParcelableTester::class.java.classLoader)!!
          return ParcelableTester(copy)
        } catch (e: Exception) {
          // The trace is the wrapped object's toString, so the error names which object failed.
          throw AssertionError("Failed to read parcelable: $trace", e)
        }
      }
    }

    // Identifies a parcelable by its class and hash code, so each one is verified only once.
    private data class TestRecord(
      val type: Class<*>,
      val hash: Int
    ) {
      constructor(subject: Parcelable) : this(subject.javaClass, subject.hashCode())
    }
  }

  init {
    error("For use only in dev builds.")
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    val trace = tested.toString()
    try {
      // Superclass data goes first, then trace and two copies; changing this order breaks
      // doCreateFromParcel.
      super.doWriteToParcel(parcel, flags)
      parcel.writeString(trace)
      parcel.writeParcelable(tested, flags)
      parcel.writeParcelable(tested, flags)
    } catch (e: Exception) {
      throw AssertionError("Failed to write parcelable: $trace", e)
    }
  }
}
