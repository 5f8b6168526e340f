@file:JvmName("MortarScopeContainer")

package com.squareup.container

import android.content.Context
import android.view.View
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.crash.Breadcrumb
import com.squareup.util.Objects
import com.squareup.util.Strings
import flow.path.FlowPathContextWrapper
import mortar.MortarScope
import mortar.ScopeSpy
import timber.log.Timber

/*
 * Maintains Mortar scopes so that they live from the first time their [ContainerTreeKey] is used
 * until no screen on any branch of the container tree uses them anymore.
 */

/** @see [createContext].  */
fun ContainerTreeKey.createContextOrNull(parent: Context): Context? {
  val parentScope: MortarScope = MortarScope.getScope(parent)
  // Lookup always starts from the workflow scope above the parent's scope, and this lookup never
  // starts missing scopes.
  val myScope = parentScope.workflowScope.findScope(this)
  return myScope?.createFlowPathContext(parent)
}

/**
 * Creates or obtains the scope described by this key, and imposes
 * scope-specific view contexts and inflaters on `parent`.
 */
@Deprecated("Use createContextOrNull")
fun ContainerTreeKey.createContext(parent: Context): Context {
  val parentScope: MortarScope = MortarScope.getScope(parent)
  // Unlike createContextOrNull, this builds any missing scopes on the key's path and throws if
  // none results.
  val myScope = parentScope.workflowScope.requireScope(this)
  return myScope.createFlowPathContext(parent)
}

private inline fun MortarScope.createFlowPathContext(parent: Context): FlowPathContextWrapper {
  return FlowPathContextWrapper(createContext(parent), getKey())
}

/**
 * Returns the scope for [key], starting any missing scopes on the way, or throws.
 */
fun MortarScope.requireScope(key: ContainerTreeKey): MortarScope {
  return scopeForKeyOrNull(key, true)
    ?: throw IllegalStateException("Scope for $key should still be running.")
}

/**
 * Starts the scopes for [key], which are expected to destroy themselves right away.
 */
fun MortarScope.bootstrap(key: ContainerTreeKey) {
  val bootstrapScope: MortarScope? = scopeForKeyOrNull(key, true)
  // Scopes built for a bootstrap key destroy themselves during build, so findChild finds nothing;
  // a non-null result means one survived.
  if (bootstrapScope != null) {
    throw IllegalStateException("Bootstrap scope $bootstrapScope was expected to self destruct.")
  }
}

/** Returns the scope for this key if it already exists. */
fun MortarScope.findScope(key: ContainerTreeKey): MortarScope? {
  return scopeForKeyOrNull(key, false)
}

inline fun MortarScope.getKey(): ContainerTreeKey = ContainerTreeKey.get(this)

/**
 * Reports this view's attach state to its Mortar scope as the scope's visible screen state.
 */
inline fun View.reportAttachStateToMortar() {
  addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    // The scope is taken from the view's context once, when the listener is created.
    val scope: MortarScope = MortarScope.getScope(getContext())
    override fun onViewAttachedToWindow(view: View) {
      scope.setVisibleScreen(true)
    }

    override fun onViewDetachedFromWindow(view: View) {
      scope.setVisibleScreen(false)
    }
  })
}

/**
 * Returns true if this scope's screen has an attached view.
 */
fun MortarScope.isVisibleScreen(): Boolean {
  val scopeState = getScreenScopeState()
  return scopeState != null && scopeState.isViewAttached
}

/**
 * Flags this scope's view as attached or detached. Detaching may reap this scope.
 */
fun MortarScope.setVisibleScreen(value: Boolean) {
  if (isDestroyed) return
  Timber.tag("MortarScopeContainer")
    .d("%s view for screen scope (%s)", if (value) "Attached" else "Detached", getKey())
  // Requires a screen scope: a headless scope has no ScreenScopeState and the !! throws.
  getScreenScopeState()!!.isViewAttached = value
  if (!value) reap()
}

/**
 * Returns true if this scope is flagged as a current screen.
 */
fun MortarScope.isCurrentScreen(): Boolean {
  val scopeState = getScreenScopeState()
  return scopeState != null && scopeState.isCurrent
}

/**
 * Flags this scope as current or not. Leaving may reap this scope.
 */
fun MortarScope.setCurrentScreen(value: Boolean) {
  if (isDestroyed) return
  // Unlike setVisibleScreen, headless scopes are silently ignored here.
  getScreenScopeState()?.let {
    Timber.tag("MortarScopeContainer").d("%s screen scope %s", if (value) "Entering" else "Leaving", getKey())
    it.isCurrent = value
    if (!value) reap()
  }
}

private fun MortarScope.findAncestor(name: String): MortarScope? {
  var candidate: MortarScope? = this
  while (candidate != null) {
    // The search includes this scope itself before walking up.
    if (candidate.name.equals(name)) return candidate
    candidate = ScopeSpy.parentScope(candidate)
  }
  return null
}

private val MortarScope.workflowScope: MortarScope
  get() {
    return findAncestor(WORKFLOW_SCOPE_NAME)
      ?: throw IllegalStateException("Expected scope $name to descend from $WORKFLOW_SCOPE_NAME.")
  }

/**
 * @param startScopes If true, instantiates any missing scopes on the path to `key`.
 */
private fun MortarScope.scopeForKeyOrNull(
  key: ContainerTreeKey,
  startScopes: Boolean
): MortarScope? {
  // Elements that are not ContainerTreeKeys get no scope of their own and are skipped.
  return scopeForPathOrNull(key.elements.mapNotNull { it as? ContainerTreeKey }, startScopes)
}

/**
 * @param startScopes If true, instantiates any missing scopes on `path`.
 */
private fun MortarScope.scopeForPathOrNull(
  path: List<ContainerTreeKey>,
  startScopes: Boolean
): MortarScope? {
  var thisScope = this

  var key = path
  while (true) {
    // The path must hold at least one ContainerTreeKey; first() throws on an empty list.
    val pathElement = key.first()
    if (startScopes && !thisScope.hasChild(pathElement.name)) {
      val isScreen = pathElement.isScreen()
      Breadcrumb.drop("NEW SCOPE: $pathElement", mapOf(
          "name" to pathElement.name,
          "type" to if (isScreen) "screen" else "headless",
          "parent" to Strings.stripSquarePackage(thisScope.path))
      )

      val builder = pathElement.buildScope(thisScope)
      // Only screen keys get ScreenScopeState, so headless scopes are never current or visible and
      // stay alive only while they have children.
      if (isScreen) builder.withScreenScopeState()
      builder.build(pathElement.name)
    }


    val findChild = thisScope.findChild(pathElement.name)
    // When scopes are not started, or a new scope destroyed itself, a missing child ends the walk
    // with null.
    thisScope = findChild ?: return null

    if (key.size == 1) break
    key = key.drop(1)
  }

  return thisScope
}

@Suppress("RedundantIf")
private fun ContainerTreeKey.isScreen(): Boolean = when {
  this is WorkflowTreeKey -> true
  this is LayoutScreen -> true
  ContainerTreeKey.isDialogScreen(this) -> true
  Objects.isAnnotated(this, WorkflowDialogScreen::class.java) -> true
  else -> false
}

private fun MortarScope.hasChild(name: String): Boolean = findChild(name) != null

private inline fun MortarScope.getParent(): MortarScope = ScopeSpy.parentScope(this)

private inline val MortarScope.hasChildren: Boolean get() = ScopeSpy.hasChildren(this)

private inline val MortarScope.dumpChildren: String get() = ScopeSpy.dumpChildren(this)

private const val SCREEN_SCOPE_STATE_SERVICE_NAME = "com.squareup.container.ScreenScopeState"

/**
 * Null for destroyed scopes and scopes that are not screens.
 */
private fun MortarScope.getScreenScopeState(): ScreenScopeState? =
    if (isDestroyed || !hasService(SCREEN_SCOPE_STATE_SERVICE_NAME)) null
    else getService<ScreenScopeState>(SCREEN_SCOPE_STATE_SERVICE_NAME)

private fun MortarScope.Builder.withScreenScopeState(): MortarScope.Builder {
  return withService(SCREEN_SCOPE_STATE_SERVICE_NAME, ScreenScopeState())
}

/**
 * Destroys this scope if it has no children and is neither current nor visible,
 * then walks up the tree and does the same for its parents.
 */
private fun MortarScope.reap() {
  var thisScope = this
  while (true) {
    // A scope still in use keeps itself and all its ancestors alive, since the walk stops here.
    if (thisScope.hasChildren || thisScope.isCurrentScreen() || thisScope.isVisibleScreen()) break
    // The workflow scope is the root of every key's path and is never reaped.
    if (thisScope.name == WORKFLOW_SCOPE_NAME) break
    thisScope.destroy()
    Breadcrumb.drop(
        "DESTROYED SCOPE: " + Strings.stripSquarePackage(thisScope.name), mapOf("name" to thisScope.name))

    // thisScope is destroyed, keep walking...
    val parent = thisScope.getParent()
    // Once a destroyed parent is reached there is nothing above left to reap, so the in-use log is
    // skipped.
    if (parent.isDestroyed) return
    thisScope = parent
  }

  Timber.tag("MortarScopeContainer")
    .d("Scope %s still in use (%s, hasChildren=%s)",
        Strings.stripSquarePackage(thisScope.name), thisScope.getScreenScopeState() ?: "headless", thisScope.dumpChildren)
}

const val WORKFLOW_SCOPE_NAME = "com.squareup.container.WorkflowScope"
