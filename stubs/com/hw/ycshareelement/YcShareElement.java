/*
 * Stand-in for YcShareElement (library not served): hands on to the platform's content
 * transitions and ActivityOptions scene transitions.
 */
package com.hw.ycshareelement;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Application;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import com.hw.ycshareelement.transition.IShareElements;
import com.hw.ycshareelement.transition.ShareElementInfo;

import java.util.ArrayList;
import java.util.List;

public class YcShareElement {

    /** Every activity created from now on asks for content transitions before its content is set. */
    public static void enableContentTransition(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                activity.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Options for starting the next activity with the given views as shared elements. */
    @SuppressWarnings("unchecked")
    public static Bundle buildOptionsBundle(Activity activity, IShareElements shareElements) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        ShareElementInfo[] infos = shareElements == null ? null : shareElements.getShareElements();
        if (infos != null) {
            for (int i = 0; i < infos.length; i++) {
                View view = infos[i] == null ? null : infos[i].getView();
                if (view == null) continue;
                if (view.getTransitionName() == null) view.setTransitionName("share_element_" + i);
                pairs.add(Pair.create(view, view.getTransitionName()));
            }
        }
        return ActivityOptions.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[0])).toBundle();
    }

    /** Starts this activity's postponed enter transition. */
    public static void startTransition(Activity activity) {
        if (activity != null) activity.startPostponedEnterTransition();
    }
}
