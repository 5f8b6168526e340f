/*
 * Translates a merchant's business type string into an ItemSuggestionCategory, and maps each
 * category to two string-array resources: one of suggestion titles and one of icons.
 * RealItemSuggestionsManager first calls getCategoryForBusinessType on the location's business
 * type. It then reads textArrayRes and iconArrayRes of the result and pairs the two arrays by
 * index. A business type with no category yields no suggestions at all. The two arrays of one
 * category must hold the same number of entries, or that pairing fails its size check.
 */
package com.squareup.librarylist.itemsuggestions

import androidx.annotation.ArrayRes
import com.squareup.librarylist.itemsuggestions.ItemSuggestionCategory.BEAUTY_AND_PERSONAL_CARE
import com.squareup.librarylist.itemsuggestions.ItemSuggestionCategory.CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
import com.squareup.librarylist.itemsuggestions.ItemSuggestionCategory.FOOD_AND_DRINK
import com.squareup.librarylist.itemsuggestions.ItemSuggestionCategory.HEALTH_CARE_AND_FITNESS
import com.squareup.librarylist.itemsuggestions.ItemSuggestionCategory.HOME_AND_REPAIR
import com.squareup.librarylist.itemsuggestions.ItemSuggestionCategory.LEISURE_AND_ENTERTAINMENT
import com.squareup.librarylist.itemsuggestions.ItemSuggestionCategory.PROFESSIONAL_SERVICES
import com.squareup.librarylist.itemsuggestions.ItemSuggestionCategory.RETAIL
import com.squareup.librarylist.itemsuggestions.ItemSuggestionCategory.TRANSPORTATION
import com.squareup.librarylist.itemsuggestions.impl.R

@get:ArrayRes
internal val ItemSuggestionCategory.textArrayRes get() = when (this) {
  // Each branch returns the generated R id of a titles array in this module's resources. Branch
  // order does not matter, since each branch compares against a distinct constant.
  BEAUTY_AND_PERSONAL_CARE -> R.array.item_suggestion_titles_beauty_and_personal_care
  HEALTH_CARE_AND_FITNESS -> R.array.item_suggestion_titles_health_care_and_fitness
  // The resource name shortens the constant's name by dropping the and_ parts, so resource names
  // cannot be built from constant names by a text rule. This branch and its twin in iconArrayRes
  // have to be kept in step by hand.
  CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP -> R.array.item_suggestion_titles_casual_use_charities_education_membership
  FOOD_AND_DRINK -> R.array.item_suggestion_titles_food_and_drink
  HOME_AND_REPAIR -> R.array.item_suggestion_titles_home_and_repair
  LEISURE_AND_ENTERTAINMENT -> R.array.item_suggestion_titles_leisure_and_entertainment
  PROFESSIONAL_SERVICES -> R.array.item_suggestion_titles_professional_services
  RETAIL -> R.array.item_suggestion_titles_retail
  // Only the business types delivery_services and taxicabs_and_limousines map to this category in
  // getCategoryForBusinessType.
  TRANSPORTATION-> R.array.item_suggestion_titles_transportation
}

/**
 * Mirrors textArrayRes branch for branch. For any category, the icons array here must have the
 * same length as its titles array, because getItemSuggestions checks the sizes and throws
 * IllegalStateException on a mismatch, e.g. 8 titles with 7 icons.
 */
@get:ArrayRes
internal val ItemSuggestionCategory.iconArrayRes get() = when (this) {
  BEAUTY_AND_PERSONAL_CARE -> R.array.item_suggestion_icons_beauty_and_personal_care
  HEALTH_CARE_AND_FITNESS -> R.array.item_suggestion_icons_health_care_and_fitness
  // Shortened the same way as the matching titles resource name.
  CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP -> R.array.item_suggestion_icons_casual_use_charities_education_membership
  FOOD_AND_DRINK -> R.array.item_suggestion_icons_food_and_drink
  HOME_AND_REPAIR -> R.array.item_suggestion_icons_home_and_repair
  LEISURE_AND_ENTERTAINMENT -> R.array.item_suggestion_icons_leisure_and_entertainment
  PROFESSIONAL_SERVICES -> R.array.item_suggestion_icons_professional_services
  RETAIL -> R.array.item_suggestion_icons_retail
  TRANSPORTATION-> R.array.item_suggestion_icons_transportation
}

/**
 * Matches the receiver exactly and case-sensitively against known business type strings. Many
 * types share a category: bakery, catering and restaurants, for example, all give FOOD_AND_DRINK.
 * An unknown, empty or differently cased string returns null, which makes
 * getTopLevelItemSuggestions return an empty list.
 */
internal fun String.getCategoryForBusinessType(): ItemSuggestionCategory? {
  // Catch-all types such as other and individual_use still map to a category, so those merchants
  // receive CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP suggestions rather than none.
  return when (this) {
    "theatrical_arts" -> LEISURE_AND_ENTERTAINMENT
    "esthetic_salon" -> BEAUTY_AND_PERSONAL_CARE
    "outdoor_markets" -> FOOD_AND_DRINK
    "sporting_events" -> LEISURE_AND_ENTERTAINMENT
    "sporting_goods" -> RETAIL
    "hair_removal" -> BEAUTY_AND_PERSONAL_CARE
    "bar_club_lounge" -> FOOD_AND_DRINK
    "charitable_social_service_organizations" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "ticket_sales" -> LEISURE_AND_ENTERTAINMENT
    "retail_shops" -> RETAIL
    "personal_computer_school" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "schools_and_educational_services" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "beauty_parlors_and_barber_shops" -> BEAUTY_AND_PERSONAL_CARE
    "health_and_beauty_spas" -> BEAUTY_AND_PERSONAL_CARE
    "charitible_orgs" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "bakery" -> FOOD_AND_DRINK
    "membership_clubs" -> HEALTH_CARE_AND_FITNESS
    "eyewear" -> RETAIL
    "hotels_and_lodging" -> LEISURE_AND_ENTERTAINMENT
    "nail_salon" -> BEAUTY_AND_PERSONAL_CARE
    "furniture_home_goods" -> RETAIL
    "tourism" -> LEISURE_AND_ENTERTAINMENT
    "music_and_entertainment" -> LEISURE_AND_ENTERTAINMENT
    "office_supply" -> RETAIL
    "clothing_and_accessories" -> RETAIL
    "misc_retail" -> RETAIL
    "food_stores_convenience_stores_and_specialty_markets" -> FOOD_AND_DRINK
    "food_truck_cart" -> FOOD_AND_DRINK
    "accounting" -> PROFESSIONAL_SERVICES
    "political_organizations" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "professional_services" -> PROFESSIONAL_SERVICES
    "membership_organizations" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "medical_services_and_health_practitioners" -> HEALTH_CARE_AND_FITNESS
    "grocery_market" -> FOOD_AND_DRINK
    "recreation_services" -> LEISURE_AND_ENTERTAINMENT
    "movies_film" -> LEISURE_AND_ENTERTAINMENT
    "education" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "language_schools" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "optometrist_eye_care" -> HEALTH_CARE_AND_FITNESS
    "consultant" -> PROFESSIONAL_SERVICES
    "furniture_home_and_office_equipment" -> RETAIL
    "catering" -> FOOD_AND_DRINK
    "real_estate" -> PROFESSIONAL_SERVICES
    "other" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "art_dealers_galleries" -> RETAIL
    "individual_use" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "tutoring" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "book_stores" -> RETAIL
    "veterinary_services" -> HEALTH_CARE_AND_FITNESS
    "beauty_and_barber_shops" -> BEAUTY_AND_PERSONAL_CARE
    "other_education" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "delivery_services" -> TRANSPORTATION
    "books_mags_music_and_video" -> RETAIL
    "art_design_and_photography" -> PROFESSIONAL_SERVICES
    "massage" -> HEALTH_CARE_AND_FITNESS
    "marriage_consultancy" -> PROFESSIONAL_SERVICES
    "restaurants" -> FOOD_AND_DRINK
    "electronics" -> RETAIL
    "taxicabs_and_limousines" -> TRANSPORTATION
    "hardware_store" -> RETAIL
    "religious_organization" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "medical_practitioners" -> HEALTH_CARE_AND_FITNESS
    "legal_services" -> PROFESSIONAL_SERVICES
    "personal_services" -> HEALTH_CARE_AND_FITNESS
    "child_care" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "travel_tourism" -> LEISURE_AND_ENTERTAINMENT
    "tanning_salon" -> BEAUTY_AND_PERSONAL_CARE
    "apparel_and_accessory_shops" -> RETAIL
    "hobby_shop" -> RETAIL
    "sports_facilities" -> LEISURE_AND_ENTERTAINMENT
    "jewelry_and_watches" -> RETAIL
    "web_dev_design" -> PROFESSIONAL_SERVICES
    "dentistry" -> HEALTH_CARE_AND_FITNESS
    "flowers_and_gifts" -> RETAIL
    "business_services" -> PROFESSIONAL_SERVICES
    "direct_marketing_catalog_and_retail_merchant" -> RETAIL
    "pet_store" -> RETAIL
    "prep_cram_schools" -> CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP
    "printing_services" -> PROFESSIONAL_SERVICES
    "cultural_attractions" -> LEISURE_AND_ENTERTAINMENT
    "contractors" -> HOME_AND_REPAIR
    "carpet_cleaning" -> HOME_AND_REPAIR
    "heating_plumbing_and_air_conditioning" -> HOME_AND_REPAIR
    "cleaning_services" -> HOME_AND_REPAIR
    "dry_cleaning_and_laundry" -> HOME_AND_REPAIR
    "delivery_moving_and_storage" -> HOME_AND_REPAIR
    "pest_control" -> HOME_AND_REPAIR
    "automotive_services" -> HOME_AND_REPAIR
    "landscaping_and_horticultural_services" -> HOME_AND_REPAIR
    "electrical_services" -> HOME_AND_REPAIR
    "clothing_shoe_repair_alterations" -> HOME_AND_REPAIR
    "computer_equipment_software_maintenance_repair_services" -> HOME_AND_REPAIR
    "cleaning" -> HOME_AND_REPAIR
    "utilities" -> HOME_AND_REPAIR
    "roofing_siding_and_sheet_metal_work_contractors" -> HOME_AND_REPAIR
    "special_trade_contractors" -> HOME_AND_REPAIR
    "watch_jewelry_repair" -> HOME_AND_REPAIR
    "repair_shops_and_related_services" -> HOME_AND_REPAIR
    else -> null
  }
}
