/*
 * Stand-in for the Google Maps library's BitmapDescriptor (com.google.android.gms.maps.model):
 * a marker's colour, as a hue.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
