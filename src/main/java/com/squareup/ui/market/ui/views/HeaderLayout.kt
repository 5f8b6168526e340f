package com.squareup.ui.market.ui.views

import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.recyclerview.widget.RecyclerView
import com.squareup.ui.internal.utils.animations.startFlingAnimationWith
import kotlin.math.roundToInt

/**
 * [HeaderLayout] is designed to support a set of views that need to be scrollable and that has a
 * header at the same time. The layout provides a smooth transition between the expanded and
 * collapsed states.
 *
 * This view holds two sub-views:
 * * headerSubView - Static view which automatically flips between min and max states.
 * * scrollableSubView - A view (or viewGroup) that need to be scrollable under the [headerSubView].
 *                       It is mandatory to implement one of the following: [RecyclerView],
 *                       [NestedScrollView]
 *
 * @see headerCollapsedHeight Calculate the min state of the headerSubView
 */
class HeaderLayout(context: Context) : ConstraintLayout(context) {

  private var headerHeight: Int = 0
  private var currentAnimation: DynamicAnimation<*>? = null
  private var isDragging = false

  /**
   * When null, dragging never resizes the header and touches are only forwarded to the scrollable
   * view.
   */
  internal var headerCollapsedHeight: Int? = null

  private val headerSubView: View
    get() = getChildAt(0)

  private val scrollableSubView: View
    get() = getChildAt(1)

  private val isAnimationRunning: Boolean
    get() = currentAnimation?.isRunning ?: false

  override fun onLayout(
    changed: Boolean,
    l: Int,
    t: Int,
    r: Int,
    b: Int
  ) {
    super.onLayout(changed, l, t, r, b)
    // Only the first positive header height is kept, so it stays the expanded height while the
    // header later shrinks.
    if (childCount > 0) setHeaderHeight(getChildAt(0).height)
  }

  override fun onViewAdded(child: View?) {
    super.onViewAdded(child)

    // When the view is instantiated from an XML inflater, this is called each time a child
    // is added, so the setup is done once both children are present.
    // Example: if we have a layout like this:
    //
    // <MyCustomRootView>
    //    <HeaderSubView>          // This will be the headerSubView
    //    <ScrollableSubView>      // This will be the ScrollableSubView
    //
    // Please note that only two children are allowed.
    if (childCount == 2) {
      applyConstrainsTo(this)

      scrollableSubView.setOnTouchListener(ScrollableViewOnTouchListener())
      addOnScrollChangeListener(NestedScrollViewOnScrollChangedListener())
    }
  }

  private fun addOnScrollChangeListener(onScrollChangeListener: NestedScrollViewOnScrollChangedListener) {
    // From API 23 any View reports scroll changes; below that only RecyclerView and
    // NestedScrollView are supported, and other views throw.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      scrollableSubView.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
        onScrollChangeListener.onScrollChange(null, scrollX, scrollY, oldScrollX, oldScrollY)
      }
    else when (scrollableSubView) {
      is RecyclerView    -> (scrollableSubView as RecyclerView).addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
          override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // RecyclerView reports only the delta, so the old offset is rebuilt from it. Example:
            // offset 120 after dy 30 gives old offset 90.
            val scrollY = recyclerView.computeVerticalScrollOffset()
            onScrollChangeListener.onScrollChange(null, 0, scrollY, 0, scrollY - dy)
          }
        }
      )
      is NestedScrollView -> (scrollableSubView as NestedScrollView).setOnScrollChangeListener(onScrollChangeListener::onScrollChange)
      else               ->
        throw IllegalArgumentException(
          "Should use ${arrayOf(NestedScrollView::class, RecyclerView::class)
            .joinToString(" or ") { it.java.simpleName }} when API < 23"
        )
    }
  }

  /**
   * applyConstrainsTo must be called once the two sub-views are set and it does 3 things:
   * * Define the size of the scrollable view which is easier to be handle with a
   * [ConstraintLayout].
   * * Position the header view at the top.
   * * Position the scrollable view's top with the header's bottom, so that resizing the header
   * moves the scrollable view.
   */
  private fun applyConstrainsTo(constraintLayout: ConstraintLayout) {
    val constraintSet = ConstraintSet().apply {
      constrainWidth(headerSubView.id, ConstraintSet.MATCH_CONSTRAINT)
      constrainHeight(headerSubView.id, ConstraintSet.WRAP_CONTENT)

      constrainWidth(scrollableSubView.id, ConstraintSet.MATCH_CONSTRAINT)
      constrainHeight(scrollableSubView.id, ConstraintSet.MATCH_CONSTRAINT)

      // show the header at the top side
      connect(headerSubView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
      connect(headerSubView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
      connect(headerSubView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

      // constraint the scrollable view size
      connect(
        scrollableSubView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT
      )
      connect(
        scrollableSubView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT
      )
      connect(
        scrollableSubView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
      )

      connect(
        scrollableSubView.id, ConstraintSet.TOP, headerSubView.id, ConstraintSet.BOTTOM
      )
    }

    constraintSet.applyTo(constraintLayout)
  }

  private fun setHeaderHeight(value: Int) {
    // Zero means not yet measured; later, smaller heights from collapsing never overwrite the
    // expanded value.
    if (value > 0 && headerHeight == 0) {
      headerHeight = value
    }
  }

  private fun updateHeaderHeight(newHeight: Float) = updateHeaderHeight(newHeight.roundToInt())

  private fun updateHeaderHeight(newHeight: Int) {
    // The scrollable view's top is constrained to the header's bottom, so it moves with this
    // height.
    headerSubView.layoutParams.height = newHeight
    headerSubView.requestLayout()
  }

  private fun startFlingHeaderHeight(
    startVelocity: Float = 1000f,
    startValue: Int = 0,
    endValue: Int,
    onValueUpdate: (Float) -> Unit = { updateHeaderHeight(it) }
  ) {
    // Cancels any running fling so two animations never write the height at once.
    currentAnimation?.cancel()
    currentAnimation = startFlingAnimationWith(startVelocity, startValue, endValue) { _, value, _ ->
      onValueUpdate(value)
    }
  }

  /**
   * [ScrollableViewOnTouchListener] listen for touch gestures so we can resize the header when the
   * user is pulling up/down the scrollable view.
   */
  inner class ScrollableViewOnTouchListener : OnTouchListener {

    private var lastMotionEvent: MotionEvent? = null

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
      // Read once into a local so the value cannot change during this event.
      val headerCollapsedHeight = headerCollapsedHeight ?: return performClickIfNeeded(event, v)

      if (event != null && v != null) {
        // A drag needs two consecutive MOVE events; the first MOVE has no earlier position to
        // measure from.
        isDragging = lastMotionEvent?.action == MotionEvent.ACTION_MOVE && event.action == MotionEvent.ACTION_MOVE
        val headerMotion = headerCollapsedHeight
        val currentHeaderHeight = headerSubView.height

        if (isDragging && !isAnimationRunning) {
          // Non-null here because isDragging requires the previous event to be a MOVE.
          val distanceY = event.rawY - lastMotionEvent!!.rawY
          // A downward finger movement gives a positive distance, which grows the header.
          val newHeight = currentHeaderHeight + distanceY.roundToInt()
          updateHeightWhenDragging(
            this@HeaderLayout,
            headerMotion,
            currentHeaderHeight,
            newHeight,
            distanceY
          )
        }
        if (event.action == MotionEvent.ACTION_UP && !isAnimationRunning) {

          // Calculate the point from which a resize action should end in an expended or collapsed state.
          // Example:
          // If the expended height is 600px and the collapsed height is 200px, half of the difference
          // (600 - 200) / 2 is 200px, so the midHeight is 200px + 200px = 400px. If the header was left
          // between the two states, it goes back to the min height (200px) when it is below 400px,
          // and to the expended height (600px) when it is at or above 400px.
          val midHeight = (headerHeight - headerMotion) / 2 + headerMotion
          autoAdjustingHeaderHeight(headerMotion, midHeight, currentHeaderHeight)
        }

        // keep the last motion event for next calculation step
        lastMotionEvent = MotionEvent.obtain(event)
      }

      return performClickIfNeeded(event, v)
    }

    private fun performClickIfNeeded(event: MotionEvent?, v: View?): Boolean {
      if (event != null && event.action == MotionEvent.ACTION_UP && v != null) {
        v.performClick()
      }
      // Returns the view's own handling result so it still scrolls normally; true when there is no
      // view.
      return v?.onTouchEvent(event) ?: true
    }

    /**
     * Please see [midHeight] description.
     */
    private fun autoAdjustingHeaderHeight(
      headerMotion: Int,
      midHeight: Int,
      currentHeaderHeight: Int
    ) {
      when {
        // Above the midpoint, flings up to the expanded height. Below it but strictly above
        // collapsed, flings an offset from 0 to the excess. Example: height 350, collapsed 200,
        // offset 0..150, height 350..200.
        midHeight <= currentHeaderHeight && currentHeaderHeight < headerHeight
        -> startFlingHeaderHeight(
          startValue = currentHeaderHeight,
          endValue = headerHeight
        )
        // Should maintain to a minimum
        headerMotion + 1 <= currentHeaderHeight && currentHeaderHeight < midHeight
        // go back to from where you start
        -> startFlingHeaderHeight(
          startValue = 0,
          endValue = currentHeaderHeight - headerMotion,
          onValueUpdate = { y -> updateHeaderHeight(currentHeaderHeight - y) }
        )
        // Other scenarios should maintain to the current state
      }
    }

    /**
     * Compare the initial values of the header height and the new one and try to update the header height
     * if and only if there are no constraints.
     */
    private fun updateHeightWhenDragging(
      layout: HeaderLayout,
      headerMotion: Int,
      currentHeaderHeight: Int,
      newHeight: Int,
      distanceY: Float
    ) {
      when {
        // Upward drags shrink the header, never below the collapsed height. Downward drags grow it
        // only while the scrollable view is at its top, capped at the expanded height.
        currentHeaderHeight > headerMotion && distanceY < 0F
        // limit the height if needed
        -> layout.updateHeaderHeight(if (newHeight > headerMotion) newHeight else headerMotion)

        currentHeaderHeight < headerHeight && distanceY > 0F && layout.scrollableSubView.scrollY == 0
        // limit the height if needed
        -> layout.updateHeaderHeight(if (newHeight >= headerHeight) headerHeight else newHeight)
      }
    }
  }

  /**
   * Helper class to help handling scrolling changes of the scrollable view: when it is scrolled back
   * to the top with a collapsed header, the header is expanded with a fling.
   */
  inner class NestedScrollViewOnScrollChangedListener {
    private var lastOnScrollChangedTimestamp: Long = 0L

    fun onScrollChange(
      v: NestedScrollView?,
      scrollX: Int,
      scrollY: Int,
      oldScrollX: Int,
      oldScrollY: Int
    ) {
      val currentTimeMillis = System.currentTimeMillis()
      // Pixels per second, positive when scrolling toward the top. Example: 300 to 250 over 50 ms
      // gives 1000.
      val verticalVelocity =
        (oldScrollY.toFloat() - scrollY) / (currentTimeMillis - lastOnScrollChangedTimestamp) * 1000
      // Updated before the null check so the next velocity is measured from this event even while
      // resizing is disabled.
      lastOnScrollChangedTimestamp = currentTimeMillis

      val headerMotion = headerCollapsedHeight ?: return

      if (!isAnimationRunning && !isDragging) {

        val headerSubViewHeight = headerSubView.height
        // Expands only when fully collapsed, moving upward, and the top has been reached.
        if (headerCollapsedHeight == headerSubViewHeight &&
          verticalVelocity > 0 &&
          scrollY == 0
        ) {
          val newProposedVerticalVelocity =
            if (verticalVelocity < headerMotion * 4.5) headerMotion * 4.5f
            else verticalVelocity

          startFlingHeaderHeight(
            newProposedVerticalVelocity,
            headerSubView.height,
            headerHeight
          )
        }
      }
    }
  }
}
