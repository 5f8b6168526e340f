/*
 * Shows content chosen by how much space its FrameLayout is given. A layout-change listener posts
 * work to the view's UI queue. On that pass, maybeUpdateContent builds each measured provider's
 * model, measures it without size limits and stores the size on the provider. It then asks
 * contentProvider for a subview model for the current size. The subview is updated in place or
 * swapped into the frame. doBind clears the remembered state and requests layout, so the new model
 * is applied on the next layout.
 */
package com.squareup.ui.mosaic.basic

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.toView
import com.squareup.ui.mosaic.core.updateOrReplace

/**
 * Framework-private implementation of a view that displays differently based on how much space is
 * offered, generally in response to layout events.
 */
internal class ResponsiveViewRef(context: Context) :
  StandardViewRef<ResponsiveModel<*>, FrameLayout>(context) {
  /**
   * Set while content is rebuilt, so layout changes caused by adding the subview do not post
   * another update.
   */
  private var updatingContent = false
  private var measuredStates: List<ResponsiveState>? = null
  private var subView: ViewRef<*, *>? = null
  /**
   * The state the current subview was built for; an equal new state skips all rebuilding.
   */
  private var generatedForState: ResponsiveState? = null
  private var measuredModels: List<UiModel<Unit>>? = null

  override fun createView(
    context: Context,
    model: ResponsiveModel<*>
  ): FrameLayout {
    val frameLayout = FrameLayout(context)
    val postToUi = frameLayout.getPostToUiService()
    // The size comes from the new bounds: left 10 and right 110 give a width of 100.
    frameLayout.addOnLayoutChangeListener { view, left, top, right, bottom, _, _, _, _ ->
      if (!updatingContent) {
        postToUi.post {
          this.model?.let { currentModel ->
            maybeUpdateContent(
              currentModel,
              ResponsiveState(view.context, right - left, bottom - top)
            )
          }
        }
      }
    }
    return frameLayout
  }

  private fun maybeUpdateContent(
    model: ResponsiveModel<*>,
    newState: ResponsiveState
  ) {
    updatingContent = true
    if (generatedForState != newState) {
      generatedForState = newState
      val newModels = model.measuredModelsProviders.map { measured ->
        val newModelsToMeasure = OneUiModelContext(model.locals) { Unit }
        measured.block(newModelsToMeasure)
        newModelsToMeasure.model
      }
      if (newModels != measuredModels) {
        measuredStates = newModels.map { measureModel(it) }
      }

      // Providers and measurements are paired by index, and pairing stops at the shorter sequence.
      for ((measured, measurement) in
        model
          .measuredModelsProviders
          .asSequence()
          .zip(measuredStates!!.asSequence())) {
        measured.state = measurement
      }

      // A missing contentProvider throws here.
      val contentProvider = model.contentProvider!!
      val newModelContext = OneUiModelContext(model.locals) { Unit }
      contentProvider(newModelContext, generatedForState!!)
      val newModel = newModelContext.model
      subView = updateOrReplace(
        existingRef = subView,
        context = context,
        newModel = newModel
      ) { _, newView ->
        androidView.removeAllViews()
        androidView.addView(newView)
      }
    }
    updatingContent = false
  }

  private fun measureModel(model: UiModel<*>): ResponsiveState {
    val view = model.toView(androidView.context).androidView
    // UNSPECIFIED lets the view report its natural size, not limited by the frame.
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    return ResponsiveState(androidView.context, view.measuredWidth, view.measuredHeight)
  }

  override val children: Sequence<ViewRef<*, *>>
    get() = subView?.let { sequenceOf(it) } ?: emptySequence()

  override fun doBind(
    oldModel: ResponsiveModel<*>?,
    newModel: ResponsiveModel<*>
  ) {
    super.doBind(oldModel, newModel)
    // Clearing the state makes the next layout rebuild content even when the size is unchanged.
    generatedForState = null
    androidView.requestLayout()
  }
}
