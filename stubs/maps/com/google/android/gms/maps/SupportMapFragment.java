/*
 * Stand-in for the Google Maps library's SupportMapFragment (com.google.android.gms.maps), which is
 * not served in a version with getMap(): no map is drawn; the view plainly lists the markers and
 * the camera that its GoogleMap holds.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public GoogleMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setPadding(16, 16, 16, 16);
        view.setBackgroundColor(0xffdde8dd);
        view.setTextColor(0xff000000);
        map.setView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        map.setView(null);
        super.onDestroyView();
    }
}
