// Stand-in for Tencent IM SDK 4.x's TIMMessageListener (SDK not runnable on the JVM): told of messages that
// reach the logged-in user, on the main thread. The stand-in hands every batch to every listener.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
