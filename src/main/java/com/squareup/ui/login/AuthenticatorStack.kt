/*
 * Holds the authenticator's screens as an immutable stack whose last element is the top, and plus
 * and pop return new stacks instead of changing this one. Collection calls are delegated to the
 * screen list. Across parceling, writeToParcel keeps only Parcelable screens and CREATOR reads
 * them back into a fresh list, so other screens are dropped when the stack is saved and restored.
 */
package com.squareup.ui.login

import android.os.Parcel
import android.os.Parcelable

/**
 * Implements a read-only navigation stack for the authenticator. The last screen in [screens]
 * is the top of the stack.
 */
data class AuthenticatorStack(
  val screens: List<AuthenticatorScreen>
) : Parcelable, Collection<AuthenticatorScreen> by screens {

  companion object {
    @JvmField
    val EMPTY = AuthenticatorStack(emptyList())

    @JvmField
    val CREATOR: Parcelable.Creator<AuthenticatorStack> =
      object : Parcelable.Creator<AuthenticatorStack> {

      override fun createFromParcel(parcel: Parcel): AuthenticatorStack {
        val screens = mutableListOf<AuthenticatorScreen>()
        parcel.readList(screens, AuthenticatorScreen::class.java.classLoader)
        return AuthenticatorStack(screens)
      }

      override fun newArray(size: Int): Array<AuthenticatorStack?> {
        return arrayOfNulls(size)
      }
    }
  }

  operator fun plus(screen: AuthenticatorScreen) = AuthenticatorStack(screens + screen)
  override val size: Int get() = screens.size
  val top: AuthenticatorScreen? get() = screens.lastOrNull()
  /**
   * On an empty stack dropLast(1) gives an empty list, so pop returns an empty stack instead of
   * throwing.
   */
  fun pop(): AuthenticatorStack = AuthenticatorStack(screens.dropLast(1))

  override fun toString(): String = "AuthenticatorStack(size=$size, top=$top)"

  // Only screens that are Parcelable are written out.
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeList(
      screens.filter { it is Parcelable }
    )
  }

  override fun describeContents(): Int {
    return 0
  }
}
