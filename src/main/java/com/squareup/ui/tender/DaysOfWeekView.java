/*
 * Shows a row of weekday labels, one text view per name that DaysOfWeekHelper returns for the
 * injected locale. All work happens in the constructor: it injects the locale from
 * ParentComponent, clears existing children and adds the labels, so they are fixed for the view's
 * life.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.squareup.dagger.Components;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.widgets.R;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class DaysOfWeekView extends LinearLayout {

  public interface ParentComponent {
    void inject(DaysOfWeekView view);
  }

  @Inject Locale locale;

  public DaysOfWeekView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Must run before the helper call, which reads locale.
    Components.component(context, ParentComponent.class).inject(this);

    Resources resources = getResources();
    List<String> daysOfWeek = DaysOfWeekHelper.getDaysOfWeek(resources, locale);

    removeAllViews();
    for (String dow : daysOfWeek) {
      MarketTextView view = new MarketTextView(getContext());
      // Weight 1 on each label gives all of them an equal share of the row's spare width.
      view.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT, 1f));
      view.setGravity(Gravity.CENTER_HORIZONTAL);
      view.setText(dow);
      // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled a
      // second time.
      view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          resources.getDimension(R.dimen.text_android_small));
      view.setWeight(MarketFont.Weight.MEDIUM);
      view.setTextColor(resources.getColor(com.squareup.marin.R.color.marin_light_gray));
      addView(view);
    }
  }
}
