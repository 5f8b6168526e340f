/*
 * Defines the NTEP screen as a singleton key in the help applet scope. It supplies the ntep
 * layout, gets its NtepCoordinator from the AboutScreen component reached through the view, and
 * reports RealAboutSection as its section.
 */
package com.squareup.ui.help.about

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.InSection
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.ui.help.InHelpAppletScope
import com.squareup.ui.help.about.impl.R

object NtepScreen : InHelpAppletScope(), LayoutScreen, InSection, CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.ntep

  /**
   * The component lookup starts from the view, so the view must already sit under a context that
   * carries AboutScreen.Component.
   */
  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, AboutScreen.Component::class.java).ntepCoordinator()

  override fun getSection(): Class<*> = RealAboutSection::class.java

  // Every parcel restores the single instance.
  @JvmField
  val CREATOR: Parcelable.Creator<NtepScreen> = object : ContainerTreeKey.PathCreator<NtepScreen>() {
    override fun newArray(size: Int): Array<NtepScreen?> = arrayOfNulls(size)

    // The object holds no state, so the parcel's contents are not read.
    override fun doCreateFromParcel(source: Parcel): NtepScreen = NtepScreen
  }
}
