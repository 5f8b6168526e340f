package com.squareup.workflow.pos

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.Coordinators
import com.squareup.util.Objects
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.Screen.Key
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.legacy.ofKeyType
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.reflect.KClass
import timber.log.Timber

public open class BasePosViewBuilder(vararg _bindings: Binding) : PosViewBuilder {

  private val bindings = _bindings.asList()

  public final override val keys: Set<Key<*, *>>

  /**
   * @param _bindings Must have unique keys.
   *
   * @throws IllegalArgumentException if any keys are duplicated.
   */
  init {
    val keys = mutableSetOf<Key<*, *>>()
    val duplicates = mutableSetOf<Key<*, *>>()
    // Each key is reported once as a duplicate, however many times it repeats.
    bindings.map { it.key }.forEach { key ->
      if (!keys.add(key)) duplicates.add(key)
    }
    require(duplicates.isEmpty()) {
      "Expected all binding keys to be unique, but found duplicates: ${duplicates.joinToString()}"
    }

    // This is a read-only copy, so the local mutable set can't leak.
    this.keys = keys.toSet()
  }

  public override fun getHintForKey(screenKey: Key<*, *>): ScreenHint? {
    return firstBindingOrNull(screenKey)?.hint
  }

  public override fun buildView(
    screenKey: Key<*, *>,
    screens: Observable<Screen<*, *>>,
    container: ViewGroup?,
    contextForNewView: Context,
    viewEnvironment: ViewEnvironment
  ): View? {
    val layoutBinding = getLayoutBinding(screenKey)
    // The layout binding is tried before the view builder binding. Each getter repeats the lookup
    // and throws IllegalStateException for a dialog binding. A binding of any other kind yields
    // null.
    return if (layoutBinding == null) {
      val builderBinding = getBuilderBinding(screenKey)
      // This return exits buildView directly, not just the if branch.
      return builderBinding?.build(contextForNewView, container, viewEnvironment, screenKey, screens)
    } else {
      layoutBinding.inflate(contextForNewView, container, screenKey, screens, viewEnvironment)
    }
  }

  public override fun buildDialog(
    screenKey: Key<*, *>,
    screens: Observable<Screen<*, *>>,
    contextForNewDialog: Context
  ): Single<out Dialog>? {
    val dialogBinding = getDialogBinding(screenKey)
    return dialogBinding?.promiseDialog(contextForNewDialog, screenKey, screens)
  }

  public override fun toString(): String =
    "${javaClass.simpleName}($bindings)"

  private fun getBuilderBinding(screenKey: Key<*, *>): ViewBuilderBinding<*, *>? {
    val binding = firstBindingOrNull(screenKey) ?: return null
    assertNotDialogBinding(binding, screenKey)
    return binding as? ViewBuilderBinding<*, *>
  }

  private fun getLayoutBinding(screenKey: Key<*, *>): LayoutBinding? {
    val binding = firstBindingOrNull(screenKey) ?: return null
    assertNotDialogBinding(binding, screenKey)
    return binding as? LayoutBinding
  }

  private fun getDialogBinding(screenKey: Key<*, *>): DialogBinding? {
    val binding = firstBindingOrNull(screenKey) ?: return null
    // A non-dialog binding for this key fails with IllegalStateException rather than returning
    // null.
    check(binding is DialogBinding) {
      "Expected $screenKey to have a ${DialogBinding::class.java.simpleName}, " +
        "found ${Objects.getHumanClassName(binding)}"
    }
    return binding
  }

  /**
   * Returns the first registered binding matching [screenKey], falling back to bindings derived
   * from [AndroidViewRendering] or [LayerDialogRendering] keys.
   */
  private fun firstBindingOrNull(screenKey: Key<*, *>): Binding? =
    bindings.firstOrNull { it.key.castOrNull(screenKey) != null }
      ?: screenKey.asAndroidViewRenderingBindingOrNull()
      ?: screenKey.asDialogBindingOrNull()

  /**
   * Key type names of the form `<AndroidViewRendering class>+<concrete class>` are shown
   * through a [WorkflowViewStub] that is updated with each matching screen's data.
   */
  private fun Key<*, *>.asAndroidViewRenderingBindingOrNull(): Binding? {
    // The trailing '+' in the prefix means a type name equal to the bare class name does not match
    // and falls through.
    if (!typeName.startsWith("${AndroidViewRendering::class.java.name}+")) return null

    // For a type name such as "a.AndroidViewRendering+b.Foo" this yields "b.Foo". Only the segment
    // after the first '+' is used, and Class.forName throws if that class can't be loaded.
    val concreteClassName = typeName.split("+")[1]
    val hint = Class.forName(concreteClassName)
      .getAnnotation(ViewLayerHint::class.java)
      ?.toViewHint()
      ?: ScreenHint()

    return bindViewBuilder(this, hint) { screens, context, _, viewEnvironment ->
      val matchingScreens = screens.takeWhile { it.key.typeName.endsWith("+$concreteClassName") }

      FrameLayout(context).apply {
        // Both the frame and the stub fill their parent, so any view the stub swaps in gets the
        // full area.
        layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val stub = WorkflowViewStub(context)
        stub.layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(stub)

        // Back presses go to whatever view the stub currently shows, so the handler follows each
        // swap made by update().
        HandlesBack.Helper.setConditionalBackHandler(this) {
          HandlesBack.Helper.onBackPressed(stub.actual)
        }
        // The subscription lives only while the frame is attached and is disposed on detach, so a
        // detached view is not updated.
        disposeOnDetach {
          matchingScreens
            .map { it.data }
            .subscribe { rendering -> stub.update(rendering, viewEnvironment) }
        }
      }
    }
  }

  /**
   * Key type names of the form `<LayerDialogRendering class>+<concrete class>` build their
   * dialog from the first matching screen's data.
   */
  @Suppress("DEPRECATION")
  private fun Key<*, *>.asDialogBindingOrNull(): Binding? {
    // This uses the same "<class>+<concrete class>" naming as the view case, with the
    // LayerDialogRendering class as the prefix.
    if (!typeName.startsWith("${LayerDialogRendering::class.java.name}+")) return null

    val concreteClassName = typeName.split("+")[1]
    val concreteClass = Class.forName(concreteClassName)

    return bindDialog(this) { screens ->
      val matchingScreens = screens.takeWhile { it.key.typeName.endsWith("+$concreteClassName") }
      // firstOrError fails the Single with NoSuchElementException if takeWhile ends before any
      // matching screen arrives.
      DialogFactory { context ->
        matchingScreens.firstOrError().map { firstScreen ->
          require(concreteClass.isAssignableFrom(firstScreen.data.javaClass)) {
            "$firstScreen must be of type $concreteClass. Does the D type in your " +
              "LayerDialogRendering implementation match the rendering type itself?"
          }
          // The require above checked only the data's class. The cast of dialogForScreen to (Any,
          // Context) -> Dialog is unchecked and relies on its D type matching the rendering.
          @Suppress("UNCHECKED_CAST")
          val dialogForScreen =
            (firstScreen.data as LayerDialogRendering<*>).dialogForScreen as (Any, Context) -> Dialog
          dialogForScreen(firstScreen.data, context)
        }
      }
    }
  }

  private fun assertNotDialogBinding(binding: Binding, screenKey: Key<*, *>) {
    check(binding !is DialogBinding) {
      "Expected $screenKey to have a ${LayoutBinding::class.java.simpleName} or " +
        "${ViewBuilderBinding::class.java.simpleName}, found ${Objects.getHumanClassName(binding)}"
    }
  }

  public companion object {

    /**
     * Returns a binding that wraps every context passed to [ViewBuilderBinding.build] in a new one
     * created by passing the context to `wrap`.
     */
    public fun Binding.wrapContextForNewView(
      wrap: (Context) -> Context
    ): Binding {
      // Only ViewBuilderBinding can be wrapped. Any other binding throws.
      val delegate = this as? ViewBuilderBinding<*, *>
        ?: throw UnsupportedOperationException("Wrapping non-ViewBuilderBindings is not yet supported.")

      // The wrapper keeps the delegate's key and hint. It passes delegate.key as the screen key,
      // so the already filtered screens are filtered again by the same key.
      return ViewBuilderBinding(delegate.key, delegate.hint) { screens, contextForNewView, container, viewEnvironment ->
        @Suppress("UNCHECKED_CAST")
        delegate.build(
          wrap(contextForNewView), container, viewEnvironment, delegate.key,
          screens as Observable<Screen<*, *>>
        )
      }
    }

    /**
     * Builds a [Binding] from a [Key] and a view builder function. Subclasses should create
     * bindings using this method and pass them to the superclass constructor.
     */
    public fun <D, E> bindViewBuilder(
      key: Key<D, E>,
      hint: ScreenHint = ScreenHint(),
      viewBuilder: (Observable<Screen<D, E>>, Context, ViewGroup?, ViewEnvironment) -> View
    ): Binding = ViewBuilderBinding(key, hint, viewBuilder)

    /**
     * Builds a [LayoutBinding] for the [LayerRendering] type `RenderingT` from a view binding
     * inflater and a [LayoutRunner] constructor. The [Coordinator] to control the matching
     * screens is created when the view is attached, and [torn down][Coordinator.detach] when
     * it is detached.
     */
    public inline fun <BindingT : ViewBinding, reified RenderingT : LayerRendering> bindLayout1(
      hint: ScreenHint = ScreenHint(),
      noinline bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BindingT,
      noinline runnerConstructor: (BindingT) -> LayoutRunner<in RenderingT>
    ): LayoutBinding = RealAndroidViewBindingLayoutBinding(
      RenderingT::class.asLegacyScreenKey(),
      bindingInflater,
      hint
    ) { binding, screens, hints ->
      LayoutRunnerCoordinator(screens, { runnerConstructor(binding) }, hints)
    }

    /**
     * Builds a [LayoutBinding] for the [LayerRendering] type `RenderingT` from a layout resource
     * and a [LayoutRunner] constructor. The [Coordinator] to control the matching screens is
     * created when the view is attached, and [torn down][Coordinator.detach] when it is detached.
     */
    public inline fun <reified RenderingT : LayerRendering> bindLayout1(
      @LayoutRes layoutId: Int,
      hint: ScreenHint = ScreenHint(),
      inflater: InflaterDelegate = InflaterDelegate.Real,
      noinline runnerConstructor: (View) -> LayoutRunner<in RenderingT>
    ): LayoutBinding = RealLayoutBinding(
      RenderingT::class.asLegacyScreenKey(),
      layoutId,
      hint,
      inflater
    ) { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, runnerConstructor, viewEnvironment)
    }

    /**
     * Builds a [LayoutBinding] for the [LayerRendering] type `RenderingT` from a layout resource
     * and a [LayoutRunner] constructor, as [bindLayout1] does.
     */
    public inline fun <reified RenderingT : LayerRendering> bindLayout(
      @LayoutRes layoutId: Int,
      noinline runnerConstructor: (View) -> LayoutRunner<in RenderingT>,
      hint: ScreenHint = ScreenHint(),
      inflater: InflaterDelegate = InflaterDelegate.Real
    ): LayoutBinding = bindLayout1<RenderingT>(layoutId, hint, inflater, runnerConstructor)

    /**
     * Builds a [Binding] from a [Key], a layout resource and a [Coordinator] factory function.
     * Subclasses should create bindings using this method and pass them to the superclass
     * constructor.
     */
    @Deprecated("Use LayoutRunner instead of Coordinator.")
    public fun <D, E> bindLayout(
      key: Key<D, E>,
      @LayoutRes layoutId: Int,
      hint: ScreenHint = ScreenHint(),
      inflater: InflaterDelegate = InflaterDelegate.Real,
      factory: ((Observable<Screen<D, E>>) -> Coordinator)? = null,
      coordinatorFactory: ((Observable<Screen<D, E>>) -> Coordinator)? = null,
      coordinator: ((Observable<Screen<D, E>>) -> Coordinator)? = null,
      screenHint: ScreenHint? = null,
      viewFactory: ((Observable<Screen<D, E>>) -> Coordinator)? = null,
      initialiser: ((Observable<Screen<D, E>>) -> Coordinator)? = null
    ): LayoutBinding {
      // Callers name the factory (and the hint) in several ways; exactly one factory is given.
      val factories = listOfNotNull(factory, coordinatorFactory, coordinator, viewFactory, initialiser)
      require(factories.size == 1) { "Expected one coordinator factory for $key, got ${factories.size}" }
      val coordinatorForScreens = factories.single()
      return RealLayoutBinding(
          key, layoutId, screenHint ?: hint, inflater, coordinatorForScreens = {
        screens, _ ->
        @Suppress("UNCHECKED_CAST")
        coordinatorForScreens(screens as Observable<Screen<D, E>>)
      })
    }

    /**
     * Builds a [LayoutBinding] for the [LayerRendering] class [type] from a layout resource and a
     * [LayoutRunner] constructor, as [bindLayout1] does for a reified type.
     */
    public fun <RenderingT : LayerRendering> bindLayout(
      type: KClass<RenderingT>,
      @LayoutRes layoutId: Int,
      runnerConstructor: (View) -> LayoutRunner<in RenderingT>,
      hint: ScreenHint = ScreenHint(),
      inflater: InflaterDelegate = InflaterDelegate.Real
    ): LayoutBinding = RealLayoutBinding(type.asLegacyScreenKey(), layoutId, hint, inflater) { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, runnerConstructor, viewEnvironment)
    }

    /** The same for a rendering already known by its [screenKey]. */
    public fun <RenderingT : LayerRendering> bindLayout(
      screenKey: Key<*, *>,
      @LayoutRes layoutId: Int,
      runnerConstructor: (View) -> LayoutRunner<in RenderingT>,
      hint: ScreenHint = ScreenHint(),
      inflater: InflaterDelegate = InflaterDelegate.Real
    ): LayoutBinding = RealLayoutBinding(screenKey, layoutId, hint, inflater) { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, runnerConstructor, viewEnvironment)
    }

    /**
     * Builds a [LayoutBinding] from a view binding inflater and a [LayoutRunner] constructor; the
     * rendering type `RenderingT` is the one the runner shows.
     */
    public inline fun <BindingT : ViewBinding, reified RenderingT : LayerRendering> bindLayout(
      noinline bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BindingT,
      noinline runnerConstructor: (BindingT) -> LayoutRunner<RenderingT>,
      hint: ScreenHint = ScreenHint()
    ): LayoutBinding = bindLayout1<BindingT, RenderingT>(hint, bindingInflater, runnerConstructor)

    /**
     * Builds a [Binding] from a [Key] and [DialogFactory] factory function. Subclasses should create
     * bindings using this method and pass them to the superclass constructor.
     */
    @Deprecated("Use LayerRendering class binding instead of Screen.KEY.")
    public fun <D, E> bindDialog(
      key: Key<D, E>,
      dialogForScreen: (Observable<Screen<D, E>>) -> DialogFactory
    ): DialogBinding = RealDialogBinding(key, dialogForScreen)

    /**
     * Builds a [DialogBinding] from a [KClass] of [LayerRendering] and [DialogFactory] factory function.
     * Subclasses should create bindings using this method and pass them to the superclass constructor.
     */
    public fun <RenderingT : LayerRendering> bindDialog(
      type: KClass<RenderingT>,
      dialogForScreen: (Observable<Screen<RenderingT, LayerRendering>>) -> DialogFactory
    ): DialogBinding = RealDialogBinding(type.asLegacyScreenKey() as Key<RenderingT, LayerRendering>, dialogForScreen)
  }

  /**
   * A mapping from a [Key] to a function that knows how to build either a [View]
   * or a [Dialog][android.app.Dialog] in response to screens for that key.
   */
  public interface Binding {

    /**
     * BasePosViewBuilder requires this key to be unique across the bindings it is given.
     */
    public val key: Key<*, *>

    public val hint: ScreenHint
  }

  public class RealLayoutBinding<D, E>(
    override val key: Key<D, E>,
    @LayoutRes private val layoutId: Int,
    override val hint: ScreenHint,
    private val inflater: InflaterDelegate,
    private val coordinatorForScreens: (Observable<Screen<*, *>>, ViewEnvironment) -> Coordinator
  ) : LayoutBinding {
    override fun inflate(
      contextForNewView: Context,
      container: ViewGroup?,
      screenKey: Key<*, *>,
      screens: Observable<Screen<*, *>>,
      viewEnvironment: ViewEnvironment
    ): View {
      Timber.tag("BasePosViewBuilder").d("inflate: %s", toString())
      val view = inflater.inflate(contextForNewView, container, layoutId)

      @Suppress("UNCHECKED_CAST")
      view.setKey(screenKey)

      // The coordinator factory runs only when the view is attached, not here during inflation.
      Coordinators.bind(view) {
        @Suppress("UNCHECKED_CAST")
        coordinatorForScreens(
          screens.ofKeyType(key.cast(screenKey)) as Observable<Screen<*, *>>,
          viewEnvironment
        )
      }
      return view
    }
  }

  public class RealAndroidViewBindingLayoutBinding<BindingT: ViewBinding, D, E>(
    override val key: Key<D, E>,
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BindingT,
    override val hint: ScreenHint,
    private val screensCoordinator: (BindingT, Observable<Screen<D, E>>, ViewEnvironment) -> Coordinator
  ) : LayoutBinding {
    override fun inflate(
      contextForNewView: Context,
      container: ViewGroup?,
      screenKey: Key<*, *>,
      screens: Observable<Screen<*, *>>,
      viewEnvironment: ViewEnvironment
    ): View {
      val inflater = LayoutInflater.from(contextForNewView)
      // attachToParent is false because the caller adds the returned view. The container only
      // supplies layout params.
      val binding = bindingInflater(inflater, container, false)
      val view = binding.root

      view.setKey(key)

      // Like RealLayoutBinding, the coordinator is created on attach and gets the view binding
      // together with the screens for this key.
      Coordinators.bind(view) {
        screensCoordinator(
          binding,
          screens.ofKeyType(key.cast(screenKey)),
          viewEnvironment
        )
      }
      return view
    }
  }

  /** The binding returned from [Companion.bindViewBuilder]. */
  private class ViewBuilderBinding<D, E> internal constructor(
    override val key: Key<D, E>,
    override val hint: ScreenHint,
    private val builderForScreens: (Observable<Screen<D, E>>, Context, ViewGroup?, ViewEnvironment) -> View
  ) : Binding {
    fun build(
      contextForNewView: Context,
      container: ViewGroup?,
      viewEnvironment: ViewEnvironment,
      screenKey: Key<*, *>,
      screens: Observable<Screen<*, *>>
    ): View {
      Timber.tag("BasePosViewBuilder").d("build: %s", toString())
      // The screens are narrowed to this binding's key before they reach the builder, so the
      // builder sees only Screen<D, E>.
      return builderForScreens(
        screens.ofKeyType(key.cast(screenKey)), contextForNewView, container, viewEnvironment
      )
    }
  }

  /**
   * A mapping from a [Key] to a function that knows how to inflate a view
   * in response to screens for that key.
   */
  public interface LayoutBinding : Binding {
    public fun inflate(
      contextForNewView: Context,
      container: ViewGroup?,
      screenKey: Key<*, *>,
      screens: Observable<Screen<*, *>>,
      viewEnvironment: ViewEnvironment
    ): View
  }

  public class RealDialogBinding<D, E>(
    override val key: Key<D, E>,
    private val dialogFactoryForScreens: (Observable<Screen<D, E>>) -> DialogFactory
  ) : DialogBinding {
    /**
     * A new dialog hint is built on each access.
     */
    override val hint: ScreenHint
      get() = ScreenHint.forDialog()

    override fun promiseDialog(
      contextForNewDialog: Context,
      screenKey: Key<*, *>,
      screens: Observable<out Screen<*, *>>
    ): Single<out Dialog> {
      Timber.tag("BasePosViewBuilder").d("promiseDialog: %s", toString())
      // The factory receives only screens of this key. Its create() returns a Single, so the
      // dialog may be produced asynchronously.
      return dialogFactoryForScreens(screens.ofKeyType(key.cast(screenKey)))
        .create(contextForNewDialog)
    }
  }

  /**
   * A mapping from a [Key] to a function that knows how to build a
   * [Dialog][android.app.Dialog] in response to screens for that key.
   */
  public interface DialogBinding : Binding {
    /**
     * Implementations of this method are responsible for doing:
     *
     *  - Any actual work needed to filter the [Screen] stream to match the [key].
     *  - Creating a [Dialog][android.app.Dialog] to show [Screen] data in.
     *
     * Building a dialog may be asynchronous, so this method returns a [Single] that
     * produces the dialog.
     */
    public fun promiseDialog(
      contextForNewDialog: Context,
      screenKey: Key<*, *>,
      screens: Observable<out Screen<*, *>>
    ): Single<out Dialog>
  }
}
