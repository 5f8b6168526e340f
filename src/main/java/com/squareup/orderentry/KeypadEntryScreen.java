package com.squareup.orderentry;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.dagger.Components;
import com.squareup.protos.common.Money;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Percentage;
import dagger.Subcomponent;
import mortar.MortarScope;

/**
 * A card with a keypad to enter one amount, a sum of money or a percentage, for the
 * {@link Runner} of the scope it opens in. The runner says what is entered ({@link KeypadInfo})
 * and takes the card's close, committed or not.
 */
@CardScreen @WithComponent.FromFactory(KeypadEntryScreen.ComponentFactory.class)
public final class KeypadEntryScreen extends RegisterTreeKey implements LayoutScreen {
  public static final Parcelable.Creator<KeypadEntryScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new KeypadEntryScreen(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader())));

  private final RegisterTreeKey parentKey;

  public KeypadEntryScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(parentKey, flags);
  }

  @Override public int screenLayout() {
    return com.squareup.orderentry.legacy.ui.R.layout.keypad_entry_card_view;
  }

  public static final class ComponentFactory implements WithComponent.Factory {
    @Override public Object create(MortarScope parentScope, ContainerTreeKey path) {
      return Components.component(parentScope, ParentComponent.class).keypadEntryCard();
    }
  }

  @Subcomponent public interface Component {
    void inject(KeypadEntryCardView view);
  }

  public interface ParentComponent {
    Component keypadEntryCard();
  }

  /** What the card enters, and where it goes when closed. */
  public interface Runner {
    KeypadInfo keypadInfo();

    /** True if the card is shown again when its history is restored. */
    boolean isKeypadEntryScreenPersistent();

    /** The card closes; with {@code commit} the amount in {@link #keypadInfo()} is taken. */
    void closeKeypadEntryCard(boolean commit);
  }

  /**
   * The amount the card edits, of one {@link Type}: the keypad writes the entered money or
   * percentage back here. {@code title} heads the card, {@code buttonText} names its commit
   * button; {@code unitAbbreviation} (may be null) follows a money amount.
   */
  public static final class KeypadInfo {
    public enum Type {
      MONEY,
      PERCENTAGE
    }

    private final Type type;
    private final String title;
    private final String buttonText;
    private final String unitAbbreviation;
    private Money money;
    private Percentage percentage;

    public KeypadInfo(Money money, String title, String buttonText, String unitAbbreviation) {
      this.type = Type.MONEY;
      this.money = money;
      this.title = title;
      this.buttonText = buttonText;
      this.unitAbbreviation = unitAbbreviation;
    }

    public KeypadInfo(Money money, String title, String buttonText) {
      this(money, title, buttonText, null);
    }

    public KeypadInfo(Percentage percentage, String title, String buttonText) {
      this.type = Type.PERCENTAGE;
      this.percentage = percentage;
      this.title = title;
      this.buttonText = buttonText;
      this.unitAbbreviation = null;
    }

    public Type getType() {
      return type;
    }

    public String getTitle() {
      return title;
    }

    public String getButtonText() {
      return buttonText;
    }

    public String getUnitAbbreviation() {
      return unitAbbreviation;
    }

    public Money getMoney() {
      return money;
    }

    public void setMoney(Money money) {
      this.money = money;
    }

    public Percentage getPercentage() {
      return percentage;
    }

    public void setPercentage(Percentage percentage) {
      this.percentage = percentage;
    }
  }
}
