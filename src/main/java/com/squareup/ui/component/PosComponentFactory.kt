package com.squareup.ui.component

import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.WithComponent
import com.squareup.util.Device
import mortar.MortarScope
import mortar.parents
import java.lang.reflect.Modifier
import javax.inject.Inject

/**
 * Makes a key's component from its [WithComponent] annotations: [WithComponent] names a
 * subcomponent that the nearest parent component able to make it makes,
 * [WithComponent.FromFactory] a factory that makes it, [WithComponent.Responsive] one
 * subcomponent for phones and one for tablets. A key with none of them has no component.
 */
class PosComponentFactory @Inject constructor(
  private val device: Device
) : ComponentFactory {
  override fun createComponent(
    parentScope: MortarScope,
    key: ContainerTreeKey
  ): Any? {
    val type = key.javaClass
    type.getAnnotation(WithComponent::class.java)?.let {
      return childComponent(parentScope, it.value.java)
    }
    type.getAnnotation(WithComponent.FromFactory::class.java)?.let {
      val factory = it.value.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
      return factory.create(parentScope, key)
    }
    type.getAnnotation(WithComponent.Responsive::class.java)?.let {
      return childComponent(parentScope, if (device.isTablet()) it.tablet.java else it.phone.java)
    }
    return null
  }

  /** The subcomponent [childType], made by the nearest component above that can make it. */
  private fun childComponent(
    parentScope: MortarScope,
    childType: Class<*>
  ): Any {
    val parent = parentScope.parents()
        .filter { it.hasService(Components.SERVICE_NAME) }
        .map { it.getService<Any>(Components.SERVICE_NAME) }
        .firstOrNull { makes(it, childType) }
        ?: throw IllegalArgumentException(
            "No component above ${parentScope.path} makes ${childType.name}"
        )
    return Components.createChildComponent(parent, childType)!!
  }

  private fun makes(
    component: Any,
    childType: Class<*>
  ): Boolean = component.javaClass.methods.any {
    it.parameterCount == 0 && !Modifier.isStatic(it.modifiers) &&
        childType.isAssignableFrom(it.returnType) && it.declaringClass != Any::class.java
  }
}
