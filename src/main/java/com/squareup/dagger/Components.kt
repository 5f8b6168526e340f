package com.squareup.dagger

import android.content.Context
import android.view.View
import mortar.MortarScope
import mortar.parents
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Finds Dagger components in mortar scopes, and makes them. Each scope may hold one component
 * (see [addAsScopeService]); a lookup for a type takes the nearest component, in the scope or
 * its ancestors, that is an instance of that type, so a screen's component can be asked for any
 * of the parent interfaces it implements.
 */
object Components {
  /** The scope service name under which a scope keeps its component. */
  @JvmField val SERVICE_NAME: String = Components::class.java.name + ".component"

  /** Registers [component] as the component of the scope being built. */
  @JvmStatic fun addAsScopeService(
    builder: MortarScope.Builder,
    component: Any
  ): MortarScope.Builder = builder.withService(SERVICE_NAME, component)

  /** The nearest component of type [type] in the scope of [context]. */
  @JvmStatic fun <T> component(
    context: Context,
    type: Class<T>
  ): T = component(scopeOf(context), type)

  /** The nearest component of type [type] in the scope of [view]'s context. */
  @JvmStatic fun <T> component(
    view: View,
    type: Class<T>
  ): T = component(view.context, type)

  /** The nearest component of type [type] in [scope] or its ancestors. */
  @JvmStatic fun <T> component(
    scope: MortarScope,
    type: Class<T>
  ): T = findComponent(scope.parents(), type)
      ?: throw IllegalArgumentException(
          "No component of type ${type.name} in scope ${scope.path} or its parents"
      )

  inline fun <reified T : Any> component(context: Context): T = component(context, T::class.java)

  inline fun <reified T : Any> component(scope: MortarScope): T = component(scope, T::class.java)

  inline fun <reified T : Any> component(view: View): T = component(view, T::class.java)

  /** As [componentInParent] for the scope of [context]. */
  @JvmStatic fun <T> componentInParent(
    context: Context,
    type: Class<T>
  ): T = componentInParent(scopeOf(context), type)

  /** The nearest component of [type] for a child of the parent scope [scope]: in it or above. */
  @JvmStatic fun <T> componentInParent(
    scope: MortarScope,
    type: Class<T>
  ): T = findComponent(scope.parents(), type)
      ?: throw IllegalArgumentException(
          "No component of type ${type.name} in scope ${scope.path} or its parents"
      )

  /**
   * Makes the subcomponent [childType] of [parentComponent], through the parent's method that
   * takes no arguments and returns it.
   */
  @JvmStatic fun <T> createChildComponent(
    parentComponent: Any,
    childType: Class<T>
  ): T {
    val methods = parentComponent.javaClass.methods.filter {
      it.parameterCount == 0 && !Modifier.isStatic(it.modifiers) &&
          childType.isAssignableFrom(it.returnType) && it.declaringClass != Any::class.java
    }
    val method = methods.firstOrNull { it.returnType == childType } ?: methods.firstOrNull()
        ?: throw IllegalArgumentException(
            "${parentComponent.javaClass.name} has no method making ${childType.name}"
        )
    return childType.cast(invoke(method, parentComponent))
  }

  /**
   * Makes the component [componentType] through its generated `Dagger...` builder, handing each
   * of [modules] (modules or dependency components) to the builder method that takes it.
   */
  @JvmStatic fun createComponent(
    componentType: Class<*>,
    modules: List<Any>
  ): Any {
    val generated = generatedClass(componentType)
    var builder = invoke(generated.getMethod("builder"), null)!!
    for (module in modules) {
      val setter = builder.javaClass.methods.firstOrNull {
        it.parameterCount == 1 && it.parameterTypes[0].isInstance(module) &&
            it.returnType.isAssignableFrom(builder.javaClass)
      } ?: throw IllegalArgumentException(
          "The builder of ${componentType.name} takes no ${module.javaClass.name}"
      )
      builder = invoke(setter, builder, module) ?: builder
    }
    return invoke(builder.javaClass.getMethod("build"), builder)!!
  }

  private fun <T> findComponent(
    scopes: Sequence<MortarScope>,
    type: Class<T>
  ): T? = scopes
      .filter { it.hasService(SERVICE_NAME) }
      .map { it.getService<Any>(SERVICE_NAME) }
      .firstOrNull { type.isInstance(it) }
      ?.let { type.cast(it) }

  private fun scopeOf(context: Context): MortarScope =
    MortarScope.getScope(context)
        ?: throw IllegalArgumentException("$context is in no mortar scope")

  /** Dagger names the class of a nested component `DaggerOuter_Inner`, in the same package. */
  private fun generatedClass(componentType: Class<*>): Class<*> {
    val packageName = componentType.getPackage()?.name.orEmpty()
    val nestedName = componentType.name.removePrefix("$packageName.").replace('$', '_')
    val prefix = if (packageName.isEmpty()) "" else "$packageName."
    return Class.forName("${prefix}Dagger$nestedName", true, componentType.classLoader)
  }

  private fun invoke(
    method: Method,
    target: Any?,
    vararg args: Any?
  ): Any? = try {
    method.isAccessible = true
    method.invoke(target, *args)
  } catch (e: InvocationTargetException) {
    throw e.targetException
  }
}

/** The nearest component of type [type] in this view's scope. */
fun <T> View.component(type: Class<T>): T = Components.component(this, type)

/** The nearest component of type [type] in this context's scope. */
fun <T> Context.component(type: Class<T>): T = Components.component(this, type)

/** The nearest component of type [type] in this scope or its parents. */
fun <T> MortarScope.component(type: Class<T>): T = Components.component(this, type)
