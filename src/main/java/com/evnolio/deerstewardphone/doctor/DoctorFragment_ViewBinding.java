/*
 * Binds the views of a DoctorFragment layout into the fragment's fields and sends clicks on the
 * call, chat and video text views to one onViewClicked handler. The constructor looks up each view
 * in the given source view. unbind later clears those fields and detaches the listeners. unbind
 * must run once after construction: a second call finds target null and throws.
 */
package com.evnolio.deerstewardphone.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.evnolio.deerstewardphone.R;

public class DoctorFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields. unbind sets it to null to mark the bindings as
   * cleared.
   */
  private DoctorFragment target;

  /**
   * The three view fields keep the clickable views so that unbind can still remove their listeners
   * after it has nulled the fragment's fields.
   */
  private View view7f0904bd;

  private View view7f09051b;

  private View view7f09060b;

  public DoctorFragment_ViewBinding(final DoctorFragment target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing from source, so the layout must contain every id
    // bound here. The string names the field in that failure message.
    target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.rivPhoto = Utils.findRequiredViewAsType(source, R.id.riv_photo, "field 'rivPhoto'", RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWorkLong = Utils.findRequiredViewAsType(source, R.id.tv_work_long, "field 'tvWorkLong'", TextView.class);
    target.tvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'tvGoodAt'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // has the expected type.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    view7f0904bd = view;
    // DebouncingOnClickListener passes clicks on to doClick but ignores taps that follow too
    // quickly after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click views share this handler, so onViewClicked must tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_im, "field 'tvIm' and method 'onViewClicked'");
    target.tvIm = Utils.castView(view, R.id.tv_im, "field 'tvIm'", TextView.class);
    view7f09051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view7f09060b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vIMNew = Utils.findRequiredView(source, R.id.v_im_new, "field 'vIMNew'");
    target.rlIm = Utils.findRequiredView(source, R.id.rl_im, "field 'rlIm'");
  }

  @Override
  public void unbind() {
    DoctorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the guard above.
    this.target = null;

    target.llEmpty = null;
    target.llContent = null;
    target.rivPhoto = null;
    target.tvName = null;
    target.tvWorkLong = null;
    target.tvGoodAt = null;
    target.tvIntroduce = null;
    target.tvCall = null;
    target.tvIm = null;
    target.tvVideo = null;
    target.vIMNew = null;
    target.rlIm = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the old target.
    view7f0904bd.setOnClickListener(null);
    view7f0904bd = null;
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
    view7f09060b.setOnClickListener(null);
    view7f09060b = null;
  }
}
