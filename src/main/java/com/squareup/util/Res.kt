/*
 * Wraps an Android Resources object behind an interface whose methods each take a resource id and
 * return one kind of value, plus a Phrase built from a pattern resource. RealRes forwards every
 * call to the Resources it is constructed with, using ResourcesCompat for colors, color state
 * lists and drawables.
 */
package com.squareup.util

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.squareup.phrase.Phrase
import com.squareup.phrase.Phrase.from

/**
 * A simple wrapper around Android's resources that supports Phrase out of the box.
 *
 * TODO: Delete this class, use Android's Resources instead.
 */
@Deprecated("Try to use Android's Resources. See class doc for notes.")
interface Res {

  /**
   * The underlying Resources; RealRes returns the instance passed to its constructor.
   */
  val resources: Resources

  fun phrase(patternResourceId: Int): Phrase
  fun getString(id: Int): String
  fun getText(id: Int): CharSequence
  fun getColor(id: Int): Int
  fun getColorStateList(id: Int): ColorStateList
  fun getDimension(id: Int): Float
  fun getDimensionPixelSize(id: Int): Int
  fun getStringArray(id: Int): Array<String>
  fun getInteger(id: Int): Int
  fun getDrawable(id: Int): Drawable

  @Deprecated("Try to use Android's Resources. See class doc of Res for notes.")
  class RealRes(override val resources: Resources) : Res {
    /**
     * Builds the Phrase from the pattern string stored under patternResourceId, so callers fill
     * its keys with put and then call format.
     */
    override fun phrase(patternResourceId: Int) =
      from(resources, patternResourceId)

    override fun getString(id: Int) = resources.getString(id)
    override fun getText(id: Int) = resources.getText(id)
    /**
     * A null theme is passed, so themed color attributes are not resolved.
     */
    override fun getColor(id: Int) = ResourcesCompat.getColor(resources, id, null)
    /**
     * ResourcesCompat may return null; requireNotNull turns that into an IllegalArgumentException
     * instead of returning null.
     */
    override fun getColorStateList(id: Int) =
      requireNotNull(ResourcesCompat.getColorStateList(resources, id, null))

    override fun getDimension(id: Int) = resources.getDimension(id)
    override fun getDimensionPixelSize(id: Int) = resources.getDimensionPixelSize(id)
    override fun getStringArray(id: Int) = resources.getStringArray(id)
    override fun getInteger(id: Int) = resources.getInteger(id)
    /**
     * Same null check as getColorStateList, so the declared return type stays non-null.
     */
    override fun getDrawable(id: Int) =
      requireNotNull(ResourcesCompat.getDrawable(resources, id, null))
  }
}
