// Stand-in for Google Maps' OnMapReadyCallback (Google Play services is not available here): told
// when a SupportMapFragment's GoogleMap can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
