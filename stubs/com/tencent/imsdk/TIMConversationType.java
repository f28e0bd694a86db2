// Stand-in for Tencent IM SDK 4.x's TIMConversationType (SDK not runnable on the JVM). The stand-in server
// carries one-to-one (C2C) conversations.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}
