package com.squareup.cnp;

import android.content.Context;
import com.squareup.phrase.Phrase;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.LinkSpanData;
import javax.inject.Inject;

/**
 * Turns a {@link LinkSpanData} into the text it describes: its pattern with the link and the other
 * keys filled in.
 */
public class LinkSpanDataHelper {

  @Inject public LinkSpanDataHelper() {
  }

  public CharSequence formatLinkSpanData(LinkSpanData data, Context context) {
    LinkSpanData.PatternData patternData = data.getPatternData();
    Phrase phrase = new LinkSpan.Builder(context)
        .pattern(patternData.getPattern(), patternData.getKey())
        .url(patternData.getUrl())
        .clickableText(patternData.getClickableText())
        .asPhrase();
    for (LinkSpanData.PutData putData : data.getPutDatas()) {
      phrase.put(putData.getKey(), putData.getValue());
    }
    return phrase.format();
  }
}
