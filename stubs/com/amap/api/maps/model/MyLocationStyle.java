// Stand-in for AMap 3D map SDK's MyLocationStyle (native SDK, not served): how often the map asks for the
// device position.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval = 1000;

    /** Milliseconds between position updates. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
