// Stand-in for Tencent TRTC's TRTCStatistics (SDK ships native code): only the type, the stand-in never reports statistics.
package com.tencent.trtc;

public class TRTCStatistics {
}
