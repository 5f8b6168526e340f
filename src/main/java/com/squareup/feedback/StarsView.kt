/*
 * Shows a horizontal row of inflated star views, where tapping one selects it and every star to
 * its left. The count comes from the starsCount attribute, or 5 by default. The selected total is
 * published through a relay that starts at 0. It is saved to a Bundle inside BundleSavedState and
 * restored by reselecting that many leading stars.
 */
package com.squareup.feedback

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.mortar.BundleSavedState
import com.squareup.util.Views
import io.reactivex.Observable

/**
 * A view that allows users to choose an amount of stars, such as to rate something.
 */
internal class StarsView constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private var starsCount = 5
  /**
   * Emits 0 to new subscribers before any tap or restore.
   */
  private val starsSelectedRelay = BehaviorRelay.createDefault<Int>(0)

  init {
    orientation = LinearLayout.HORIZONTAL
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarsView)
    // The styled attributes are read before any child is added, so the attribute decides how many
    // stars are inflated.
    starsCount = typedArray.getInt(R.styleable.StarsView_starsCount, starsCount)
    (1..starsCount).forEach { _ ->
      addView(createStar())
    }
    // Must follow adding the stars, because listeners are attached only to children that already
    // exist.
    setUpOnClickListeners()
    typedArray.recycle()
  }

  override fun onSaveInstanceState(): Parcelable {
    val bundle = Bundle()

    // Save state here
    bundle.putInt(KEY_STARS_SELECTED_NUM, getNumStarsSelected())

    // Keeps the parent's state inside the wrapper so onRestoreInstanceState can hand it back to
    // super.
    return BundleSavedState(super.onSaveInstanceState(), bundle)
  }

  override fun onRestoreInstanceState(state: Parcelable) {
    if (state is BundleSavedState) {
      // Retrieve state here
      val bundle = state.bundle
      val starsSelected = bundle.getInt(KEY_STARS_SELECTED_NUM)
      // Selects the first starsSelected children, for example 3 selects indices 0, 1 and 2.
      for (i in 0 until starsSelected) {
        getChildAt(i).isSelected = true
      }
      // Republishes the restored count, since the relay is not saved with the view state.
      starsSelectedRelay.accept(starsSelected)
      super.onRestoreInstanceState(state.superState)
    } else {
      super.onRestoreInstanceState(state)
    }
  }

  /**
   * An observable that notifies interested parties any time the stars are selected.
   */
  val starsSelected: Observable<Int> = starsSelectedRelay

  private fun getNumStarsSelected(): Int {
    // Counts the selected children rather than storing a number, so it always matches what is
    // shown.
    return (0 until childCount).map { getChildAt(it) }
        .count { it.isSelected }
  }

  private fun setUpOnClickListeners() {
    // Captured once, so listeners cover only the stars present at setup.
    val count = childCount
    if (count > 0) {
      (0 until count).forEach { pos ->
        val child = getChildAt(pos)
        child.setOnClickListener {
          (0 until count).forEach {
            // Tapping index 2 selects indices 0 to 2 and deselects the rest, which gives a count
            // of 3.
            getChildAt(it).isSelected = it <= pos
          }
          // Emits on every tap, even when the count is unchanged.
          starsSelectedRelay.accept(getNumStarsSelected())
        }
      }
    }
  }

  private fun createStar(): View {
    return Views.inflate(context, R.layout.star_view)
  }

  companion object {
    private const val KEY_STARS_SELECTED_NUM = "starsSelectedNumber"
  }
}
