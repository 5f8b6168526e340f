package com.squareup.librarylist.itemsuggestions

/** The kinds of business that item suggestions are written for. */
enum class ItemSuggestionCategory {
  BEAUTY_AND_PERSONAL_CARE,
  HEALTH_CARE_AND_FITNESS,
  CASUAL_USE_AND_CHARITIES_EDUCATION_AND_MEMBERSHIP,
  FOOD_AND_DRINK,
  HOME_AND_REPAIR,
  LEISURE_AND_ENTERTAINMENT,
  PROFESSIONAL_SERVICES,
  RETAIL,
  TRANSPORTATION
}
