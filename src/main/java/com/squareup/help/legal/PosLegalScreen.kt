/*
 * Declares the legal screen as a single object key inside the help applet scope. It supplies the
 * layout, the analytics view name and the owning section class. Its coordinator is built from the
 * component found for the view. Unparceling returns the same object.
 */
package com.squareup.help.legal

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.analytics.RegisterViewName
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.InSection
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.help.impl.R
import com.squareup.ui.help.InHelpAppletScope

object PosLegalScreen : InHelpAppletScope(), LayoutScreen, CoordinatorProvider, InSection {
  override fun getAnalyticsName(): RegisterViewName = RegisterViewName.SUPPORT_LEGAL

  override fun screenLayout(): Int = R.layout.legal

  private val sectionClass = RealPosLegalSection::class.java
  override fun getSection(): Class<*> = sectionClass

  /**
   * A new coordinator is obtained from the component reached through the view on each call.
   */
  override fun provideCoordinator(view: View) =
      Components.component(view, Component::class.java).legalCoordinator()

  interface Component {
    fun legalCoordinator(): PosLegalCoordinator
  }

  @Suppress("unused")
  @JvmField
  val CREATOR: Parcelable.Creator<PosLegalScreen> = object : ContainerTreeKey.PathCreator<PosLegalScreen>() {
    // Nothing is read from the parcel, because the screen carries no state.
    override fun doCreateFromParcel(source: Parcel): PosLegalScreen = PosLegalScreen
    override fun newArray(size: Int): Array<PosLegalScreen?> = arrayOfNulls(size)
  }
}
