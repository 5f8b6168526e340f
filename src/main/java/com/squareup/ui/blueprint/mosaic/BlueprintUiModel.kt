package com.squareup.ui.blueprint.mosaic

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.ui.blueprint.Block
import com.squareup.ui.blueprint.BlockNode
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.ContainerBlock
import com.squareup.ui.mosaic.core.Accessibility
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.updateOrReplace

/** How a blueprint's view looks: [background] is drawn behind its blocks. */
data class BlueprintStyle(
  val background: DrawableModel? = null,
)

/**
 * A model laid out from [Block]s: the blocks added to it stack from top to bottom in one view, a
 * [ConstraintLayout]. [extendHorizontally] and [extendVertically] make that view fill its parent
 * along that axis, instead of wrapping its content; [customOnce] reaches the view once it is made.
 */
class BlueprintUiModel<P>(
  override val params: P,
  val extendHorizontally: Boolean = true,
  var extendVertically: Boolean = true,
  val style: BlueprintStyle = BlueprintStyle(),
) : UiModel<P>(), BlueprintContext<Unit>, LateLocals {
  override var locals: Locals = Locals.EMPTY

  internal val root = RootBlock()

  internal var customOnceBlock: (ConstraintLayout.() -> Unit)? = null

  internal var customBlock: (ConstraintLayout.() -> Unit)? = null

  /** The id of the blueprint's view; [View.NO_ID] leaves it unset. */
  var id: Int = View.NO_ID

  /** What screen readers announce for the blueprint's view. */
  var accessibility: Accessibility? = null

  fun customOnce(block: ConstraintLayout.() -> Unit) {
    customOnceBlock = block
  }

  /** [block] runs on the blueprint's view on every bind. */
  fun custom(block: ConstraintLayout.() -> Unit) {
    customBlock = block
  }

  override fun createBlockParams() = Unit

  override fun add(element: Block<Unit>) {
    root.add(element)
  }

  override fun createViewRef(context: Context): ViewRef<*, *> = BlueprintViewRef(context)

  internal inner class RootBlock : ContainerBlock<Unit, Unit>(Unit) {
    override fun createBlockParams() = Unit

    override fun createContainer(context: Context): ViewGroup =
      LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    override fun layoutParamsFor(context: Context, child: Block<Unit>): ViewGroup.LayoutParams =
      if (elements.size == 1) {
        LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
      } else {
        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
      }
  }
}

/** Builds and updates the view of a [BlueprintUiModel]. */
class BlueprintViewRef(
  private val context: Context
) : ViewRef<BlueprintUiModel<*>, ConstraintLayout>() {
  override val androidView: ConstraintLayout = ConstraintLayout(context)

  private var rootNode: BlockNode? = null
  private var backgroundRef: DrawableRef<*, *>? = null

  override val children: Sequence<ViewRef<*, *>>
    get() = rootNode?.viewRefs ?: emptySequence()

  override fun doBind(oldModel: BlueprintUiModel<*>?, newModel: BlueprintUiModel<*>) {
    val node = newModel.root.bind(context, rootNode)
    rootNode = node
    if (androidView.getChildAt(0) !== node.view) {
      androidView.removeAllViews()
      (node.view.parent as? ViewGroup)?.removeView(node.view)
      androidView.addView(node.view, ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }
    if (oldModel == null) newModel.customOnceBlock?.invoke(androidView)
    if (newModel.id != View.NO_ID) androidView.id = newModel.id
    newModel.customBlock?.invoke(androidView)
    newModel.accessibility?.let { androidView.contentDescription = it.contentDescription.evaluate(context) }
    val width = if (newModel.extendHorizontally) MATCH_PARENT else WRAP_CONTENT
    val height = if (newModel.extendVertically) MATCH_PARENT else WRAP_CONTENT
    val layoutParams = androidView.layoutParams
    if (layoutParams == null) {
      androidView.layoutParams = ViewGroup.LayoutParams(width, height)
    } else if (oldModel == null ||
      oldModel.extendHorizontally != newModel.extendHorizontally ||
      oldModel.extendVertically != newModel.extendVertically
    ) {
      layoutParams.width = width
      layoutParams.height = height
      androidView.layoutParams = layoutParams
    }
    val background = newModel.style.background
    if (background == null) {
      backgroundRef = null
      androidView.background = null
    } else {
      backgroundRef = backgroundRef.updateOrReplace(context, background) { _, drawable ->
        androidView.background = drawable
      }
    }
  }
}

/**
 * Adds a [BlueprintUiModel] built by [block]; see there for [extendHorizontally] and
 * [extendVertically].
 */
fun <P> UiModelContext<P>.blueprint(
  extendHorizontally: Boolean = true,
  extendVertically: Boolean = true,
  style: BlueprintStyle = BlueprintStyle(),
  block: BlueprintUiModel<P>.() -> Unit
) {
  add(
    BlueprintUiModel(createParams(), extendHorizontally, extendVertically, style)
      .locals(locals)
      .apply(block)
  )
}

/** [blueprint] that fills its parent's height unless [wrapVertically]. */
fun <P> UiModelContext<P>.blueprint(
  style: BlueprintStyle = BlueprintStyle(),
  wrapVertically: Boolean,
  block: BlueprintUiModel<P>.() -> Unit
) {
  blueprint(extendVertically = !wrapVertically, style = style, block = block)
}

/** [BlueprintUiModel.custom] with the view's type named. */
@JvmName("customTyped")
fun <V : ConstraintLayout> BlueprintUiModel<*>.custom(block: V.() -> Unit) {
  @Suppress("UNCHECKED_CAST")
  custom { (this as V).block() }
}
