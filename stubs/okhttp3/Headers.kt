// Stand-in for okhttp3.Headers: an ordered, case-insensitive list of HTTP header name/value pairs.
package okhttp3

class Headers private constructor(private val namesAndValues: List<String>) :
  Iterable<Pair<String, String>> {

  /** The last value for [name], or null. */
  operator fun get(name: String): String? {
    for (i in namesAndValues.size - 2 downTo 0 step 2) {
      if (namesAndValues[i].equals(name, ignoreCase = true)) return namesAndValues[i + 1]
    }
    return null
  }

  @get:JvmName("size") val size: Int get() = namesAndValues.size / 2

  fun name(index: Int): String = namesAndValues[index * 2]

  fun value(index: Int): String = namesAndValues[index * 2 + 1]

  fun names(): Set<String> =
    (0 until size).map { name(it) }.toCollection(sortedSetOf(String.CASE_INSENSITIVE_ORDER))

  fun values(name: String): List<String> =
    (0 until size).filter { name(it).equals(name, ignoreCase = true) }.map { value(it) }

  fun newBuilder(): Builder = Builder().also { it.namesAndValues += namesAndValues }

  fun toMultimap(): Map<String, List<String>> {
    val result = sortedMapOf<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
    for (i in 0 until size) result.getOrPut(name(i).lowercase()) { mutableListOf() } += value(i)
    return result
  }

  override fun iterator(): Iterator<Pair<String, String>> =
    (0 until size).map { name(it) to value(it) }.iterator()

  override fun equals(other: Any?): Boolean =
    other is Headers && other.namesAndValues == namesAndValues

  override fun hashCode(): Int = namesAndValues.hashCode()

  override fun toString(): String = joinToString("\n", postfix = if (size > 0) "\n" else "") {
    "${it.first}: ${it.second}"
  }

  class Builder {
    internal val namesAndValues = mutableListOf<String>()

    /** Adds a "name: value" line. */
    fun add(line: String): Builder {
      val colon = line.indexOf(':')
      require(colon != -1) { "Unexpected header: $line" }
      return add(line.substring(0, colon).trim(), line.substring(colon + 1).trim())
    }

    /**
     * Only the name is checked here; OkHttp also rejects a value holding control characters other
     * than tab.
     */
    fun add(name: String, value: String): Builder = apply {
      checkName(name)
      namesAndValues += name
      namesAndValues += value.trim()
    }

    fun addAll(headers: Headers): Builder = apply {
      for ((name, value) in headers) add(name, value)
    }

    operator fun set(name: String, value: String): Builder = apply {
      removeAll(name)
      add(name, value)
    }

    fun removeAll(name: String): Builder = apply {
      var i = 0
      while (i < namesAndValues.size) {
        if (namesAndValues[i].equals(name, ignoreCase = true)) {
          namesAndValues.removeAt(i)
          namesAndValues.removeAt(i)
        } else {
          i += 2
        }
      }
    }

    operator fun get(name: String): String? = build()[name]

    fun build(): Headers = Headers(namesAndValues.toList())

    private fun checkName(name: String) {
      require(name.isNotEmpty()) { "name is empty" }
      require(name.none { it <= ' ' || it >= '\u007f' || it == ':' }) {
        "Unexpected char in header name: $name"
      }
    }
  }

  companion object {
    @JvmField val EMPTY = Headers(emptyList())

    @JvmStatic
    @JvmName("of")
    fun headersOf(vararg namesAndValues: String): Headers {
      // OkHttp trims every name and value before checking them; here a name with spaces around it
      // fails the name check.
      require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
      val builder = Builder()
      for (i in namesAndValues.indices step 2) builder.add(namesAndValues[i], namesAndValues[i + 1])
      return builder.build()
    }

    @JvmStatic
    @JvmName("of")
    fun Map<String, String>.toHeaders(): Headers {
      val builder = Builder()
      for ((name, value) in this) builder.add(name.trim(), value)
      return builder.build()
    }
  }
}
