/*
 * Holds the title and content text of the pairing confirmation prompt shown through TutorialPopup,
 * with fixed resource ids for the OK button, the "wrong reader" button and the dialog layout. The
 * Context arguments are ignored because the text is fixed at construction. Only the two strings
 * travel through a Parcel.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.common.strings.R;
import com.squareup.ui.settings.paymentdevices.TutorialPopup;

public class PairingConfirmationPopupDetails implements TutorialPopup.Prompt {
  private final String title;
  private final String content;

  public PairingConfirmationPopupDetails(String title, String content) {
    this.title = title;
    this.content = content;
  }

  @Override public CharSequence getTitle(Context context) {
    return title;
  }

  @Override public CharSequence getContent(Context context) {
    return content;
  }

  /**
   * Button getters return string resource ids, not text.
   */
  @Override public int getPrimaryButton() {
    return R.string.ok;
  }

  @Override public int getSecondaryButton() {
    return com.squareup.cdx.blepairing.R.string.pairing_confirmation_wrong_reader;
  }

  @Override public int getLayoutResId() {
    return com.squareup.cardreader.ui.R.layout.pairing_confirmation_dialog;
  }

  public static final Parcelable.Creator<PairingConfirmationPopupDetails> CREATOR =
      new Parcelable.Creator<PairingConfirmationPopupDetails>() {
        // Reads title, then content, in the same order writeToParcel writes them; changing one
        // order without the other swaps the fields.
        @Override public PairingConfirmationPopupDetails createFromParcel(Parcel in) {
          String title = in.readString();
          String content = in.readString();
          return new PairingConfirmationPopupDetails(title, content);
        }

        @Override public PairingConfirmationPopupDetails[] newArray(int size) {
          return new PairingConfirmationPopupDetails[size];
        }
      };

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(content);
  }
}
