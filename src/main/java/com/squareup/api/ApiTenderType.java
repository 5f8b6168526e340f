/*
 * Maps tender types requested in a deep-link Intent to enum constants. Each constant carries a
 * native extra key and a web key. extractTenderTypes reads a native string list or, failing that,
 * a comma-separated web string. putTenderTypes writes only the native list.
 */
package com.squareup.api;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum ApiTenderType {
  CARD_ON_FILE("com.squareup.pos.TENDER_CARD_ON_FILE", "card_on_file"),
  CASH("com.squareup.pos.TENDER_CASH", "cash"),
  OTHER("com.squareup.pos.TENDER_OTHER", "other"),
  KEYED_IN_CARD("com.squareup.pos.TENDER_KEYED_IN_CARD", "keyed_in_card"),
  POS_API_CARD_PRESENT("com.squareup.pos.TENDER_CARD_FROM_READER", "card_from_reader");

  public final String nativeExtraKey;
  public final String webExtraKey;

  /**
   * This leaves webExtraKey null; every constant shown here uses the two-argument form instead.
   */
  ApiTenderType(String nativeExtraKey) {
    this(nativeExtraKey, null);
  }

  ApiTenderType(String nativeExtraKey, String webExtraKey) {
    this.nativeExtraKey = nativeExtraKey;
    this.webExtraKey = webExtraKey;
  }

  /**
   * The native list wins when present. When neither extra exists, the result is an empty set.
   */
  public static Set<ApiTenderType> extractTenderTypes(Intent deepLinkIntent) {
    List<String> nativeTenderTypes =
        deepLinkIntent.getStringArrayListExtra("com.squareup.pos.TENDER_TYPES");
    List<String> webTenderTypes;
    if (nativeTenderTypes == null) {
      String tenderTypesString = deepLinkIntent.getStringExtra("tender_types");
      if (tenderTypesString == null) {
        return Collections.emptySet();
      } else {
        // split does not trim, so "cash, other" yields " other" and only CASH matches. The input
        // "cash,card_from_reader" yields CASH and POS_API_CARD_PRESENT.
        webTenderTypes = Arrays.asList(tenderTypesString.split(","));
      }
    } else {
      webTenderTypes = nativeTenderTypes;
    }

    Set<ApiTenderType> tenderTypes = new HashSet<>();

    // This legacy token expands to both KEYED_IN_CARD and POS_API_CARD_PRESENT.
    if (webTenderTypes.contains("V3_TENDER_CARD")) {
      tenderTypes.add(KEYED_IN_CARD);
      tenderTypes.add(POS_API_CARD_PRESENT);
    }

    for (ApiTenderType type : ApiTenderType.values()) {
      // A web string may also name types by their native keys.
      if (nativeTenderTypes != null && nativeTenderTypes.contains(type.nativeExtraKey)
          || webTenderTypes.contains(type.nativeExtraKey)
          || webTenderTypes.contains(type.webExtraKey)) {
        tenderTypes.add(type);
      }
    }

    return Collections.unmodifiableSet(tenderTypes);
  }

  /**
   * Only native keys are written, so extractTenderTypes reads the result back through the native
   * list branch.
   */
  public static void putTenderTypes(Intent deepLinkIntent, Set<ApiTenderType> tenderTypes) {
    ArrayList<String> nativeTenderTypes = new ArrayList<>();
    for (ApiTenderType type : tenderTypes) {
      nativeTenderTypes.add(type.nativeExtraKey);
    }
    deepLinkIntent.putExtra("com.squareup.pos.TENDER_TYPES", nativeTenderTypes);
  }
}
