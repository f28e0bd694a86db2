/*
 * Connects SelectIllnessActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. For the five no/yes/time option groups and
 * the confirm button, it also installs a debouncing listener that forwards the tapped view to the
 * activity's onViewClicked. Each of those sixteen clickable views is kept in a field here so that
 * unbind can later detach its listener. The constructor has to run before unbind, and unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.evnolio.deerstewardphone.my.recond.illness;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

/**
 * Implements Unbinder so the owner can release every bound view reference and every listener
 * installed here through a single unbind call.
 */
public class SelectIllnessActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private SelectIllnessActivity target;

    /**
     * Views that received a click listener, kept only so unbind can remove it. There is one per
     * option view and one for the confirm button, and none for the titles, the back icon or the
     * text input.
     */
    private View pressureNoClickView;
    private View pressureYesClickView;
    private View pressureTimeClickView;
    private View sugarNoClickView;
    private View sugarYesClickView;
    private View sugarTimeClickView;
    private View heartNoClickView;
    private View heartYesClickView;
    private View heartTimeClickView;
    private View fatNoClickView;
    private View fatYesClickView;
    private View fatTimeClickView;
    private View liverNoClickView;
    private View liverYesClickView;
    private View liverTimeClickView;
    private View sureClickView;

    /**
     * Uses the window's decor view as the search root, so the activity must already have its
     * content view set; otherwise the required lookups below fail.
     */
    public SelectIllnessActivity_ViewBinding(SelectIllnessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. Each lookup is required, so a layout that lacks
     * any of these ids, or holds a view of another type under one, makes binding fail with an
     * exception whose message includes the quoted field description.
     */
    public SelectIllnessActivity_ViewBinding(SelectIllnessActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvPressureTitle = Utils.findRequiredViewAsType(source, R.id.tv_pressure_title, "field 'tvPressureTitle'", TextView.class);
        // Reused for each clickable view, because the view is needed twice: once cast into the
        // activity field, and once to attach the listener and be remembered for unbind.
        View view;
        // findRequiredView returns a plain View. The cast happens on the next line so the same
        // untyped reference can also be stored in pressureNoClickView.
        view = Utils.findRequiredView(source, R.id.tv_pressure_no, "field 'tvPressureNo' and method 'onViewClicked'");
        target.tvPressureNo = Utils.castView(view, R.id.tv_pressure_no, "field 'tvPressureNo'", TextView.class);
        pressureNoClickView = view;
        // The debouncing listener drops a click that arrives before clicks are re-enabled on the
        // main thread. That flag is shared by all such listeners, so two fast taps on different
        // options register only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener forwards to the same onViewClicked, so that method has to tell
                // the options apart from the clicked view it receives, for example by its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pressure_yes, "field 'tvPressureYes' and method 'onViewClicked'");
        target.tvPressureYes = Utils.castView(view, R.id.tv_pressure_yes, "field 'tvPressureYes'", TextView.class);
        pressureYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pressure_time, "field 'tvPressureTime' and method 'onViewClicked'");
        target.tvPressureTime = Utils.castView(view, R.id.tv_pressure_time, "field 'tvPressureTime'", TextView.class);
        pressureTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The sugar, heart, fat and liver groups repeat the pressure pattern: a title that is only
        // bound, then no, yes and time views that are bound and made clickable.
        target.tvSugarTitle = Utils.findRequiredViewAsType(source, R.id.tv_sugar_title, "field 'tvSugarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sugar_no, "field 'tvSugarNo' and method 'onViewClicked'");
        target.tvSugarNo = Utils.castView(view, R.id.tv_sugar_no, "field 'tvSugarNo'", TextView.class);
        sugarNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sugar_yes, "field 'tvSugarYes' and method 'onViewClicked'");
        target.tvSugarYes = Utils.castView(view, R.id.tv_sugar_yes, "field 'tvSugarYes'", TextView.class);
        sugarYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sugar_time, "field 'tvSugarTime' and method 'onViewClicked'");
        target.tvSugarTime = Utils.castView(view, R.id.tv_sugar_time, "field 'tvSugarTime'", TextView.class);
        sugarTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvHeartTitle = Utils.findRequiredViewAsType(source, R.id.tv_heart_title, "field 'tvHeartTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_heart_no, "field 'tvHeartNo' and method 'onViewClicked'");
        target.tvHeartNo = Utils.castView(view, R.id.tv_heart_no, "field 'tvHeartNo'", TextView.class);
        heartNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_heart_yes, "field 'tvHeartYes' and method 'onViewClicked'");
        target.tvHeartYes = Utils.castView(view, R.id.tv_heart_yes, "field 'tvHeartYes'", TextView.class);
        heartYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_heart_time, "field 'tvHeartTime' and method 'onViewClicked'");
        target.tvHeartTime = Utils.castView(view, R.id.tv_heart_time, "field 'tvHeartTime'", TextView.class);
        heartTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvFatTitle = Utils.findRequiredViewAsType(source, R.id.tv_fat_title, "field 'tvFatTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fat_no, "field 'tvFatNo' and method 'onViewClicked'");
        target.tvFatNo = Utils.castView(view, R.id.tv_fat_no, "field 'tvFatNo'", TextView.class);
        fatNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fat_yes, "field 'tvFatYes' and method 'onViewClicked'");
        target.tvFatYes = Utils.castView(view, R.id.tv_fat_yes, "field 'tvFatYes'", TextView.class);
        fatYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fat_time, "field 'tvFatTime' and method 'onViewClicked'");
        target.tvFatTime = Utils.castView(view, R.id.tv_fat_time, "field 'tvFatTime'", TextView.class);
        fatTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLiverTitle = Utils.findRequiredViewAsType(source, R.id.tv_liver_title, "field 'tvLiverTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_liver_no, "field 'tvLiverNo' and method 'onViewClicked'");
        target.tvLiverNo = Utils.castView(view, R.id.tv_liver_no, "field 'tvLiverNo'", TextView.class);
        liverNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_liver_yes, "field 'tvLiverYes' and method 'onViewClicked'");
        target.tvLiverYes = Utils.castView(view, R.id.tv_liver_yes, "field 'tvLiverYes'", TextView.class);
        liverYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_liver_time, "field 'tvLiverTime' and method 'onViewClicked'");
        target.tvLiverTime = Utils.castView(view, R.id.tv_liver_time, "field 'tvLiverTime'", TextView.class);
        liverTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvIllnessTitle = Utils.findRequiredViewAsType(source, R.id.tv_illness_title, "field 'tvIllnessTitle'", TextView.class);
        // The free-text title and input are bound without listeners, so typing in etIllness never
        // reaches onViewClicked.
        target.etIllness = Utils.findRequiredViewAsType(source, R.id.et_illness, "field 'etIllness'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rb_sure, "field 'rbSure' and method 'onViewClicked'");
        // The cast succeeds only if the layout declares a RoundButton, or a subclass of it, under
        // rb_sure.
        target.rbSure = Utils.castView(view, R.id.rb_sure, "field 'rbSure'", RoundButton.class);
        sureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears the activity's view fields and detaches every listener the constructor installed; the
     * views must not be used through these fields afterwards.
     */
    @Override
    public void unbind() {
        // A local copy is needed because the field is cleared right away, but the activity is
        // still needed to null its view fields.
        SelectIllnessActivity target = this.target;
        // A null target means unbind has already run, so a second call fails with a clear message
        // instead of dereferencing listener views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so the guard above trips on any later call.
        this.target = null;

        // Nulling these lets the views be collected even while the activity object itself stays
        // referenced.
        target.ivBack = null;
        target.tvPressureTitle = null;
        target.tvPressureNo = null;
        target.tvPressureYes = null;
        target.tvPressureTime = null;
        target.tvSugarTitle = null;
        target.tvSugarNo = null;
        target.tvSugarYes = null;
        target.tvSugarTime = null;
        target.tvHeartTitle = null;
        target.tvHeartNo = null;
        target.tvHeartYes = null;
        target.tvHeartTime = null;
        target.tvFatTitle = null;
        target.tvFatNo = null;
        target.tvFatYes = null;
        target.tvFatTime = null;
        target.tvLiverTitle = null;
        target.tvLiverNo = null;
        target.tvLiverYes = null;
        target.tvLiverTime = null;
        target.tvIllnessTitle = null;
        target.etIllness = null;
        target.rbSure = null;

        // Each listener captures the activity, so removing it breaks the view-to-activity
        // reference. The field is then nulled so this binding stops holding the view.
        pressureNoClickView.setOnClickListener(null);
        pressureNoClickView = null;
        pressureYesClickView.setOnClickListener(null);
        pressureYesClickView = null;
        pressureTimeClickView.setOnClickListener(null);
        pressureTimeClickView = null;
        sugarNoClickView.setOnClickListener(null);
        sugarNoClickView = null;
        sugarYesClickView.setOnClickListener(null);
        sugarYesClickView = null;
        sugarTimeClickView.setOnClickListener(null);
        sugarTimeClickView = null;
        heartNoClickView.setOnClickListener(null);
        heartNoClickView = null;
        heartYesClickView.setOnClickListener(null);
        heartYesClickView = null;
        heartTimeClickView.setOnClickListener(null);
        heartTimeClickView = null;
        fatNoClickView.setOnClickListener(null);
        fatNoClickView = null;
        fatYesClickView.setOnClickListener(null);
        fatYesClickView = null;
        fatTimeClickView.setOnClickListener(null);
        fatTimeClickView = null;
        liverNoClickView.setOnClickListener(null);
        liverNoClickView = null;
        liverYesClickView.setOnClickListener(null);
        liverYesClickView = null;
        liverTimeClickView.setOnClickListener(null);
        liverTimeClickView = null;
        // The confirm button is released last, like the option views. After this the binding holds
        // no views and cannot be reused.
        sureClickView.setOnClickListener(null);
        sureClickView = null;
    }
}
