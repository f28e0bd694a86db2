/*
 * Connects MyInfoActivity to its layout. The constructor looks up seven views by id under the
 * given root and stores them in the activity's fields. It attaches a debouncing listener that
 * forwards clicks to onViewClicked on four targets: the photo row, the avatar image, the nickname
 * row and the address row. The address row gets a listener but no field. unbind clears the fields,
 * removes the listeners and fails if called a second time.
 */
package com.evnolio.deerstewardphone.my.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.deerstewardphone.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * Each of these four views is kept only so that unbind can remove its click listener.
   */
  private View stvPhotoView;

  private View rivPhotoView;

  private View stvNiceView;

  private View llAddressView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, quoting the description, if an id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.stv_photo, "field 'stvPhoto' and method 'onViewClicked'");
    target.stvPhoto = Utils.castView(view, R.id.stv_photo, "field 'stvPhoto'", SuperTextView.class);
    stvPhotoView = view;
    // The debouncing listener suppresses a second click that arrives right after one it has just
    // handled, so a double tap does not start two edits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_photo, "field 'rivPhoto' and method 'onViewClicked'");
    target.rivPhoto = Utils.castView(view, R.id.riv_photo, "field 'rivPhoto'", RadiusImageView.class);
    rivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are found and cast in one step.
    target.stvName = Utils.findRequiredViewAsType(source, R.id.stv_name, "field 'stvName'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_nice, "field 'stvNice' and method 'onViewClicked'");
    target.stvNice = Utils.castView(view, R.id.stv_nice, "field 'stvNice'", SuperTextView.class);
    stvNiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvPhone = Utils.findRequiredViewAsType(source, R.id.stv_phone, "field 'stvPhone'", SuperTextView.class);
    target.stvIdcard = Utils.findRequiredViewAsType(source, R.id.stv_idcard, "field 'stvIdcard'", SuperTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Only the listener is attached here, because the activity declares no field for the address
    // row.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvPhoto = null;
    target.rivPhoto = null;
    target.stvName = null;
    target.stvNice = null;
    target.stvPhone = null;
    target.stvIdcard = null;
    target.tvAddress = null;

    // Removing the listeners means the views no longer reach the activity through them.
    stvPhotoView.setOnClickListener(null);
    stvPhotoView = null;
    rivPhotoView.setOnClickListener(null);
    rivPhotoView = null;
    stvNiceView.setOnClickListener(null);
    stvNiceView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
