// Stand-in for Tencent IM SDK 4.x's TIMElemType (SDK not runnable on the JVM): the kinds of message element
// the app builds.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid,
    Text,
    Image,
    Sound,
    Custom,
    Face
}
