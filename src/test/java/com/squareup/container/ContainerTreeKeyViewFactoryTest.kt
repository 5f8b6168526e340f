/*
 * Builds a Mortar scope chain of app, activity, main activity scope and blank screen, with the app
 * scope carrying a component factory made for the current device. It then asks a compound view
 * factory to render the blank screen key. The test checks that the view is created in the screen's
 * own scope, that the key can be read back from that scope, and that the key's path runs from the
 * main activity scope to the screen.
 */
package com.squareup.container

import android.app.Application
import android.widget.FrameLayout

import com.squareup.dagger.Components
import com.squareup.ui.component.ComponentFactory
import com.squareup.ui.component.ComponentFactoryComponent
import com.squareup.ui.component.PosComponentFactory
import com.squareup.ui.main.BlankScreen
import com.squareup.ui.main.MainActivityScope
import com.squareup.util.Device
import com.squareup.util.DeviceScreenSizeInfo
import io.reactivex.Observable
import mortar.MortarScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContainerTreeKeyViewFactoryTest {
  private val app: Application = RuntimeEnvironment.getApplication()

  /**
   * The size comes from Robolectric's configuration, and the size stream emits just that one
   * value.
   */
  private val phone = object : Device {
    override val currentScreenSize = DeviceScreenSizeInfo.fromConfiguration(app.resources.configuration)
    override val screenSize: Observable<DeviceScreenSizeInfo> = Observable.just(currentScreenSize)
  }

  /**
   * Added as a service of the app scope below; its factory builds components using the phone
   * device.
   */
  private val appComponent = object : ComponentFactoryComponent {
    override fun componentFactory(): ComponentFactory = PosComponentFactory(phone)
  }

  @Test fun aLayoutScreenIsShownInTheScopeOfItsKey() {
    val appScope = Components.addAsScopeService(MortarScope.buildRootScope(), appComponent).build("app")
    val activity = appScope.buildChild().build("activity")
    // Each key of the path builds its scope below its parent's.
    val mainScope = MainActivityScope.INSTANCE.buildScope(activity).build(MainActivityScope.INSTANCE.name)
    val screenScope = BlankScreen.INSTANCE.buildScope(mainScope).build(BlankScreen.INSTANCE.name)
    // The view is built from this context, which is why its context resolves back to screenScope.
    val context = screenScope.createContext(app)

    // Wrapping a single factory checks that the compound factory routes the blank screen key to
    // it.
    val factory = CompoundContainerViewFactory(listOf(ContainerTreeKeyViewFactory()))
    assertTrue(factory.canRender(BlankScreen.INSTANCE))
    val parent = FrameLayout(context)
    val view = factory.viewForKey(BlankScreen.INSTANCE, context, parent)

    assertTrue(view is FrameLayout)
    assertSame(screenScope, MortarScope.getScope(view.context))
    assertSame(BlankScreen.INSTANCE, ContainerTreeKey.get<ContainerTreeKey>(MortarScope.getScope(view.context)))
    // elements lists the path from the bottom, with the parent scope key first.
    assertEquals(listOf(MainActivityScope.INSTANCE, BlankScreen.INSTANCE), BlankScreen.INSTANCE.elements)
    assertTrue(BlankScreen.INSTANCE.isInScopeOf(MainActivityScope::class.java))
  }
}
