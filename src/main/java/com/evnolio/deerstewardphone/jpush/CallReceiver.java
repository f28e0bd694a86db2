/*
 * Forwards outgoing-call broadcasts to a listener. start registers this receiver at runtime for
 * NEW_OUTGOING_CALL on the given context. Each broadcast hands its result data to the listener,
 * and stop unregisters the receiver from the same context.
 */
package com.evnolio.deerstewardphone.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class CallReceiver extends BroadcastReceiver {

    private CallInterface listener;
    private Context context;

    public void start(Context context, CallInterface listener) {
        this.context = context;
        this.listener = listener;
        IntentFilter intentFilter = new IntentFilter("android.intent.action.NEW_OUTGOING_CALL");
        context.registerReceiver(this, intentFilter);
    }

    /**
     * Calling stop before start or twice throws inside the try, which only prints the stack trace.
     */
    public void stop() {
        try {
            context.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // For this broadcast the result data holds the number being dialled; it is passed on even
        // if null.
        String phoneNumber = getResultData();
        if (listener != null) {
            listener.CallListener(phoneNumber);
        }
    }


    public interface CallInterface {
        void CallListener(String phoneNumber);
    }
}
