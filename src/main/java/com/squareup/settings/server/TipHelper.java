package com.squareup.settings.server;

import com.squareup.util.Percentage;
import java.util.List;

/** Tip percentages in the form the preferences endpoint takes them. */
public final class TipHelper {
  private TipHelper() {
  }

  /** The percentages as a JSON array of numbers, in order: 15% and 20% give "[15,20]". */
  public static String tipsToJsonNumberArray(List<Percentage> tips) {
    StringBuilder json = new StringBuilder("[");
    for (int i = 0; i < tips.size(); i++) {
      if (i > 0) json.append(',');
      json.append(tips.get(i));
    }
    return json.append(']').toString();
  }
}
