// Stand-in for AMap 3D map SDK's Marker (native SDK, not served): a marker placed on the map, holding its options.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
