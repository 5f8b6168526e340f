/*
 * Defines the parcelable path key for the gift cards settings section. When its Mortar scope is
 * built, it registers the scope runner from the scope's GiftCardsBaseComponent, so that runner
 * gets the scope's enter and exit callbacks.
 */
package com.squareup.ui.settings.giftcards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.ui.WithComponent
import com.squareup.ui.settings.InSettingsAppletScope
import mortar.MortarScope

/**
 * Everything in the Gift Cards applet section.
 *
 * Registers the component's scope runner in the Mortar scope.
 */
@WithComponent(GiftCardsBaseComponent::class)
object GiftCardsSettingsScope : InSettingsAppletScope(), RegistersInScope {
  @JvmField val CREATOR: Parcelable.Creator<GiftCardsSettingsScope> =
    object : ContainerTreeKey.PathCreator<GiftCardsSettingsScope>() {
      // Unparceling returns the same singleton object, so nothing is read from the parcel.
      override fun doCreateFromParcel(source: Parcel) = GiftCardsSettingsScope
      override fun newArray(size: Int) = arrayOfNulls<GiftCardsSettingsScope?>(size)
    }

  /**
   * Looks up the component attached to this scope and registers its runner, which is what triggers
   * onEnterScope and onExitScope.
   */
  override fun register(scope: MortarScope) {
    val component = Components.component(scope, GiftCardsBaseComponent::class.java)
    scope.register(component.scopeRunner())
  }
}
