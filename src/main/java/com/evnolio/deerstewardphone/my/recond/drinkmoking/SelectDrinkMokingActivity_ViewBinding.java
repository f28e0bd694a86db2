/*
 * Connects the activity's five annotated view fields to views in its layout and routes clicks on
 * the confirm button to onViewClicked; unbind reverses both.
 */
package com.evnolio.deerstewardphone.my.recond.drinkmoking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.recyclerview.SelectListView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

public class SelectDrinkMokingActivity_ViewBinding implements Unbinder {
  private SelectDrinkMokingActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view7f09039b;

  public SelectDrinkMokingActivity_ViewBinding(SelectDrinkMokingActivity target) {
    // Looks the views up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDrinkMokingActivity_ViewBinding(final SelectDrinkMokingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or has a different type, naming the field in the
    // message.
    target.tvSmokingTitle = Utils.findRequiredViewAsType(source, R.id.tv_smoking_title, "field 'tvSmokingTitle'", TextView.class);
    target.slvListSmoking = Utils.findRequiredViewAsType(source, R.id.slv_list_smoking, "field 'slvListSmoking'", SelectListView.class);
    target.tvDrinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_drink_title, "field 'tvDrinkTitle'", TextView.class);
    target.slvListDrink = Utils.findRequiredViewAsType(source, R.id.slv_list_drink, "field 'slvListDrink'", SelectListView.class);
    view = Utils.findRequiredView(source, R.id.rb_sure, "field 'rbSure' and method 'onViewClicked'");
    target.rbSure = Utils.castView(view, R.id.rb_sure, "field 'rbSure'", RoundButton.class);
    view7f09039b = view;
    // The debouncing listener drops clicks that come too soon after another, so rapid repeat taps
    // are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDrinkMokingActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSmokingTitle = null;
    target.slvListSmoking = null;
    target.tvDrinkTitle = null;
    target.slvListDrink = null;
    target.rbSure = null;

    // Removes the listener so the button no longer calls into the activity.
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
  }
}
