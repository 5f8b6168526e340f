// Part of the back-end stand-in: item images. An image uploaded to `/1.0/items/images/{image_id}`
// (multipart, the image in the part named "image") is kept per account under its id, and the answer
// (the JSON simple response) gives the URL it is then served from. `store(server).images(account)`
// reads them back.
package com.squareup.fakeserver

object ItemImageEndpoints : Endpoints {
  class Store {
    private val images = LinkedHashMap<String, Pair<String, FormPart>>()

    /** The account's uploaded images' bytes, by image id. */
    @Synchronized
    fun images(account: String): Map<String, ByteArray> =
      images.filterValues { it.first == account }.mapValues { it.value.second.bytes }

    @Synchronized
    internal fun put(account: String, id: String, image: FormPart) {
      images[id] = account to image
    }

    @Synchronized
    internal fun get(id: String): FormPart? = images[id]?.second
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/items/images/{image_id}", authenticated = true) { request ->
      val image = request.formParts()["image"]
      if (image == null || image.bytes.isEmpty()) {
        Reply.json(mapOf("success" to false, "title" to "No image", "message" to "No image was sent."))
      } else {
        val id = request.pathParam("image_id")
        store(server).put(request.session!!.account, id, image)
        Reply.json(mapOf("success" to true, "image_url" to "${server.url}1.0/items/images/$id"))
      }
    }
    server.route("GET", "/1.0/items/images/{image_id}") { request ->
      val image = store(server).get(request.pathParam("image_id"))
      if (image == null) Reply.error(404, "no image")
      else Reply(200, image.contentType ?: "application/octet-stream", image.bytes)
    }
  }
}
