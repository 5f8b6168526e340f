/*
 * Resolves a drawable resource id to a Drawable. For XML resources it reads the root tag: a
 * `drawable` tag is instantiated by reflection from its class attribute and then inflated, while
 * other tags are looked up in `standardFactories`, which the init block fills once. Resources that
 * are not XML go to ResourcesCompat. The constructor cache and the factory table are mutable maps
 * on this singleton, so every caller shares them.
 */
package com.squareup.ui.mosaic.drawables

import android.content.res.Resources
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.LevelListDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.ui.utils.xml.visitXml
import java.lang.reflect.Constructor
import java.util.Locale
import org.xmlpull.v1.XmlPullParser

/**
 * Loads drawables from resources. Resource references to drawable files ending in `.xml`
 * also support custom drawables, i.e. `drawable` tags with a `class` attribute. This is
 * handled by the [getDrawable] method below.
 */
internal object DrawableLoader {

  private const val DRAWABLE = "drawable"

  private const val SCALE = "scale"
  private const val CLIP = "clip"
  private const val TRANSITION = "transition"
  private const val LEVEL_LIST = "level-list"
  private const val LAYER_LIST = "layer-list"
  private const val SHAPE = "shape"
  private const val SELECTOR = "selector"
  private const val VECTOR = "vector"

  /**
   * Keyed only by class name, so a class's public no-argument constructor is reflected once per
   * name and reused afterwards, whichever class loader a later call passes.
   */
  private val CONSTRUCTORS_MAP = mutableMapOf<String, Constructor<out Drawable>>()
  /**
   * Maps a root tag name to a function that inflates that element; the map is public and mutable,
   * so entries added elsewhere are also consulted by getDrawable.
   */
  val standardFactories =
    mutableMapOf<String, (Resources, XmlPullParser, AttributeSet, Resources.Theme?) -> Drawable>()

  init {
    fun addFactory(
      tagName: String,
      factory: (Resources, XmlPullParser, AttributeSet, Resources.Theme?) -> Drawable
    ) {
      standardFactories[tagName] = factory
    }

    addFactory(SCALE, ScaleDrawable::createFromXmlInner)
    addFactory(CLIP, ClipDrawable::createFromXmlInner)
    addFactory(TRANSITION, TransitionDrawable::createFromXmlInner)
    addFactory(LEVEL_LIST, LevelListDrawable::createFromXmlInner)
    addFactory(LAYER_LIST, LayerDrawable::createFromXmlInner)
    addFactory(SHAPE, ShapeDrawable::createFromXmlInner)
    addFactory(SELECTOR, StateListDrawable::createFromXmlInner)
    addFactory(VECTOR, VectorDrawableCompat::createFromXmlInner)
  }

  fun getDrawable(classLoader: ClassLoader, id: Int, resources: Resources, theme: Resources.Theme): Drawable {
    val value = TypedValue()
    // With resolveRefs true, reference chains are followed so value.string holds the final file
    // path, e.g. "res/drawable/foo.xml", whose extension picks the branch below.
    resources.getValue(id, value, /* resolveRefs = */ true)
    // The file extension is compared case-insensitively.
    val path = value.string?.toString() ?: ""
    return when {
      // A missing string becomes "", which never ends with ".xml" and so falls through to
      // ResourcesCompat.
      path.lowercase(Locale.US).endsWith(".xml") ->
        visitXml(
          resources = resources,
          resId = id
        ) {
          visitRoot {
            if (parser.name == DRAWABLE) {
              loadDrawableTag(
                classLoader,
                id,
                resources,
                parser,
                attrs,
                theme
              )
            } else {
              // A tag with no registered factory yields null here, which triggers the exception
              // naming the tag's namespace and name.
              standardFactories[parser.name]?.invoke(
                resources,
                parser,
                attrs,
                theme
              )
                ?: throw IllegalArgumentException(
                  "Cannot inflate drawable. Tag: ${parser.namespace}:${parser.name}"
                )
            }
          }
        } as Drawable
      else -> ResourcesCompat.getDrawable(resources, id, theme)!!
    }
  }

  private fun loadDrawableTag(
    classLoader: ClassLoader,
    id: Int,
    resources: Resources,
    xmlPullParser: XmlPullParser,
    attributeSet: AttributeSet,
    theme: Resources.Theme,
  ): Drawable {
    // Reads the `class` attribute of the element the parser currently sits on, the root tag.
    val className = attributeSet.classAttribute
    requireNotNull(className) { "Missing class attribute. Drawable $id" }
    // loadClass and asSubclass throw if the class is missing or not a Drawable subclass, and
    // getConstructor fails without a public no-argument constructor.
    val constructor =
      CONSTRUCTORS_MAP.getOrPut(className) {
        classLoader
          .loadClass(className)
          .asSubclass(Drawable::class.java)
          .getConstructor()
      }
    // inflate gets the parser still positioned at the root tag, so the new drawable reads its own
    // attributes and children.
    return constructor.newInstance()
      .apply { inflate(resources, xmlPullParser, attributeSet, theme) }
  }
}
