/*
 * Row model that pairs a section with a title resource and an optional value text. The title is
 * resolved through Res on each call, and a null value is exposed as an empty string to observers.
 */
package com.squareup.applet;

import com.squareup.util.Res;

import io.reactivex.Observable;

public class AppletSectionsListEntry {
  public final AppletSection section;
  private String value;
  protected final Res res;
  private final int titleResId;

  public AppletSectionsListEntry(AppletSection section, int titleResId, Res res) {
    this(section, titleResId, null, res);
  }

  public AppletSectionsListEntry(AppletSection section,
      int titleResId,
      String value,
      Res res) {
    this.section = section;
    this.value = value;
    this.res = res;
    this.titleResId = titleResId;
  }

  public String getTitleText() {
    return res.getString(titleResId);
  }

  public AppletSection getSection() {
    return section;
  }

  public String getValueText() {
    return value;
  }

  public Observable<String> getValueTextObservable() {
    String value = getValueText();
    // RxJava 2 rejects null items in Observable.just, so a missing value is sent as "".
    return Observable.just(value == null ? "" : value);
  }

  public String getGroupingTitle() {
    // Null means no grouping title; subclasses can return one.
    return null;
  }
}
