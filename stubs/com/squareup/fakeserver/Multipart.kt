// Part of the back-end stand-in: multipart/form-data bodies, read into their named parts.
package com.squareup.fakeserver

/** One part of a multipart/form-data body. */
class FormPart(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray) {
  fun text(): String = bytes.toString(Charsets.UTF_8)
}

/** The parts of a multipart/form-data body by their form names. */
fun Request.formParts(): Map<String, FormPart> {
  val type = header("Content-Type") ?: throw BadRequest("no Content-Type")
  if (!type.startsWith("multipart/")) throw BadRequest("expected multipart/form-data, got $type")
  val boundary = type.split(';').map { it.trim() }
      .firstOrNull { it.startsWith("boundary=") }
      ?.removePrefix("boundary=")?.trim('"')
      ?: throw BadRequest("no multipart boundary")

  val text = String(body, Charsets.ISO_8859_1)
  val delimiter = "--$boundary"
  val parts = LinkedHashMap<String, FormPart>()
  for (section in text.split(delimiter).drop(1)) {
    if (section.startsWith("--")) break
    val headerEnd = section.indexOf("\r\n\r\n")
    if (headerEnd == -1) throw BadRequest("malformed multipart part")
    val headers = section.substring(0, headerEnd).trim().lines()
    val disposition = headers.firstOrNull { it.lowercase().startsWith("content-disposition:") }
        ?: throw BadRequest("multipart part without Content-Disposition")
    val name = Regex("""[;\s]name="([^"]*)"""").find(disposition)?.groupValues?.get(1)
        ?: throw BadRequest("multipart part without a name")
    val filename = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
    val contentType = headers.firstOrNull { it.lowercase().startsWith("content-type:") }
        ?.substringAfter(':')?.trim()
    val content = section.substring(headerEnd + 4).removeSuffix("\r\n")
    // A form name given to more than one part keeps only its last part here, though
    // multipart/form-data allows several parts under one name, as with several files in one field.
    parts[name] = FormPart(name, filename, contentType, content.toByteArray(Charsets.ISO_8859_1))
  }
  return parts
}
