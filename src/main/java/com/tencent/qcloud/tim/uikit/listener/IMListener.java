/*
 * Callback contract with a single method, callVideo, taking an int item.
 */
package com.tencent.qcloud.tim.uikit.listener;

public interface IMListener {

    void callVideo(int item);
}
