// Stand-in for Google Maps' CameraPosition (Google Play services is not available here): where the
// map's camera points (null before it is first moved) and its zoom level.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
