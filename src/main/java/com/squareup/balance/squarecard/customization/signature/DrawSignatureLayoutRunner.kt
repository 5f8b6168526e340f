/*
 * Runs a card-customization screen where the user draws a signature and places stamps, and reports
 * each edit back to the current rendering. Each showRendering stores the rendering, wires the
 * views once, refreshes the stamp button and may place a newly chosen stamp at a free spot
 * computed off the main thread. Listener callbacks from the signature and stamp views call
 * notifyState to refresh hints, enabled views and the mode indicator, and most also push an undo
 * closure. They then emit on a relay whose throttled pipeline builds a snapshot and a scaled
 * bitmap on the render scheduler and hands them to the latest rendering on the main thread. The
 * mode, the undo stack and a cached signature transformation are shared by these paths, and the
 * cache is read and reset under a lock on this runner.
 */
package com.squareup.balance.squarecard.customization.signature

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.google.gson.Gson
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.balance.core.RenderSignatureScheduler
import com.squareup.balance.squarecard.customization.DrawSignatureSnapshot
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.cardcustomizations.signature.DouglasPeuckerStrokeSimplifier
import com.squareup.cardcustomizations.signature.Signature
import com.squareup.cardcustomizations.signature.SignatureTransformation
import com.squareup.cardcustomizations.signature.SignatureView
import com.squareup.cardcustomizations.signature.createScaledSignature
import com.squareup.cardcustomizations.signature.findFreeRegion
import com.squareup.cardcustomizations.stampview.Stamp
import com.squareup.cardcustomizations.stampview.StampView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.gson.SimpleGson
import com.squareup.thread.Computation
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.OnMeasuredCallback
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.plusAssign
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.Orientation
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Listens to the signature view directly and reacts to stamp view callbacks registered in
 * configureSignatureView.
 */
class DrawSignatureLayoutRunner(
  private val view: View,
  private val mainScheduler: Scheduler,
  private val mainThreadEnforcer: ThreadEnforcer,
  private val renderSignatureSchedulerProvider: RenderSignatureScheduler,
  private val stampsScheduler: Scheduler,
  private val gson: Gson
) : LayoutRunner<DrawSignatureRendering>, SignatureView.SignatureStateListener {
  /**
   * Holds the updater and stamp-placement subscriptions, and is tied to the view's detach in
   * showRendering.
   */
  private val subscriptions = CompositeDisposable()

  private val signatureOutline = view.findViewById<SignatureOutlineView>(R.id.signature_outline)
  private val signatureHint: View = view.findViewById(R.id.signature_hint)
  internal val signatureView = view.findViewById<SignatureView>(R.id.signature_view)
  internal val stampView = view.findViewById<StampView>(R.id.stamp_view)

  private val indicator: ImageView = view.findViewById(R.id.stamps_selected_indicator)

  private val clearButton: View = view.findViewById(R.id.clear)
  private val undoButton: View = view.findViewById(R.id.undo)
  private val trashStampButton: ImageButton = view.findViewById(R.id.trash_stamp)
  private val stampModeButton: ImageButton = view.findViewById(R.id.stamps_mode)
  private val drawingModeButton: ImageButton = view.findViewById(R.id.drawing_mode)

  /**
   * Each entry reverses one user action: a glyph, a clear, a stamp move or a stamp add. The undo
   * button pops the newest, so actions are reversed last-in-first-out.
   */
  private val undoStack = ArrayDeque<() -> Unit>()

  /**
   * Set by the first stamp-moving callback of a drag and reset when the stamp is dropped, so the
   * controls fade out once per drag rather than on every move event.
   */
  private val isFadingControlsOut: AtomicBoolean = AtomicBoolean(false)
  /**
   * Every signature or stamp change emits here, and configureSignatureUpdater turns those
   * emissions into snapshots.
   */
  private val updateSignature = PublishRelay.create<Unit>()

  // global state
  internal var mode = Mode.DRAW
  /**
   * Becomes true at the end of configureSignatureView, so later renderings skip rewiring listeners
   * and subscriptions.
   */
  private var isConfigured: Boolean = false
  /**
   * Read by the updater's subscriber. showRendering sets it before configureSignatureView, which
   * wires the listeners that trigger updates.
   */
  private lateinit var latestRendering: DrawSignatureRendering

  // calculated during startup
  private var strokeWidth: Float = 0.toFloat()
  /**
   * This and strokeWidth stay zero until the outline's first layout emission sets them, so a stamp
   * placed before that gets a zero-size rect.
   */
  private var stampSize: Float = 0.toFloat()
  /**
   * Built lazily by signatureTransformation() and set to null by notifyState, so it always
   * reflects the latest view state after a change.
   */
  private var signatureTransformation: SignatureTransformation? = null
  private var allowStampCustomizationMode: Boolean = false

  // Pre allocated
  private val trashButtonRect = Rect()
  /**
   * Reused by the trash button's measure callback, so no arrays or rects are allocated there.
   */
  private val trashButtonLocation = IntArray(2)

  private val findFreePositionRect = Rect()
  /**
   * Scratch buffers for locating the outline on each free-position search, which runs on the
   * stamps scheduler.
   */
  private val findFreePositionLocation = IntArray(2)

  /**
   * ALPHA_8 bitmaps store only an alpha byte per pixel, which is the coverage the drawing and
   * stamp views need.
   */
  private val bitmapProvider: (width: Int, height: Int) -> Bitmap = { width, height ->
    Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
  }

  /**
   * Turns off saved-state restoration before any listener is attached, then wires the controls.
   * The stamp controls stay hidden until a rendering allows stamps.
   */
  init {
    disableStampsAndSignatureRestoration()
    configureAllControlsButStamps()
    configureTrashButton()

    Views.setGone(stampModeButton)
    Views.setGone(drawingModeButton)
    Views.setGone(indicator)

    configureSignatureUpdater()
  }

  /**
   * True when there is a stroke to clear or at least one stamp. It drives the hint's visibility
   * and the snapshot's empty flag.
   */
  private val hasSigned: Boolean get() = signatureView.canBeCleared() || stampView.stamps().isNotEmpty()

  override fun showRendering(
    rendering: DrawSignatureRendering,
    viewEnvironment: ViewEnvironment
  ) {
    subscriptions.disposeOnDetach(view)
    latestRendering = rendering
    // Returns early after the first call, so the listeners and restoration run once per runner.
    configureSignatureView(view, rendering)
    configureStampButton(rendering)
    // Only acts when the rendering carries a chosen stamp.
    maybeAddStamp(rendering)
  }

  private fun configureSignatureUpdater() {
    // throttleLast emits only the last trigger of each 50 ms window. For example, ten glyph events
    // within 50 ms produce one snapshot built from the final state.
    subscriptions += updateSignature.throttleLast(
        50, TimeUnit.MILLISECONDS, renderSignatureSchedulerProvider.scheduler
    )
        // Switch to Thread.
        .observeOn(renderSignatureSchedulerProvider.scheduler)
        // Perform the expensive CPU work.
        .switchMap {
          // Runs on the render scheduler's thread. It reads the transformation under the same lock
          // that notifyState uses to clear it.
          val signature = scaledSignatureForUpload().bitmap
          // The third value is true when nothing has been drawn or stamped.
          val dto = DrawSignatureSnapshot(
              createStampsToRestore(),
              createSignatureJson(),
              !hasSigned
          )
          Observable.just(Pair(dto, signature))
        }
        // Switch to Main Thread
        .observeOn(mainScheduler)
        .subscribe {
          // Delivered on the main thread to whichever rendering is newest at that moment, not the
          // one current when the change happened.
          latestRendering.onCustomizationUpdated(it)
        }
  }

  /**
   * Synchronized because it runs on the render thread while the main thread may reset the cached
   * transformation.
   */
  @Synchronized
  private fun scaledSignatureForUpload(): Signature =
    signatureView.signature.createScaledSignature(
        signatureTransformation(),
        Color.BLACK,
        Color.WHITE
    )

  /**
   * Reuses the cached transformation when there is one. Otherwise it builds one from the two views
   * and caches it until the next notifyState.
   */
  @Synchronized
  private fun signatureTransformation(): SignatureTransformation =
    signatureTransformation
        ?: SignatureTransformation(signatureView, stampView)
            .also { signatureTransformation = it }

  // region Signature Updated Events
  override fun onClearedSignature() {
    notifyState()
    notifySignatureUpdated()
  }

  override fun onStartedSigning() {
    notifyState()
    notifySignatureUpdated()
  }

  override fun onGlyphAdded() {
    notifyState()
    // Undoing a glyph also switches back to draw mode, so the restored strokes are editable.
    undoStack.push {
      modifySignature { signatureView.undo() }
      mode = Mode.DRAW
    }
    notifySignatureUpdated()
  }

  override fun onSigned() {
    notifyState()
    notifySignatureUpdated()
  }
  // endregion

  private fun createSignatureJson(): String {
    val gsonSignature = signatureView.signature.encode(gson)
    return gsonSignature
  }

  private fun createStampsToRestore(): List<StampView.TransformedStamp> {
    return stampView.stamps()
  }

  private fun configureStampButton(rendering: DrawSignatureRendering) {
    // Stored so the button, the second mode button and the indicator are all shown or all hidden
    // together.
    allowStampCustomizationMode = rendering.allowStampsCustomization
    Views.setVisibleOrGone(stampModeButton, allowStampCustomizationMode)
    Views.setVisibleOrGone(drawingModeButton, allowStampCustomizationMode)
    Views.setVisibleOrGone(indicator, allowStampCustomizationMode)
    stampModeButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        val iv = v as ImageButton
        // A tap in stamp mode, or a tap when no stamps exist, opens the gallery and clears this
        // listener to block repeat launches. The next showRendering installs it again. Any other
        // tap only switches to stamp mode.
        if (mode == Mode.STAMP || stampView.stamps().isEmpty()) {
          rendering.onLaunchStampsGallery()
          stampModeButton.setOnClickListener(null)
        } else {
          mode = Mode.STAMP
        }
        notifyState()
      }
    })
  }

  private fun configureTrashButton() {
    trashStampButton.let {
      // The drawing rect is only meaningful once the button has been measured, so the drop area is
      // computed in the measure callback.
      Views.waitForMeasure(it, object : OnMeasuredCallback {
        override fun onMeasured(
          v: View,
          width: Int,
          height: Int
        ) {
          trashStampButton.getDrawingRect(trashButtonRect)
          trashStampButton.getLocationOnScreen(trashButtonLocation)
          // Converts the local rect to screen coordinates. For example, a 48×48 rect at screen
          // position (900, 40) becomes (900, 40, 948, 88).
          trashButtonRect.offset(trashButtonLocation[0], trashButtonLocation[1])
          stampView.deleteStampArea = trashButtonRect
        }
      })
    }
  }

  private fun configureAllControlsButStamps() {
    clearButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        // Only clear if something has been drawn.
        if (signatureView.canBeCleared() || stampView.stamps().isNotEmpty()) {
          var undoSignature: (() -> Unit)? = null
          var undoStamps: (() -> Unit)? = null
          if (signatureView.canBeCleared()) {
            modifySignature { signatureView.clear() }
            undoSignature = { modifySignature { signatureView.undo() } }
          }

          if (stampView.stamps().isNotEmpty()) {
            modifyStamps { stampView.clear() }
            undoStamps = { modifyStamps { stampView.undo() } }
          }

          // A single stack entry undoes both the signature clear and the stamp clear, so one undo
          // press restores everything the clear removed.
          if (undoSignature != null || undoStamps != null) {
            undoStack.push {
              undoSignature?.invoke()
              undoStamps?.invoke()
            }
          }
          notifyState()
          notifySignatureUpdated()
        }
      }
    })
    undoButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        // Only undo if the stack contains operations.
        if (undoStack.isNotEmpty()) {
          // Popping and running the closure is enough, because each closure redraws through
          // modifySignature or modifyStamps itself.
          val undo = undoStack.pop()
          undo()
        }
      }
    })
    drawingModeButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        val iv = v as ImageButton
        mode = Mode.DRAW
        notifyState()
      }
    })
  }

  /**
   * Does nothing, not even invalidate, when the view has no signature yet.
   */
  internal fun modifySignature(action: () -> Unit) {
    signatureView.signature?.let {
      action()
      signatureView.invalidate()
    }
  }

  /**
   * Redraws the stamp view after each stamp change so the result shows at once.
   */
  internal fun modifyStamps(action: () -> Unit) {
    action()
    stampView.invalidate()
  }

  private fun configureSignatureView(
    view: View,
    rendering: DrawSignatureRendering
  ) {
    if (isConfigured) {
      // Don't reconfigure subscriptions for the same view again.
      return
    }

    notifyState()

    // Both views draw into bitmaps from the same alpha-only factory.
    signatureView.setBitmapProvider { w, h ->
      bitmapProvider(w, h)
    }

    stampView.bitmapProvider = bitmapProvider

    signatureView.setPainterProvider { alpha, color, strokeWidth ->
      DouglasPeuckerStrokeSimplifier(alpha, color, strokeWidth)
    }

    // Only the outline's first layout is used. The stroke width is one hundredth of its width, so
    // an 800 px outline gives 8 px strokes.
    signatureOutline.layoutChange()
        .take(1)
        .subscribe { layoutRect: Rect ->
          strokeWidth = layoutRect.width() / 100f
          signatureView.setStrokeWidth(strokeWidth)
          stampView.strokeWidth = this.strokeWidth

          signatureView.setSignatureStartBounds(RectF(layoutRect))
          stampView.boundingBox = layoutRect
          // Stamps are squares sized to 70% of the outline's height. For example, a 300 px tall
          // outline gives 210 px stamps.
          stampSize = layoutRect.height() * 0.7f

          // Restoration runs after sizes are set: first the signature, then the stamps, then the
          // ready tag. The rendering is told last that restoration is complete.
          maybeRestoreSignature(rendering.signatureAsJson)

          restoreStamps(rendering.stampsToRestore)
          signatureView.tag = "SignatureViewReadyForUiTestingTag"
          rendering.onRestorationComplete()
        }.disposeOnDetach(view)

    signatureView.setListener(this)

    stampView.setStampMovingListener { onTrashButton ->
      if (!isFadingControlsOut.getAndSet(true)) {
        fadeOut(clearButton)
        fadeOut(undoButton)
        fadeOut(stampModeButton)
        fadeOut(drawingModeButton)
        fadeOut(indicator)
        fadeIn(trashStampButton)
      }
      trashStampButton.isPressed = onTrashButton
    }

    // On drop, the controls come back and the drag flag is reset. An undo entry is pushed, and
    // undoing it returns to stamp mode.
    stampView.setStampMovedListener {
      fadeOut(trashStampButton)
      fadeIn(clearButton)
      fadeIn(undoButton)
      fadeIn(stampModeButton)
      fadeIn(indicator)
      fadeIn(drawingModeButton)

      isFadingControlsOut.set(false)
      trashStampButton.isPressed = false

      notifyState()
      notifySignatureUpdated()

      undoStack.push {
        modifyStamps { stampView.undo() }
        mode = Mode.STAMP
      }
    }

    stampView.setStampAddedOrRemovedListener {
      // Adding or removing a stamp switches the mode: draw when no stamps remain, stamp otherwise.
      mode = if (stampView.stamps().isEmpty()) Mode.DRAW else Mode.STAMP
      notifyState()
    }

    isConfigured = true
  }

  private fun notifyState() {
    Views.setVisibleOrGone(signatureHint, !hasSigned)
    // Dropping the cache here makes the next upload or free-position search rebuild the
    // transformation from current geometry.
    synchronized(this) { signatureTransformation = null }

    // Exactly one of the two views accepts touches, chosen by the mode.
    signatureView.isEnabled = mode === Mode.DRAW
    stampView.isEnabled = mode === Mode.STAMP
    when (mode) {
      Mode.DRAW -> signatureView.invalidate()
      Mode.STAMP -> stampView.invalidate()
    }
    updateStampButton()
    updateSelectedIndicator()
  }

  private fun updateStampButton() {
    val resId = if (mode === Mode.DRAW) R.drawable.square_card_stamps_icon
    else com.squareup.vectoricons.R.drawable.ui_plus_24
    stampModeButton.setImageResource(resId)
  }

  private fun updateSelectedIndicator() {
    // In stamp mode the indicator slides by the gap between the buttons' right edges. For example,
    // edges at 200 and 120 move it 80 px. In draw mode it returns to 0.
    val offset = when (mode) {
      Mode.DRAW -> 0
      Mode.STAMP -> stampModeButton.right - drawingModeButton.right
    }
    ViewCompat.animate(indicator)
        .translationX(offset.toFloat())
        .setInterpolator(DecelerateInterpolator()) // Snap into place.
        .start()
  }

  private fun findFreePositionForStamp(): Point {
    // The search walks the signature and stamps, so it is kept off the main thread. maybeAddStamp
    // runs it on the stamps scheduler.
    mainThreadEnforcer.forbid(
        "Do not try to find a free position for stamps on the main thread."
    )
    // Searches for a stampSize square inside the outline's window location that avoids existing
    // strokes and stamps.
    return signatureView.signature.findFreeRegion(
        RectF(0f, 0f, stampSize, stampSize),
        Views.locationOfViewInWindow(
            signatureOutline, findFreePositionLocation, findFreePositionRect
        ),
        stampView,
        signatureTransformation(),
        strokeWidth
    )
  }

  /**
   * Restores the signature, if it was saved in a previous invocation.
   */
  private fun maybeRestoreSignature(signatureJson: String) {
    // A blank string means there is nothing saved. An update is still emitted so the rendering
    // receives an initial snapshot.
    if (signatureJson.isNotBlank()) {
      signatureView.restore(signatureJson)
    }
    notifySignatureUpdated()
  }

  private fun notifySignatureUpdated() = updateSignature.accept(Unit)

  private fun restoreStamps(stampsToRestore: List<StampView.TransformedStamp>) {
    for (stamp in stampsToRestore) {
      stampView.addStamp(stamp)
    }
    notifySignatureUpdated()
  }

  private fun maybeAddStamp(rendering: DrawSignatureRendering) {
    // The free-position search runs on the stamps scheduler. The result is applied on the main
    // thread, where the stamp is added and the mode, undo stack and rendering are updated.
    rendering.stamp?.let { chosenStamp ->
      val obs = Single.fromCallable { this.findFreePositionForStamp() }
          .subscribeOn(stampsScheduler)
          .observeOn(mainScheduler)
          .subscribe { point ->
            val sq_stamp =
              Stamp(chosenStamp.name!!, chosenStamp.svg!!)
            // A square of side stampSize whose top-left corner is the free point that was found.
            val stampRect = RectF(
                point.x.toFloat(),
                point.y.toFloat(),
                point.x + this.stampSize,
                point.y + this.stampSize
            )
            stampView.addStamp(sq_stamp, stampRect, chosenStamp.min_scale!!)

            // Switches to stamp mode so the new stamp can be moved right away.
            mode = Mode.STAMP

            undoStack.push {
              modifyStamps { stampView.undo() }
              this.mode = Mode.STAMP
            }

            notifyState()
            notifySignatureUpdated()
            // Called last, after the stamp is added and the snapshot is requested.
            rendering.onStampPopulated()
          }

      // Adding to subscriptions means a pending placement is disposed if the view detaches first.
      subscriptions.add(
          obs
      )
    }
  }

  private fun disableStampsAndSignatureRestoration() {
    // With saved state disabled, a restore only happens through the rendering's signature JSON and
    // stamp list.
    stampView.isSaveFromParentEnabled = false
    stampView.isSaveEnabled = false
    signatureView.isSaveEnabled = false
  }

  /**
   * Supplies the schedulers, thread enforcer and Gson instance, so the binding only needs to pass
   * the inflated view.
   */
  @Suppress("unused")
  class Factory @Inject constructor(
    @Main private val mainScheduler: Scheduler,
    @Main private val mainThreadEnforcer: ThreadEnforcer,
    private val renderSignatureScheduler: RenderSignatureScheduler,
    @Computation private val stampsScheduler: Scheduler,
    @SimpleGson private val gson: Gson
  ) {
    /**
     * Builds a new runner, and so new one-time configuration, for each inflated view.
     */
    fun create(view: View): DrawSignatureLayoutRunner = DrawSignatureLayoutRunner(
        view, mainScheduler, mainThreadEnforcer,
        renderSignatureScheduler, stampsScheduler, gson
    )
  }

  /**
   * Helper class used to connect the legacy layout to the View builder.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      DrawSignatureRendering::class.asLegacyScreenKey(),
      R.layout.square_card_signature_layout,
      ScreenHint(Orientation.LANDSCAPE, Orientation.UNLOCKED),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )

  /**
   * DRAW enables the signature view and STAMP enables the stamp view. The mode also picks the
   * stamp button icon and the indicator position.
   */
  internal enum class Mode {
    DRAW, STAMP
  }

  /**
   * Uses the platform's short animation duration. fadeOut below uses the same duration.
   */
  private fun fadeIn(target: View) = Views.fadeIn(
      target,
      target.resources.getInteger(android.R.integer.config_shortAnimTime)
  )

  /**
   * Hides the control through Views.fadeOutToInvisible. The trash button and the other controls
   * alternate during stamp drags.
   */
  private fun fadeOut(target: View) {
    Views.fadeOutToInvisible(
        target,
        target.resources.getInteger(android.R.integer.config_shortAnimTime)
    )
  }
}
