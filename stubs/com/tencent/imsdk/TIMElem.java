// Stand-in for Tencent IM SDK 4.x's TIMElem (SDK not runnable on the JVM): one part of a message.
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
