/*
 * Declares the tip settings screen as a single shared key inside the settings applet. It names the
 * layout, the Tipping section and the analytics view name, and it holds the Bundle key the
 * presenter uses for custom tips.
 */
package com.squareup.ui.settings.tipping;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.InSettingsAppletScope;

@WithComponent(TipSettingsScreen.Component.class)
public final class TipSettingsScreen extends InSettingsAppletScope implements LayoutScreen, InSection {
    /**
     * TipSettingsPresenter saves and restores its custom tip percentages under this key, so both
     * sides must use this constant.
     */
    public static final String CUSTOM_TIPS_KEY = "custom-tips";
    public static final TipSettingsScreen INSTANCE = new TipSettingsScreen();
    public static final Parcelable.Creator<TipSettingsScreen> CREATOR = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    public interface Component {
    }

    /**
     * Private so that INSTANCE, which CREATOR also returns, is the only screen object.
     */
    private TipSettingsScreen() {
    }

    @Override
    public Class<?> getSection() {
        return TippingSection.class;
    }

    @Override
    public RegisterViewName getAnalyticsName() {
        return RegisterViewName.SETTINGS_TIPPING;
    }

    @Override
    public int screenLayout() {
        return R.layout.tip_settings_view;
    }
}
