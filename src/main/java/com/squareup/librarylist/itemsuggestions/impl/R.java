package com.squareup.librarylist.itemsuggestions.impl;

public final class R {
  private R() {
  }

  public static final class array {
    public static final int item_suggestion_icons_beauty_and_personal_care = 2130903086;

    public static final int item_suggestion_icons_casual_use_charities_education_membership =
        2130903087;

    public static final int item_suggestion_icons_food_and_drink = 2130903088;

    public static final int item_suggestion_icons_health_care_and_fitness = 2130903089;

    public static final int item_suggestion_icons_home_and_repair = 2130903090;

    public static final int item_suggestion_icons_leisure_and_entertainment = 2130903091;

    public static final int item_suggestion_icons_professional_services = 2130903092;

    public static final int item_suggestion_icons_retail = 2130903093;

    public static final int item_suggestion_icons_transportation = 2130903094;

    public static final int item_suggestion_titles_beauty_and_personal_care = 2130903095;

    public static final int item_suggestion_titles_casual_use_charities_education_membership =
        2130903096;

    public static final int item_suggestion_titles_food_and_drink = 2130903097;

    public static final int item_suggestion_titles_health_care_and_fitness = 2130903098;

    public static final int item_suggestion_titles_home_and_repair = 2130903099;

    public static final int item_suggestion_titles_leisure_and_entertainment = 2130903100;

    public static final int item_suggestion_titles_professional_services = 2130903101;

    public static final int item_suggestion_titles_retail = 2130903102;

    public static final int item_suggestion_titles_transportation = 2130903103;

    private array() {
    }
  }

  public static final class string {
    public static final int item_suggestion_icon_airport_transfer = 2131890604;

    public static final int item_suggestion_icon_car_service = 2131890605;

    public static final int item_suggestion_icon_class = 2131890606;

    public static final int item_suggestion_icon_cleaning = 2131890607;

    public static final int item_suggestion_icon_coffee = 2131890608;

    public static final int item_suggestion_icon_color = 2131890609;

    public static final int item_suggestion_icon_consultation = 2131890610;

    public static final int item_suggestion_icon_deposit = 2131890611;

    public static final int item_suggestion_icon_donation = 2131890612;

    public static final int item_suggestion_icon_fare = 2131890613;

    public static final int item_suggestion_icon_haircut = 2131890614;

    public static final int item_suggestion_icon_jewelery = 2131890615;

    public static final int item_suggestion_icon_labor = 2131890616;

    public static final int item_suggestion_icon_massage = 2131890617;

    public static final int item_suggestion_icon_sandwich = 2131890618;

    public static final int item_suggestion_icon_service_call = 2131890619;

    public static final int item_suggestion_icon_shampoo = 2131890620;

    public static final int item_suggestion_icon_shipping = 2131890621;

    public static final int item_suggestion_icon_tolls = 2131890622;

    public static final int item_suggestion_icon_training = 2131890623;

    public static final int item_suggestion_icon_tshirt = 2131890624;

    public static final int item_suggestion_icon_water = 2131890625;

    public static final int item_suggestion_title_airport_transfer = 2131890626;

    public static final int item_suggestion_title_car_service = 2131890627;

    public static final int item_suggestion_title_class = 2131890628;

    public static final int item_suggestion_title_cleaning = 2131890629;

    public static final int item_suggestion_title_coffee = 2131890630;

    public static final int item_suggestion_title_color = 2131890631;

    public static final int item_suggestion_title_consultation = 2131890632;

    public static final int item_suggestion_title_deposit = 2131890633;

    public static final int item_suggestion_title_donation = 2131890634;

    public static final int item_suggestion_title_fare = 2131890635;

    public static final int item_suggestion_title_haircut = 2131890636;

    public static final int item_suggestion_title_jewelry = 2131890637;

    public static final int item_suggestion_title_labor = 2131890638;

    public static final int item_suggestion_title_massage = 2131890639;

    public static final int item_suggestion_title_sandwich = 2131890640;

    public static final int item_suggestion_title_service_call = 2131890641;

    public static final int item_suggestion_title_shampoo = 2131890642;

    public static final int item_suggestion_title_shipping = 2131890643;

    public static final int item_suggestion_title_tolls = 2131890644;

    public static final int item_suggestion_title_training = 2131890645;

    public static final int item_suggestion_title_tshirt = 2131890646;

    public static final int item_suggestion_title_water = 2131890647;

    private string() {
    }
  }
}
