// Stand-in for shark's heap graph: here the "heap" is the live objects of this process, reached by
// reflection from the objects an analysis starts at, instead of records parsed from an hprof file.
// Each object met gets a stable id; fields are read by declaring class and name.
package shark

import java.lang.reflect.Modifier
import java.util.IdentityHashMap

class GraphContext {
  private val store = mutableMapOf<String, Any?>()

  @Suppress("UNCHECKED_CAST")
  fun <T> getOrPut(key: String, defaultValue: () -> T): T =
    store.getOrPut(key) { defaultValue() } as T
}

class HeapGraph(roots: Iterable<Any> = emptyList()) {
  val context = GraphContext()
  private val ids = IdentityHashMap<Any, Long>()
  private val objects = mutableMapOf<Long, Any>()
  private val roots = roots.toList()

  init {
    this.roots.forEach { idOf(it) }
  }

  /**
   * Ids count up from 1 in the order objects are first met: roots a and b get 1 and 2, and the
   * next new object gets 3. Shark's ids are instead the object ids from an hprof file.
   */
  internal fun idOf(value: Any): Long = ids.getOrPut(value) {
    (ids.size + 1L).also { objects[it] = value }
  }

  fun findObjectById(objectId: Long): HeapObject =
    wrap(objects[objectId] ?: throw IllegalArgumentException("Object id $objectId not found"))

  /** The class of this name, if it is loaded; its instances are those of the roots. */
  fun findClassByName(className: String): HeapObject.HeapClass? =
    loadClass(className)?.let { HeapObject.HeapClass(this, it) }

  internal fun instancesOf(type: Class<*>): Sequence<HeapObject.HeapInstance> =
    roots.asSequence().filter { it.javaClass == type }.map { HeapObject.HeapInstance(this, it) }

  internal fun wrap(value: Any): HeapObject = when {
    value is Class<*> -> HeapObject.HeapClass(this, value)
    // Primitive arrays such as an int[] also land here, whereas shark gives them a
    // HeapPrimitiveArray.
    value.javaClass.isArray -> HeapObject.HeapObjectArray(this, value)
    else -> HeapObject.HeapInstance(this, value)
  }

  internal fun loadClass(name: String): Class<*>? =
    try {
      Class.forName(name, false, HeapGraph::class.java.classLoader)
    } catch (e: ClassNotFoundException) {
      null
    } catch (e: LinkageError) {
      null
    }
}

sealed class HeapObject(val graph: HeapGraph) {
  abstract val objectId: Long
  val asInstance: HeapInstance? get() = this as? HeapInstance
  val asClass: HeapClass? get() = this as? HeapClass
  val asObjectArray: HeapObjectArray? get() = this as? HeapObjectArray

  class HeapClass internal constructor(graph: HeapGraph, val type: Class<*>) : HeapObject(graph) {
    override val objectId: Long get() = graph.idOf(type)
    val name: String get() = type.name
    val instances: Sequence<HeapInstance> get() = graph.instancesOf(type)
  }

  class HeapInstance internal constructor(graph: HeapGraph, internal val value: Any) :
      HeapObject(graph) {
    override val objectId: Long get() = graph.idOf(value)
    val instanceClassName: String get() = value.javaClass.name

    fun instanceOf(className: String): Boolean {
      var type: Class<*>? = value.javaClass
      while (type != null) {
        if (type.name == className) return true
        type = type.superclass
      }
      return false
    }

    /** The field [fieldName] declared by [declaringClassName], or null if it has none. */
    operator fun get(declaringClassName: String, fieldName: String): HeapField? {
      var type: Class<*>? = value.javaClass
      while (type != null && type.name != declaringClassName) type = type.superclass
      val field = type?.declaredFields?.firstOrNull {
        it.name == fieldName && !Modifier.isStatic(it.modifiers)
      } ?: return null
      val read = try {
        field.isAccessible = true
        field.get(value)
      } catch (e: RuntimeException) {
        return null
      }
      return HeapField(HeapValue(graph, read))
    }

    fun readAsJavaString(): String? = value as? String
  }

  class HeapObjectArray internal constructor(graph: HeapGraph, internal val value: Any) :
      HeapObject(graph) {
    override val objectId: Long get() = graph.idOf(value)

    private val elements: List<Any?>
      get() = (0 until java.lang.reflect.Array.getLength(value)).map {
        java.lang.reflect.Array.get(value, it)
      }

    fun readElements(): Sequence<HeapValue> = elements.asSequence().map { HeapValue(graph, it) }

    fun readRecord(): Record = Record(elements.map { if (it == null) 0L else graph.idOf(it) }.toLongArray())

    class Record(val elementIds: LongArray)
  }
}

class HeapField(val value: HeapValue) {
  val valueAsInstance: HeapObject.HeapInstance? get() = value.asObject?.asInstance
  val valueAsClass: HeapObject.HeapClass? get() = value.asObject?.asClass
  val valueAsObjectArray: HeapObject.HeapObjectArray? get() = value.asObject?.asObjectArray
}

class HeapValue(val graph: HeapGraph, private val value: Any?) {
  /** What the field holds: a reference's id, or the primitive value itself. */
  val holder: Any?
    get() = when (value) {
      // This gives the string "null", the string "reference <id>" or a boxed primitive, not a
      // shark ValueHolder. A field typed Integer or Boolean also reads as a primitive here, where
      // shark sees a reference.
      null -> "null"
      is Number, is Boolean, is Char -> value
      else -> "reference ${graph.idOf(value)}"
    }
  val isNonNullReference: Boolean get() = value != null && asObject != null
  val asObject: HeapObject?
    get() = when (value) {
      null, is Number, is Boolean, is Char -> null
      else -> graph.wrap(value)
    }
  val asInt: Int? get() = value as? Int
  val asBoolean: Boolean? get() = value as? Boolean
}
