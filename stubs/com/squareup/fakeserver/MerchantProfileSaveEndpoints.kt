// Part of the back-end stand-in: changes to each account's public profile (PUT /1.0/merchant/profile,
// multipart form parts named as the profile's fields; a field left out keeps its value). An image
// part is kept and served at its own URL (GET /1.0/merchant/profile/images/{token});
// remove_profile_image and remove_profile_banner_image clear that image. A featured_image part
// becomes the profile's merchant image, with the featured_image_width and _height sent.
package com.squareup.fakeserver

import com.squareup.server.account.MerchantProfileResponse
import java.util.UUID

object MerchantProfileSaveEndpoints : Endpoints {
  class Image(val contentType: String?, val bytes: ByteArray)

  /** The uploaded profile images, by token. */
  class Store {
    private val images = HashMap<String, Image>()

    @Synchronized
    fun add(image: Image): String = UUID.randomUUID().toString().also { images[it] = image }

    @Synchronized
    fun get(token: String): Image? = images[token]
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("PUT", "/1.0/merchant/profile", authenticated = true) { request ->
      val parts = request.formParts()
      val profile = MerchantProfileEndpoints.store(server).profile(server, request.session!!.account, request.session!!.unit)
      synchronized(profile) {
        fun text(name: String): String? = parts[name]?.text()
        fun image(name: String, current: MerchantProfileResponse.Image?): MerchantProfileResponse.Image? {
          val part = parts[name]
          return when {
            part != null && part.bytes.isNotEmpty() -> MerchantProfileResponse.Image().apply {
              original_url = "${server.url.trimEnd('/')}/1.0/merchant/profile/images/" +
                store(server).add(Image(part.contentType, part.bytes))
            }
            text("remove_$name") == "true" -> null
            else -> current
          }
        }
        profile.apply {
          text("published")?.let { published = it.toBoolean() }
          text("name")?.let { name = it }
          text("nickname")?.let { nickname = it }
          text("bio")?.let { bio = it }
          text("card_color")?.let { card_color = it }
          text("use_generated_menu")?.let { use_generated_menu = it.toBoolean() }
          text("mobile_business")?.let { mobile_business = it.toBoolean() }
          text("iana_time_zone")?.let { iana_time_zone = it }
          text("preferred_language")?.let { preferred_language = it }
          text("phone")?.let { phone = it }
          text("email")?.let { email = it }
          text("website")?.let { website = it }
          text("facebook")?.let { facebook = it }
          text("twitter")?.let { twitter = it }
          text("instagram")?.let { instagram = it }
          text("street1")?.let { street1 = it }
          text("street2")?.let { street2 = it }
          text("city")?.let { city = it }
          text("state")?.let { state = it }
          text("postal_code")?.let { postal_code = it }
          text("country_code")?.let { country_code = it }
          profile_image = image("profile_image", profile_image)
          profile_banner_image = image("profile_banner_image", profile_banner_image)
          image("featured_image", null)?.let { featured ->
            merchant_images = arrayOf(MerchantProfileResponse.MerchantImage().apply {
              url = featured.original_url
              width = text("featured_image_width")?.toIntOrNull() ?: 0
              height = text("featured_image_height")?.toIntOrNull() ?: 0
            })
          }
        }
        Reply.json(MerchantProfileResponse(true, profile))
      }
    }
    server.route("GET", "/1.0/merchant/profile/images/{token}") { request ->
      val image = store(server).get(request.pathParam("token"))
      if (image == null) Reply.error(404, "no image") else Reply(200, image.contentType ?: "image/jpeg", image.bytes)
    }
  }
}
