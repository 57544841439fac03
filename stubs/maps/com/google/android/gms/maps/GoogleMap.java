/*
 * Stand-in for the Google Maps library's GoogleMap (com.google.android.gms.maps): it keeps the
 * markers and the camera, and lists them as text on its fragment's view.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final List<Marker> markers = new ArrayList<Marker>();
    private LatLng cameraTarget;
    private float cameraZoom;
    private TextView view;

    GoogleMap() {
    }

    void setView(TextView view) {
        this.view = view;
        show();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        show();
        return marker;
    }

    public void clear() {
        markers.clear();
        show();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) cameraTarget = update.target;
        cameraZoom = update.zoom;
        show();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Ignores durationMs and calls onFinish at once, unlike the Maps library, which animates over
     * that time and calls onFinish when the animation ends.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    private void show() {
        if (view == null) return;
        StringBuilder text = new StringBuilder();
        for (Marker marker : markers) {
            text.append("● ").append(marker.getTitle()).append(" ").append(marker.getPosition()).append('\n');
        }
        text.append("카메라 ").append(cameraTarget).append(" zoom ").append(cameraZoom);
        view.setText(text);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
