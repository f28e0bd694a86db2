// Stand-in for versionchecklib's ForceUpdateListener (library not served): set for a forced update; told when the user
// declines it.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
