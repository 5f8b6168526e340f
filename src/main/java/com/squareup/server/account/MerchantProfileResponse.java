package com.squareup.server.account;

import com.squareup.server.SimpleResponse;

/**
 * The merchant's public profile, as the profile endpoints return it (JSON, read with Gson):
 * success or failure, and the profile itself in {@link #entity}.
 */
public class MerchantProfileResponse extends SimpleResponse {
  public final Entity entity;

  public MerchantProfileResponse(boolean success, Entity entity) {
    super(success);
    this.entity = entity;
  }

  /** An unsuccessful response, with an empty profile so readers of {@link #entity} need no check. */
  public static MerchantProfileResponse failure() {
    return new MerchantProfileResponse(false, new Entity());
  }

  /** The profile's fields, named as the server sends them. */
  public static class Entity {
    public boolean published;
    public String name;
    public String nickname;
    public String bio;
    public Image profile_image;
    public Image profile_banner_image;
    public Image featured_image;
    public MerchantImage[] merchant_images;
    public String card_color;
    public String country_code;
    public String phone;
    public String email;
    public String facebook;
    public String twitter;
    public String website;
    public String instagram;
    public boolean use_generated_menu;
    public boolean mobile_business;
    public String street1;
    public String street2;
    public String city;
    public String state;
    public String postal_code;
    public String iana_time_zone;
    public String preferred_language;
  }

  /** An uploaded image; {@link #original_url} is the image as uploaded. */
  public static class Image {
    public String original_url;
  }

  /** One of the merchant's curated images, with its size in pixels. */
  public static class MerchantImage {
    public String url;
    public int width;
    public int height;
  }
}
