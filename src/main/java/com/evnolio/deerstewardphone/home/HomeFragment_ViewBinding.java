/*
 * Binds the home fragment's views from a root view and clears them again. The constructor looks up
 * each required view by id and casts it to its field's type. It also routes clicks on the
 * information "all" text view to the fragment's onViewClicked. unbind undoes both and may run only
 * once.
 */
package com.evnolio.deerstewardphone.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.deerstewardphone.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held so that unbind can still detach the click listener after the fragment's field has been
   * nulled.
   */
  private View tvInformationAllView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_information_all, "field 'tvInformationAll' and method 'onViewClicked'");
    target.tvInformationAll = Utils.castView(view, R.id.tv_information_all, "field 'tvInformationAll'", TextView.class);
    tvInformationAllView = view;
    // A Butter Knife DebouncingOnClickListener passes a click on to doClick only when no earlier
    // click is still being debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clvInfomationList = Utils.findRequiredViewAsType(source, R.id.clv_infomation_list, "field 'clvInfomationList'", CommonListView.class);
    target.clvIllnessList = Utils.findRequiredViewAsType(source, R.id.clv_illness_list, "field 'clvIllnessList'", CommonListView.class);
    // The field tvDoctorGuidance is bound to the iv_doctor_guidance view, and the cast requires
    // that view to be an ImageView.
    target.tvDoctorGuidance = Utils.findRequiredViewAsType(source, R.id.iv_doctor_guidance, "field 'tvDoctorGuidance'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvInformationAll = null;
    target.clvInfomationList = null;
    target.clvIllnessList = null;
    target.tvDoctorGuidance = null;

    tvInformationAllView.setOnClickListener(null);
    tvInformationAllView = null;
  }
}
