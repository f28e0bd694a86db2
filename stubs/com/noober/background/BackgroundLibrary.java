/*
 * Stand-in for noober BackgroundLibrary (library not served): inject() takes the activity's
 * inflater factory, lets AppCompat create the views as usual, and gives a view whose layout sets
 * app:bl_solid_color / bl_corners_radius / bl_stroke_color / bl_stroke_width a background built by
 * DrawableCreator (only when the app's resources declare those attributes).
 */
package com.noober.background;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.noober.background.drawable.DrawableCreator;

public class BackgroundLibrary {

    public static void inject(Context context) {
        LayoutInflater inflater = context instanceof Activity ? ((Activity) context).getLayoutInflater() : LayoutInflater.from(context);
        if (inflater.getFactory2() != null) return;
        final AppCompatDelegate delegate = context instanceof AppCompatActivity ? ((AppCompatActivity) context).getDelegate() : null;
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context ctx, AttributeSet attrs) {
                View view = delegate == null ? null : delegate.createView(parent, name, ctx, attrs);
                if (view == null) view = createPlain(name, ctx, attrs);
                if (view != null) applyBackground(view, ctx, attrs);
                return view;
            }

            @Override
            public View onCreateView(String name, Context ctx, AttributeSet attrs) {
                return onCreateView(null, name, ctx, attrs);
            }
        });
    }

    /** Creates a view the way LayoutInflater would, so the background can still be applied. */
    private static View createPlain(String name, Context ctx, AttributeSet attrs) {
        if (!hasBlAttributes(ctx, attrs)) return null; // let the inflater make it as usual
        try {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            if (name.indexOf('.') >= 0) return inflater.createView(name, null, attrs);
            String prefix = "View".equals(name) || "ViewStub".equals(name) ? "android.view." : "android.widget.";
            return inflater.createView(name, prefix, attrs);
        } catch (ClassNotFoundException | InflateException e) {
            return null;
        }
    }

    /**
     * Only these four attributes are read; the library's other bl_ attributes, such as gradients,
     * pressed or checked states and ripple, are ignored here.
     */
    private static final String[] NAMES = {"bl_solid_color", "bl_corners_radius", "bl_stroke_color", "bl_stroke_width"};

    private static int[] attrIds(Context ctx) {
        int[] ids = new int[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            ids[i] = ctx.getResources().getIdentifier(NAMES[i], "attr", ctx.getPackageName());
        }
        return ids;
    }

    private static boolean hasBlAttributes(Context ctx, AttributeSet attrs) {
        for (int id : attrIds(ctx)) if (id == 0) return false;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).startsWith("bl_")) return true;
        }
        return false;
    }

    private static void applyBackground(View view, Context ctx, AttributeSet attrs) {
        if (!hasBlAttributes(ctx, attrs)) return;
        int[] ids = attrIds(ctx);
        // obtainStyledAttributes wants the ids sorted; remember where each name went.
        Integer[] order = {0, 1, 2, 3};
        java.util.Arrays.sort(order, (a, b) -> Integer.compare(ids[a], ids[b]));
        int[] sorted = new int[ids.length];
        int[] index = new int[ids.length];
        for (int i = 0; i < order.length; i++) {
            sorted[i] = ids[order[i]];
            index[order[i]] = i;
        }
        TypedArray a = ctx.obtainStyledAttributes(attrs, sorted);
        try {
            DrawableCreator.Builder builder = new DrawableCreator.Builder();
            if (a.hasValue(index[0])) builder.setSolidColor(a.getColor(index[0], 0));
            if (a.hasValue(index[1])) builder.setCornersRadius(a.getDimension(index[1], 0));
            if (a.hasValue(index[2])) builder.setStrokeColor(a.getColor(index[2], 0));
            if (a.hasValue(index[3])) builder.setStrokeWidth(a.getDimension(index[3], 0));
            // Any bl_ attribute at all leads here, so a view that sets only attributes this stub
            // does not read still loses its background to an empty, transparent rectangle.
            view.setBackground(builder.build());
        } finally {
            a.recycle();
        }
    }
}
