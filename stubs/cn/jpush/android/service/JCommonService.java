// Stand-in for JPush's JCommonService (JPush for Android not served): the SDK's long-lived service that apps
// subclass and declare; the stand-in has no push connection, so it binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
