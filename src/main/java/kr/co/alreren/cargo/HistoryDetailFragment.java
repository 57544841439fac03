/*
 * Shows the detail of one cargo transport record: a form of text fields plus two maps, one for the
 * start position and one for the end position. onCreateView inflates the layout, resolves the two
 * child map fragments, shows a progress spinner and starts HistoryDetailTask. That task fetches
 * the record as JSON on a background thread and writes each field into the host activity's
 * document preferences. On the UI thread it reads them back into the text views and places one
 * marker on each map. The preferences are the only channel between the two threads.
 * showProgress(false) then reveals the form and re-enables back navigation through the activity's
 * state preferences.
 */
package kr.co.alreren.cargo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import kr.co.alreren.cargo.common.Network.Http;
import kr.co.alreren.cargo.common.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by an activity that implements OnFragmentInteractionListener, or onAttach throws.
 * The task code also casts the host to MainActivity, so in practice the host must be both.
 */
public class HistoryDetailFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * The spinner view and the form view; showProgress cross-fades between them, so both must be
     * assigned before it is first called.
     */
    private View mProgressView;
    private View mFormView;
    /**
     * Map handles taken from child SupportMapFragments in the layout. They stay null until a
     * lookup succeeds and are reset to null in onDestroyView, so the next view creation looks them
     * up again.
     */
    private GoogleMap mStartMap;
    private GoogleMap mEndMap;

    /**
     * Coordinates of the two markers as boxed Doubles; they are reset to 0.0 at creation and
     * overwritten from preferences just before the markers are drawn.
     */
    private Double start_latitude;
    private Double start_longitude;
    private Double end_latitude;
    private Double end_longitude;

    /**
     * Packs both strings into the argument bundle, so they survive the framework re-creating the
     * fragment, which uses the empty constructor below.
     */
    public static HistoryDetailFragment newInstance(String param1, String param2) {
        HistoryDetailFragment fragment = new HistoryDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-instantiate them;
     * state travels only through the argument bundle.
     */
    public HistoryDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance; the string fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        start_latitude = 0.0;
        start_longitude = 0.0;
        end_latitude = 0.0;
        end_longitude = 0.0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_history_detail, container, false);

        // One catch covers the whole setup, so any failure is only printed and the inflated view
        // is still returned, possibly with no spinner and no task started.
        try {
            getActivity().setTitle("화물운송 이력조회");

            start_latitude = 0.0;
            start_longitude = 0.0;
            end_latitude = 0.0;
            end_longitude = 0.0;
            // Any failure here leaves a map handle null; onViewCreated tries the same lookup again
            // once the view exists.
            setUpMapIfNeeded();

            mFormView = v.findViewById(R.id.history_form);
            mProgressView = v.findViewById(R.id.history_progress);
            // mFormView and mProgressView are assigned just above because showProgress
            // dereferences both; calling it earlier would throw inside its own catch and skip the
            // fade.
            showProgress(true);
            // Passes the freshly inflated view because the task finds its text views on it; the
            // cast to MainActivity throws for any other host, and that is caught below, leaving
            // the spinner showing.
            new HistoryDetailTask("documentInfo", (MainActivity)getActivity(), v).execute((Void) null);
        } catch(Exception ex){
            ex.printStackTrace();
        }
        return v;
    }

    /**
     * Looks up only the maps that are still null, so repeated calls are cheap and keep existing
     * handles; a missing child fragment throws and is printed, leaving that handle null.
     */
    public void setUpMapIfNeeded() {
        try {
            if (mStartMap == null) {
                mStartMap = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.history_start_location_map)).getMap();
            }
            if (mEndMap == null) {
                mEndMap = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.history_end_location_map)).getMap();
            }
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Stores the given location as the start coordinates and then draws exactly as the no-argument
     * overload does.
     */
    private void drawMarkerStartPoint(Location location) {
        // 위도, 경도(LatLng) 좌표로 GoogleMap 객체에 마커를 추가함.
        LatLng cur_position = new LatLng(location.getLatitude(), location.getLongitude());
        start_latitude = location.getLatitude();
        start_longitude = location.getLongitude();
        try {
            // Clearing first keeps at most one marker on the map, so redrawing replaces the old
            // start marker instead of adding to it.
            mStartMap.clear();
            mStartMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cur_position, 14));
            // The camera jumps to the point at zoom 14, then animates to zoom 14 over 2000
            // milliseconds with no completion callback.
            mStartMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);
            // The snippet joins the values with no separator, for example latitude 37.5 and
            // longitude 127.0 give "Lat:37.5Lng:127.0".
            mStartMap.addMarker(new MarkerOptions()
                            .position(cur_position)
                            .snippet("Lat:" + location.getLatitude() + "Lng:" + location.getLongitude())
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                            .title("출발위치")
            );
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Draws from the start fields, so callers must set start_latitude and start_longitude first,
     * as onPostExecute does. If mStartMap is still null, the NullPointerException is caught and no
     * marker appears.
     */
    private void drawMarkerStartPoint() {
        // With the 0.0 fallback from missing GPS data, the marker and camera land on latitude 0,
        // longitude 0.
        LatLng cur_position = new LatLng(start_latitude, start_longitude);
        try {
            mStartMap.clear();
            mStartMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cur_position, 14));
            mStartMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);
            mStartMap.addMarker(new MarkerOptions()
                            .position(cur_position)
                            .snippet("Lat:" + start_latitude + "Lng:" + start_longitude)
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                            .title("출발위치")
            );
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Mirror of the start variant: stores the location as the end coordinates, then clears mEndMap
     * and places a single end marker.
     */
    private void drawMarkerEndPoint(Location location) {
        // 위도, 경도(LatLng) 좌표로 GoogleMap 객체에 마커를 추가함.
        LatLng cur_position = new LatLng(location.getLatitude(), location.getLongitude());
        end_latitude = location.getLatitude();
        end_longitude = location.getLongitude();
        try {
            mEndMap.clear();
            mEndMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cur_position, 14));
            mEndMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);
            mEndMap.addMarker(new MarkerOptions()
                            .position(cur_position)
                            .snippet("Lat:" + location.getLatitude() + "Lng:" + location.getLongitude())
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                            .title("도착위치")
            );
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Draws from end_latitude and end_longitude, which must already be set; a null mEndMap is
     * caught and leaves the map without a marker.
     */
    private void drawMarkerEndPoint() {
        // 위도, 경도(LatLng) 좌표로 GoogleMap 객체에 마커를 추가함.
        LatLng cur_position = new LatLng(end_latitude, end_longitude);
        try {
            mEndMap.clear();
            mEndMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cur_position, 14));
            mEndMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);
            mEndMap.addMarker(new MarkerOptions()
                            .position(cur_position)
                            .snippet("Lat:" + end_latitude + "Lng:" + end_longitude)
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                            .title("도착위치")
            );
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Second chance to resolve the map handles, now that the child fragments from the layout
     * exist; handles already found are kept.
     */
    public void onViewCreated(View v, Bundle savedInstanceState){
        System.out.println("onViewCreated");
        super.onViewCreated(v, savedInstanceState);
        try {
            if (mStartMap == null) {
                mStartMap = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.history_start_location_map)).getMap();
            }
            if (mEndMap == null) {
                mEndMap = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.history_end_location_map)).getMap();
            }
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Removes both child map fragments and drops the handles so a later onCreateView resolves
     * fresh maps. commitAllowingStateLoss lets the removal go through even after instance state
     * has been saved, where a plain commit would throw.
     */
    public void onDestroyView(){
        try {
            System.out.println("onDestroyView");
            super.onDestroyView();
            if (mStartMap != null) {
                // Removal happens only for a map that was actually resolved, so a failed lookup
                // leaves its child fragment in place.
                getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentById(R.id.history_start_location_map)).commitAllowingStateLoss();
                mStartMap = null;
            }
            if (mEndMap != null) {
                getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentById(R.id.history_end_location_map)).commitAllowingStateLoss();
                mEndMap = null;
            }
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Forwards the URI only while a listener is attached; between onDetach and the next onAttach
     * the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        try {
            if (mListener != null) {
                mListener.onFragmentInteraction(uri);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host itself becomes the listener; any other host fails fast with a RuntimeException
        // during attach.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so onButtonPressed cannot reach a detached activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Cross-fades between form and spinner over the platform's short animation time. Visibility is
     * set at once and set again when each fade ends; each call installs a new listener that
     * captures the current show value. Hiding the spinner also stores bBackpressAble true in the
     * activity's state preferences.
     */
    private void showProgress(final boolean show) {
        try {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Because visibility flips immediately, a hidden view vanishes at once rather than
            // fading out; the alpha animation only affects the view being shown.
            mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            mFormView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

            // 뒤로가기 허용
            if(!show) {
                ((MainActivity)getActivity()).getStatePreferences().edit().putBoolean("bBackpressAble", true).commit();
            }
        } catch(Exception ex){
            // Any failure, such as a null view field or a host that is not a MainActivity, is
            // printed and the rest of the toggle is skipped.
            ex.printStackTrace();
        }
    }

    /**
     * Runs one request on a background thread. The document preferences carry the results to
     * onPostExecute: doInBackground writes every field there, and the UI thread reads them back.
     * Only the "documentInfo" task kind does any work; any other kind returns true with nothing
     * stored.
     */
    public class HistoryDetailTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Task kind, the activity whose preferences hold the results, and the root view whose text
         * views onPostExecute fills.
         */
        private String mTaskDiv;
        private MainActivity mMainActivity;
        private View mView;

        HistoryDetailTask(String mTaskDiv, MainActivity mMainActivity, View mView) {
            this.mTaskDiv = mTaskDiv;
            this.mMainActivity = mMainActivity;
            this.mView = mView;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Http http = new Http();

                if (mTaskDiv.equals("documentInfo")) {
                    // The record id comes from the documentId preference, 0 when never stored, and
                    // is appended to the base path for a GET request.
                    JSONObject obj = http.getJsonObjectUsingRestApi(
                            "http://cargo-api.example/" +
                                    "cargocontent/document/" +
                                    mMainActivity.getDocumentPreferences().getInt("documentId", 0),
                            "GET"
                    );

                    // Every field is committed separately and synchronously. A missing key throws
                    // JSONException midway, and the fields already committed stay in preferences
                    // while the task reports failure.
                    mMainActivity.getDocumentPreferences().edit().putInt("documentId", obj.getInt("documentId")).commit();
                    mMainActivity.getDocumentPreferences().edit().putString("driverName", obj.getJSONObject("driver").getString("name")).commit();
                    mMainActivity.getDocumentPreferences().edit().putString("carNo", obj.getJSONObject("driver").getString("carNo")).commit();
                    mMainActivity.getDocumentPreferences().edit().putString("companyName", obj.getJSONObject("companyId").getString("name")).commit();
                    mMainActivity.getDocumentPreferences().edit().putString("companyBizNo", obj.getJSONObject("companyId").getString("bizNo")).commit();
                    mMainActivity.getDocumentPreferences().edit().putString("startPointName", obj.getJSONObject("startPoint").getString("name")).commit();
                    mMainActivity.getDocumentPreferences().edit().putString("endPointName", obj.getJSONObject("endPoint").getString("name")).commit();
                    // Builds the stop list from midPoint0 through midPoint9, skipping null
                    // entries. With "A" in midPoint0, "B" in midPoint1 and the rest null, the
                    // result is "A\n- B". With midPoint0 null and midPoint1 "B", the placeholder
                    // stays first: placeholder + "\n- B".
                    String sMidPoint = "없음";
                    if (!obj.isNull("midPoint0")) {
                        sMidPoint = obj.getJSONObject("midPoint0").getString("name");
                    }
                    if (!obj.isNull("midPoint1")) {
                        sMidPoint = sMidPoint + "\n- " + obj.getJSONObject("midPoint1").getString("name");
                    }
                    if (!obj.isNull("midPoint2")) {
                        sMidPoint = sMidPoint + "\n- " + obj.getJSONObject("midPoint2").getString("name");
                    }
                    if (!obj.isNull("midPoint3")) {
                        sMidPoint = sMidPoint + "\n- " + obj.getJSONObject("midPoint3").getString("name");
                    }
                    if (!obj.isNull("midPoint4")) {
                        sMidPoint = sMidPoint + "\n- " + obj.getJSONObject("midPoint4").getString("name");
                    }
                    if (!obj.isNull("midPoint5")) {
                        sMidPoint = sMidPoint + "\n- " + obj.getJSONObject("midPoint5").getString("name");
                    }
                    if (!obj.isNull("midPoint6")) {
                        sMidPoint = sMidPoint + "\n- " + obj.getJSONObject("midPoint6").getString("name");
                    }
                    if (!obj.isNull("midPoint7")) {
                        sMidPoint = sMidPoint + "\n- " + obj.getJSONObject("midPoint7").getString("name");
                    }
                    if (!obj.isNull("midPoint8")) {
                        sMidPoint = sMidPoint + "\n- " + obj.getJSONObject("midPoint8").getString("name");
                    }
                    if (!obj.isNull("midPoint9")) {
                        sMidPoint = sMidPoint + "\n- " + obj.getJSONObject("midPoint9").getString("name");
                    }
                    mMainActivity.getDocumentPreferences().edit().putString("midPointName", sMidPoint).commit();
                    // A JSON null read with getString comes back as the text "null" and is stored
                    // as an empty string; a missing key throws and ends the task with false.
                    mMainActivity.getDocumentPreferences().edit().putString("driverCarMaxWeight", obj.getString("driverCarMaxWeight").equals("null") ? "" : obj.getString("driverCarMaxWeight")).commit();

                    // Zero is stored as a fixed label instead of an amount; any other value is
                    // turned into its decimal string and formatted by Util.Comma_won.
                    if (obj.getInt("amt") == 0) {
                        mMainActivity.getDocumentPreferences().edit().putString("amt", "월대").commit();
                    } else {
                        mMainActivity.getDocumentPreferences().edit().putString("amt", Util.Comma_won(Integer.toString(obj.getInt("amt")))).commit();
                    }
                    mMainActivity.getDocumentPreferences().edit().putString("startTime", obj.getString("startTime")).commit();

                    // The GPS text is split on commas. "37.5,127.0" gives latitude "37.5" and
                    // longitude "127.0", while "37.5" alone gives longitude "0.0". An empty string
                    // gives an empty latitude, which onPostExecute later replaces with "0.0".
                    if (obj.getString("startGps") == null || "null".equals(obj.getString("startGps"))) {
                        mMainActivity.getDocumentPreferences().edit().putString("startGpsLatitude", "0.0").commit();
                        mMainActivity.getDocumentPreferences().edit().putString("startGpsLongitude", "0.0").commit();
                    } else {
                        mMainActivity.getDocumentPreferences().edit().putString("startGpsLatitude", obj.getString("startGps").split(",").length >= 1 ? obj.getString("startGps").split(",")[0] : "0.0").commit();
                        mMainActivity.getDocumentPreferences().edit().putString("startGpsLongitude", obj.getString("startGps").split(",").length >= 2 ? obj.getString("startGps").split(",")[1] : "0.0").commit();
                    }
                    // The end time goes through Util.nullToEmptyString, unlike the start time,
                    // which is stored as read.
                    mMainActivity.getDocumentPreferences().edit().putString("endTime", Util.nullToEmptyString(obj.getString("endTime"))).commit();

                    // Same parsing as the start GPS: a "null" text stores 0.0 for both parts, and
                    // a missing second part falls back to "0.0".
                    if (obj.getString("endGps") == null || "null".equals(obj.getString("endGps"))) {
                        mMainActivity.getDocumentPreferences().edit().putString("endGpsLatitude", "0.0").commit();
                        mMainActivity.getDocumentPreferences().edit().putString("endGpsLongitude", "0.0").commit();
                    } else {
                        mMainActivity.getDocumentPreferences().edit().putString("endGpsLatitude", obj.getString("endGps").split(",").length >= 1 ? obj.getString("endGps").split(",")[0] : "0.0").commit();
                        mMainActivity.getDocumentPreferences().edit().putString("endGpsLongitude", obj.getString("endGps").split(",").length >= 2 ? obj.getString("endGps").split(",")[1] : "0.0").commit();

                    }
                    mMainActivity.getDocumentPreferences().edit().putString("state", obj.getString("state")).commit();
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
                return false;
            } catch (Exception ex){
                ex.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // UI 출력
            try {
                // On failure the text views and maps keep their layout defaults; only the spinner
                // is hidden.
                if (success) {
                    if (mTaskDiv.equals("documentInfo")) {
                        ((TextView) mView.findViewById(R.id.history_driverNameValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("driverName", ""));
                        ((TextView) mView.findViewById(R.id.history_carNoValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("carNo", ""));
                        ((TextView) mView.findViewById(R.id.history_companyValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("companyName", "") + "\n" + ((MainActivity) getActivity()).getDocumentPreferences().getString("companyBizNo", ""));

                        ((TextView) mView.findViewById(R.id.history_carMaxWeightValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("driverCarMaxWeight", ""));
                        ((TextView) mView.findViewById(R.id.history_currentMaxWeightValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("driverCarMaxWeight", ""));
                        ((TextView) mView.findViewById(R.id.history_cargoDivValue)).setText("자동차부품");

                        ((TextView) mView.findViewById(R.id.history_startPointValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("startPointName", ""));
                        ((TextView) mView.findViewById(R.id.history_endPointValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("endPointName", ""));
                        ((TextView) mView.findViewById(R.id.history_midPointValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("midPointName", ""));
                        ((TextView) mView.findViewById(R.id.history_amtValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("amt", "0") + "");

                        ((TextView) mView.findViewById(R.id.history_startTimeValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("startTime", ""));
                        ((TextView) mView.findViewById(R.id.history_endTimeValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("endTime", ""));
                        ((TextView) mView.findViewById(R.id.history_stateValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("state", ""));

                        // The form is hidden here, and the showProgress(false) call at the end
                        // makes it visible again with a fade-in.
                        mFormView.setVisibility(View.GONE);

                        // 빈 좌표는 0.0으로 보정
                        if(mMainActivity.getDocumentPreferences().getString("startGpsLatitude","0") == null || mMainActivity.getDocumentPreferences().getString("startGpsLatitude","0").equals("")){
                            // An empty stored part, as from a GPS text like ",127.0", becomes
                            // "0.0" so the Double.valueOf call below does not throw
                            // NumberFormatException.
                            mMainActivity.getDocumentPreferences().edit().putString("startGpsLatitude", "0.0").commit();
                        }
                        if(mMainActivity.getDocumentPreferences().getString("startGpsLongitude","0") == null || mMainActivity.getDocumentPreferences().getString("startGpsLongitude","0").equals("")){
                            mMainActivity.getDocumentPreferences().edit().putString("startGpsLongitude", "0.0").commit();
                        }
                        if(mMainActivity.getDocumentPreferences().getString("endGpsLatitude","0") == null || mMainActivity.getDocumentPreferences().getString("endGpsLatitude","0").equals("")){
                            mMainActivity.getDocumentPreferences().edit().putString("endGpsLatitude", "0.0").commit();
                        }
                        if(mMainActivity.getDocumentPreferences().getString("endGpsLongitude","0") == null || mMainActivity.getDocumentPreferences().getString("endGpsLongitude","0").equals("")){
                            mMainActivity.getDocumentPreferences().edit().putString("endGpsLongitude", "0.0").commit();
                        }

                        // Debug output to standard out of the four coordinate strings about to be
                        // parsed.
                        System.out.println("startGps;" + mMainActivity.getDocumentPreferences().getString("startGpsLatitude","0"));
                        System.out.println("startGps;" + mMainActivity.getDocumentPreferences().getString("startGpsLongitude","0"));
                        System.out.println("endGps;" + mMainActivity.getDocumentPreferences().getString("endGpsLatitude","0"));
                        System.out.println("endGps;" + mMainActivity.getDocumentPreferences().getString("endGpsLongitude","0"));

                        // A non-numeric stored value throws NumberFormatException here. It is
                        // caught below, and that jump also skips showProgress(false), so the
                        // spinner stays up.
                        start_latitude = Double.valueOf(mMainActivity.getDocumentPreferences().getString("startGpsLatitude","0"));
                        start_longitude = Double.valueOf(mMainActivity.getDocumentPreferences().getString("startGpsLongitude","0"));
                        // The start marker is drawn before the end coordinates are parsed, so a
                        // bad end value still leaves the start marker on its map.
                        drawMarkerStartPoint();
                        end_latitude = Double.valueOf(mMainActivity.getDocumentPreferences().getString("endGpsLatitude","0"));
                        end_longitude = Double.valueOf(mMainActivity.getDocumentPreferences().getString("endGpsLongitude","0"));

                        drawMarkerEndPoint();
                    }
                }
                // Reached on both the success and failure paths, but not when an exception is
                // thrown earlier in this block.
                showProgress(false);
            } catch(Exception ex){
                ex.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            showProgress(false);
        }
    }
}
