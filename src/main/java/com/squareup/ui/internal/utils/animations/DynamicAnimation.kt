package com.squareup.ui.internal.utils.animations

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder

/**
 * Start a [FlingAnimation].
 * [onUpdate] will be triggered when the animation updates with its current value and velocity.
 * @param startVelocity in pixels per second
 * @param startValue starting value of the animation, also used as its minimum value
 */
fun startFlingAnimationWith(
	startVelocity: Float = 1000.0f,
	startValue: Int = 0,
	endValue: Int,
	onUpdate: (animation: DynamicAnimation<*>, value: Float, velocity: Float) -> Unit,
): FlingAnimation {
	return FlingAnimation(FloatValueHolder(startValue.toFloat()))
		.apply {
			addUpdateListener { animation, value, velocity ->
				onUpdate(animation, value, velocity)
			}
		}
		.apply {
			// Clamps values to startValue..endValue; the fling ends early once it reaches either
			// bound.
			setMinValue(startValue.toFloat())
			setMaxValue(endValue.toFloat())
			setStartVelocity(startVelocity)
			// Bounds and velocity are set first so the running animation uses them.
			start()
		}
}
