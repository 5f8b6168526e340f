// Part of the back-end stand-in: multipart/form-data bodies, read into their named parts.
package com.squareup.fakeserver

/** The parts of a multipart/form-data body by their form names, as bytes. */
fun Request.formParts(): Map<String, ByteArray> {
  val type = header("Content-Type") ?: throw BadRequest("no Content-Type")
  if (!type.startsWith("multipart/")) throw BadRequest("expected multipart/form-data, got $type")
  val boundary = type.split(';').map { it.trim() }
      .firstOrNull { it.startsWith("boundary=") }
      ?.removePrefix("boundary=")?.trim('"')
      ?: throw BadRequest("no multipart boundary")

  val text = String(body, Charsets.ISO_8859_1)
  val delimiter = "--$boundary"
  val parts = LinkedHashMap<String, ByteArray>()
  for (section in text.split(delimiter).drop(1)) {
    if (section.startsWith("--")) break
    val headerEnd = section.indexOf("\r\n\r\n")
    if (headerEnd == -1) throw BadRequest("malformed multipart part")
    val headers = section.substring(0, headerEnd).trim().lines()
    val disposition = headers.firstOrNull { it.lowercase().startsWith("content-disposition:") }
        ?: throw BadRequest("multipart part without Content-Disposition")
    val name = Regex("""name="([^"]*)"""").find(disposition)?.groupValues?.get(1)
        ?: throw BadRequest("multipart part without a name")
    val content = section.substring(headerEnd + 4).removeSuffix("\r\n")
    parts[name] = content.toByteArray(Charsets.ISO_8859_1)
  }
  return parts
}
