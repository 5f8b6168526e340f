/*
 * Dagger module that supplies three qualified booleans telling whether the device has an app that
 * can open email, phone and map links. Each provider asks Intents.hasLinkableAppToUri about a bare
 * URI of the matching scheme, and the qualifiers keep these three same-typed bindings apart.
 */
package com.squareup.ui.crm.v2.profile;

import android.app.Application;
import android.net.Uri;

import com.squareup.intents.Intents;

import dagger.Provides;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

@dagger.Module
public class PersonalInformationSectionModuleV2 {

  @Qualifier @Retention(RUNTIME) public @interface EmailAppAvailable {
  }

  @Qualifier @Retention(RUNTIME) public @interface PhoneAppAvailable {
  }

  @Qualifier @Retention(RUNTIME) public @interface MapAppAvailable {
  }

  @Provides @EmailAppAvailable
  public static boolean providesEmailAppAvailable(Application context) {
    return Intents.hasLinkableAppToUri(context, Uri.parse("mailto:"));
  }

  @Provides @PhoneAppAvailable
  public static boolean providesPhoneAppAvailable(Application context) {
    return Intents.hasLinkableAppToUri(context, Uri.parse("tel:"));
  }

  @Provides @MapAppAvailable
  public static boolean providesMapAppAvailable(Application context) {
    // A geo URI with an empty search query is used only to probe for a handler, not to point at a
    // real location.
    return Intents.hasLinkableAppToUri(context, Uri.parse("geo:0,0?q="));
  }
}
