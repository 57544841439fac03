/*
 * Shows one cargo document's details and its start and end points on two map panes, and lets the
 * user send a cancel request for that document. onCreateView inflates the layout, looks up both
 * maps, shows the progress view and starts an InfoTask. The task fetches the document whose id is
 * kept in the activity's document preferences, writes each field back into those preferences, and
 * then, on the UI thread, copies them into text views and places one marker per map. The cancel
 * button starts a second InfoTask that sends a PUT for the same id and, on success, asks the
 * activity to switch to its menu. The coordinate fields and the two GoogleMap handles are shared
 * state between the lifecycle methods, the task and the marker helpers.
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
import android.widget.Button;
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
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link CancelDetailFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link CancelDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CancelDetailFragment extends Fragment {
    /**
     * Bundle keys for the two factory arguments; newInstance writes them and onCreate reads them
     * back under the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments bundle in onCreate; they stay null when the fragment was built
     * without arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Set to the host context in onAttach and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Form container and progress indicator from the inflated layout; showProgress swaps their
     * visibility and fades their alpha.
     */
    private View mFormView;
    private View mProgressView;
    private Button mBtnCancel;
    /**
     * Handles taken from the two child SupportMapFragments. They are null until looked up and are
     * reset to null in onDestroyView, so the next view creation looks them up again.
     */
    private GoogleMap mStartMap;
    private GoogleMap mEndMap;
    /**
     * Boxed coordinates that start at 0.0, are overwritten from the stored strings in
     * InfoTask.onPostExecute, and are read by the no-argument marker methods.
     */
    private Double start_latitude, start_longitude;
    private Double end_latitude, end_longitude;

    /**
     * The framework re-creates fragments through this no-argument constructor, which is why values
     * travel in the arguments bundle rather than as constructor parameters.
     */
    public CancelDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CancelDetailFragment.
     */
    public static CancelDetailFragment newInstance(String param1, String param2) {
        CancelDetailFragment fragment = new CancelDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here are kept by the framework across re-creation, so onCreate can read
        // them back later.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was made with the plain constructor; both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // All four coordinates start at 0.0 so that building a LatLng from them never unboxes a
        // null Double.
        start_latitude = 0.0; start_longitude = 0.0;
        end_latitude = 0.0; end_longitude = 0.0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_cancel_detail, container, false);

        // Any failure during setup, including a host that is not a MainActivity, is printed and
        // swallowed, so the inflated view is still returned.
        try {
            getActivity().setTitle("화물 취소");
            // Each new view starts again from 0.0 until the fetched document's coordinates
            // overwrite these fields.
            start_latitude = 0.0; start_longitude = 0.0;
            end_latitude = 0.0; end_longitude = 0.0;
            // onViewCreated repeats the same lookup for any map that is still null after this
            // call.
            setUpMapIfNeeded(); //google map 생성

            // These views must be found before showProgress runs, because it dereferences both of
            // them.
            mFormView = rootView.findViewById(R.id.cancel_form);
            mProgressView = rootView.findViewById(R.id.cancel_progress);
            mBtnCancel = (Button) rootView.findViewById(R.id.btnCancel);

            //진행 다이얼 로그
            showProgress(true);

            //서버로 부터 데이터 받아오기
            InfoTask infoTask = new InfoTask("documentInfo", (MainActivity) getActivity(), rootView);
            // The task gets rootView because it fills text views inside it after the fetch; the
            // host is cast to MainActivity, so the fragment expects that activity class.
            infoTask.execute((Void) null);

            //취소 처리
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    // A new task is built on each click because an AsyncTask instance can run only
                    // once. It gets a null view because the cancel branch of onPostExecute never
                    // touches mView.
                    InfoTask infoTask = new InfoTask("cancelProcessing", (MainActivity) getActivity(), null);
                    infoTask.execute((Void) null);
                }
            });
        }catch (Exception e){
            // The error is only printed; the view returned below may lack the click listener or
            // the running fetch.
            e.printStackTrace();
        }

        return rootView;
    }

    /* google Map 생성 */
    public void setUpMapIfNeeded() {
        // Each map is looked up only while its field is null, so repeated calls keep the existing
        // handles. A missing child fragment makes the chained getMap() call throw, which is only
        // printed and leaves that field null.
        try{
            // Do a null check to confirm that we have not already instantiated the map.
            if (mStartMap == null) {
                // Try to obtain the map from the SupportMapFragment.
                mStartMap = ((SupportMapFragment) this.getChildFragmentManager()
                        .findFragmentById(R.id.cancel_start_location_map)).getMap();
            }
            if (mEndMap == null) {
                // Try to obtain the map from the SupportMapFragment.
                mEndMap = ((SupportMapFragment) this.getChildFragmentManager()
                        .findFragmentById(R.id.cancel_end_location_map)).getMap();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /* Google Map 출발 위치 화면에 표시 */
    private void drawMarkerStartPoint(Location location) {
        // Besides drawing the point, this stores the location's coordinates in the start fields,
        // so the no-argument variant can redraw the same point later.
        try {
            // Example: a location at 37.5, 127.0 gives a marker at that point with the snippet
            // "Lat:37.5Lng:127.0", since no separator is placed between the two parts.
            LatLng gps = new LatLng(location.getLatitude(), location.getLongitude());
            start_latitude = location.getLatitude();
            start_longitude = location.getLongitude();

            // Clears the previous marker
            mStartMap.clear();
            // Moving to the position
            mStartMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gps, 14));
            // Animating the zoom
            mStartMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);
            // Placing a marker on the position
            mStartMap.addMarker(new MarkerOptions()
                    .position(gps)
                    .snippet("Lat:" + location.getLatitude() + "Lng:" + location.getLongitude())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                    .title("출발위치"));
        } catch (Exception e) {
            // If mStartMap is null, the coordinates are already stored when clear() throws; the
            // exception is only printed and no marker is drawn.
            e.printStackTrace();
        }
    }

    /* Google Map 출발 위치 화면에 표시 */
    private void drawMarkerStartPoint() {
        // Draws from the stored start fields instead of a Location. clear() first removes any
        // earlier marker, so the pane shows a single marker. moveCamera jumps straight to zoom 14,
        // then animateCamera runs for 2000 ms toward the same level.
        try {
            // With the fallback values of 0.0, the marker is placed at latitude 0, longitude 0.
            LatLng gps = new LatLng(start_latitude, start_longitude);

            // Clears the previous marker
            mStartMap.clear();
            // Moving to the position
            mStartMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gps, 14));
            // Animating the zoom
            mStartMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);
            // Placing a marker on the position
            mStartMap.addMarker(new MarkerOptions()
                    .position(gps)
                    .snippet("Lat:" + start_latitude + "Lng:" + start_longitude)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                    .title("출발위치"));
        } catch (Exception e) {
            // A null map handle ends up here; the pane keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    /* Google Map 도착 위치 화면에 표시 */
    private void drawMarkerEndPoint(Location location) {
        // Mirror of the start variant for the end map: it stores the location in the end fields,
        // then draws one azure marker at zoom 14.
        try {
            LatLng gps = new LatLng(location.getLatitude(), location.getLongitude());
            end_latitude = location.getLatitude();
            end_longitude = location.getLongitude();

            // Clears the previous marker
            mEndMap.clear();
            // Moving to the position
            mEndMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gps, 14));
            // Animating the zoom
            mEndMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);
            // Placing a marker on the position
            mEndMap.addMarker(new MarkerOptions()
                    .position(gps)
                    .snippet("Lat:" + location.getLatitude() + "Lng:" + location.getLongitude())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                    .title("도착위치"));
        } catch (Exception e) {
            // If mEndMap is null, the end coordinates are already stored when clear() throws.
            e.printStackTrace();
        }
    }

    /* Google Map 도착 위치 화면에 표시 */
    private void drawMarkerEndPoint() {
        // Redraws the end point from end_latitude and end_longitude, with the same camera steps as
        // the start map.
        try {
            // The end fields start at 0.0 and are only replaced in onPostExecute, so before a
            // successful fetch this point is 0, 0.
            LatLng gps = new LatLng(end_latitude, end_longitude);

            // Clears the previous marker
            mEndMap.clear();
            // Moving to the position
            mEndMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gps, 14));
            // Animating the zoom
            mEndMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);
            // Placing a marker on the position
            mEndMap.addMarker(new MarkerOptions()
                    .position(gps)
                    .snippet("Lat:" + end_latitude + "Lng:" + end_longitude)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                    .title("도착위치"));
        } catch (Exception e) {
            // Failures are printed and otherwise ignored, the same as in the other marker methods.
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        System.out.println("onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        // Repeats the lookup from setUpMapIfNeeded for any map still null, giving a handle missed
        // during onCreateView a second chance once the view exists.
        try{
            // Do a null check to confirm that we have not already instantiated the map.
            if (mStartMap == null) {
                mStartMap = ((SupportMapFragment) this.getChildFragmentManager()
                        .findFragmentById(R.id.cancel_start_location_map)).getMap();
            }
            if (mEndMap == null) {
                mEndMap = ((SupportMapFragment) this.getChildFragmentManager()
                        .findFragmentById(R.id.cancel_end_location_map)).getMap();
            }
        }catch (Exception e){
            // A map that is still missing here stays null, and the marker methods then fail inside
            // their own try blocks.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Each resolved map's child fragment is removed and its handle nulled, so a later
        // onCreateView looks the maps up afresh. commitAllowingStateLoss lets the removal go ahead
        // even after state has been saved, though the removal is then not part of that saved
        // state.
        try {
            System.out.println("onDestroyView");

            super.onDestroyView();
            // Only a map that was actually resolved has its fragment removed; an unresolved one is
            // left as it is.
            if (mStartMap != null) {
                getChildFragmentManager().beginTransaction()
                        .remove(this.getChildFragmentManager()
                                .findFragmentById(R.id.cancel_start_location_map)).commitAllowingStateLoss();
                mStartMap = null;
            }
            if (mEndMap != null) {
                getChildFragmentManager().beginTransaction()
                        .remove(this.getChildFragmentManager()
                                .findFragmentById(R.id.cancel_end_location_map)).commitAllowingStateLoss();
                mEndMap = null;
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Forwards the uri to the host only while attached; when the listener is null, the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener interface fails at once with a
        // RuntimeException.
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
        // Dropping the reference stops the fragment from calling into an activity it is no longer
        // attached to.
        mListener = null;
    }

    /**
     * Shows the progress UI and hides the form.
     */
    private void showProgress(final boolean show) {
        // Visibility is set at once and set again in each fade's end listener, so the final state
        // matches show after the alpha animation over the platform's short animation time.
        try {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // show true: the form becomes GONE and fades to 0 while the progress view becomes
            // VISIBLE and fades to 1; show false reverses both.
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
            // Only when the progress view is hidden is bBackpressAble set to true in the
            // activity's state preferences; showing it leaves the flag as it was.
            if (!show) ((MainActivity)getActivity()).getStatePreferences().edit().putBoolean("bBackpressAble", true).commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads the document info from the server or cancels the document.
     */
    public class InfoTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Chooses the branch in both doInBackground and onPostExecute. Only "documentInfo" and
         * "cancelProcessing" are handled; any other value sends no request and is still reported
         * as success.
         */
        private String mTaskDiv; //요청 테스크 구분
        private MainActivity mMainActivity; //MainActivity
        /**
         * Root view whose text views are filled after a fetch; null for the cancel task, whose
         * branch never reads it.
         */
        private View mView;

        InfoTask(String taskDiv, MainActivity mainActivity, View view) {
            mTaskDiv = taskDiv;
            mMainActivity = mainActivity;
            mView = view;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Runs off the UI thread and only talks to the server and the preferences. Every
            // exception turns into false, which onPostExecute shows as an alert.
            try {
                JSONObject jsonObject = null;
                Http http = new Http();

                //-----------------------------------------------------------------------------------------------------------------------------
                // 접수 화물 정보 가져오기
                //-----------------------------------------------------------------------------------------------------------------------------
                if(mTaskDiv.equals("documentInfo")){
                    //화물 정보 REST API URL
                    String documentUrl = "http://freight.example/cargocontent/document/" + mMainActivity.getDocumentPreferences().getInt("documentId", 0);
                    // The id comes from the activity's document preferences, defaulting to 0 when
                    // absent, and is appended to the document path.
                    jsonObject = http.getJsonObjectUsingRestApi(documentUrl, "GET");

                    // Each field gets its own edit and synchronous commit. If one key is missing,
                    // JSONException stops the loop there: fields saved before it keep the new
                    // values and later ones keep whatever was stored before.
                    mMainActivity.getDocumentPreferences().edit().putInt("documentId", jsonObject.getInt("documentId")).commit();
                    mMainActivity.getDocumentPreferences().edit().putString("driverName", jsonObject.getJSONObject("driver").getString("name")).commit();
                    mMainActivity.getDocumentPreferences().edit().putString("carNo", jsonObject.getJSONObject("driver").getString("carNo")).commit();
                    mMainActivity.getDocumentPreferences().edit().putString("companyName", jsonObject.getJSONObject("companyId").getString("name")).commit();
                    mMainActivity.getDocumentPreferences().edit().putString("companyBizNo", jsonObject.getJSONObject("companyId").getString("bizNo")).commit();
                    mMainActivity.getDocumentPreferences().edit().putString("startPointName", jsonObject.getJSONObject("startPoint").getString("name")).commit();
                    mMainActivity.getDocumentPreferences().edit().putString("endPointName", jsonObject.getJSONObject("endPoint").getString("name")).commit();
                    // midPoint0 through midPoint9 are joined in key order, with a newline and dash
                    // before each later one, and the placeholder stays when none are present.
                    // Example: midPoint0 "A" and midPoint2 "C" give "A\n- C". With midPoint0 null
                    // and midPoint1 "B", the result is the placeholder followed by "\n- B".
                    String midPointName = "없음";
                    if(!jsonObject.isNull("midPoint0")) midPointName = jsonObject.getJSONObject("midPoint0").getString("name");
                    if(!jsonObject.isNull("midPoint1")) midPointName += ("\n- " + jsonObject.getJSONObject("midPoint1").getString("name"));
                    if(!jsonObject.isNull("midPoint2")) midPointName += ("\n- " + jsonObject.getJSONObject("midPoint2").getString("name"));
                    if(!jsonObject.isNull("midPoint3")) midPointName += ("\n- " + jsonObject.getJSONObject("midPoint3").getString("name"));
                    if(!jsonObject.isNull("midPoint4")) midPointName += ("\n- " + jsonObject.getJSONObject("midPoint4").getString("name"));
                    if(!jsonObject.isNull("midPoint5")) midPointName += ("\n- " + jsonObject.getJSONObject("midPoint5").getString("name"));
                    if(!jsonObject.isNull("midPoint6")) midPointName += ("\n- " + jsonObject.getJSONObject("midPoint6").getString("name"));
                    if(!jsonObject.isNull("midPoint7")) midPointName += ("\n- " + jsonObject.getJSONObject("midPoint7").getString("name"));
                    if(!jsonObject.isNull("midPoint8")) midPointName += ("\n- " + jsonObject.getJSONObject("midPoint8").getString("name"));
                    if(!jsonObject.isNull("midPoint9")) midPointName += ("\n- " + jsonObject.getJSONObject("midPoint9").getString("name"));
                    mMainActivity.getDocumentPreferences().edit().putString("midPointName", midPointName).commit();
                    // An amount of 0 is stored as a fixed label rather than a number; any other
                    // amount is passed to Util.Comma_won as a decimal string.
                    if(jsonObject.getInt("amt") == 0){
                        mMainActivity.getDocumentPreferences().edit().putString("amt", "월대").commit();
                    }else {
                        mMainActivity.getDocumentPreferences().edit().putString("amt", Util.Comma_won(Integer.toString(jsonObject.getInt("amt")))).commit();
                    }
                    mMainActivity.getDocumentPreferences().edit().putString("startTime", jsonObject.getString("startTime")).commit();
                    // getString returns the text "null" for a JSON null, so both that text and a
                    // real null store 0.0 for each coordinate. Otherwise the value is split on
                    // commas, with the first part as latitude and the second as longitude.
                    // Example: "37.5,127.0" stores "37.5" and "127.0"; "37.5" stores "37.5" and
                    // "0.0".
                    if(jsonObject.getString("startGps") == null || jsonObject.getString("startGps").equals("null")) {
                        mMainActivity.getDocumentPreferences().edit().putString("startGpsLatitude", "0.0").commit();
                        mMainActivity.getDocumentPreferences().edit().putString("startGpsLongitude", "0.0").commit();
                    }else{
                        //Latitude
                        mMainActivity.getDocumentPreferences().edit().putString("startGpsLatitude",
                                jsonObject.getString("startGps").split(",").length >= 1 ? jsonObject.getString("startGps").split(",")[0] : "0.0").commit();
                        //Longitude
                        mMainActivity.getDocumentPreferences().edit().putString("startGpsLongitude",
                                jsonObject.getString("startGps").split(",").length >= 2 ? jsonObject.getString("startGps").split(",")[1] : "0.0").commit();
                    }
                    // Util.nullToEmptyString is applied to the end time, so a missing end time
                    // shows as empty instead of raw text.
                    mMainActivity.getDocumentPreferences().edit().putString("endTime", Util.nullToEmptyString(jsonObject.getString("endTime"))).commit();
                    // Same rule as the start point: JSON null or a null string stores 0.0 for both
                    // parts, otherwise comma-split with a 0.0 fallback for a missing longitude.
                    if(jsonObject.getString("endGps") == null || jsonObject.getString("endGps").equals("null")) {
                        mMainActivity.getDocumentPreferences().edit().putString("endGpsLatitude", "0.0").commit();
                        mMainActivity.getDocumentPreferences().edit().putString("endGpsLongitude", "0.0").commit();
                    }else{
                        //Latitude
                        mMainActivity.getDocumentPreferences().edit().putString("endGpsLatitude",
                                jsonObject.getString("endGps").split(",").length >= 1 ? jsonObject.getString("endGps").split(",")[0] : "0.0").commit();
                        //Longitude
                        mMainActivity.getDocumentPreferences().edit().putString("endGpsLongitude",
                                jsonObject.getString("endGps").split(",").length >= 2 ? jsonObject.getString("endGps").split(",")[1] : "0.0").commit();
                    }
                    mMainActivity.getDocumentPreferences().edit().putString("state", jsonObject.getString("state")).commit();
                    // A JSON null, seen here as the text "null", is stored as an empty string so
                    // the weight fields show nothing.
                    mMainActivity.getDocumentPreferences().edit().putString("driverCarMaxWeight",
                            jsonObject.getString("driverCarMaxWeight").equals("null") ? "" : jsonObject.getString("driverCarMaxWeight")).commit();
                }
                //-----------------------------------------------------------------------------------------------------------------------------
                //화물 취소
                //-----------------------------------------------------------------------------------------------------------------------------
                else if(mTaskDiv.equals("cancelProcessing")){
                    //화물 취소 REST API URL
                    String documentUrl = "http://freight.example/cargocontent/document/cancel/" + mMainActivity.getDocumentPreferences().getInt("documentId", 0);
                    // The response is not read; success for this task depends only on whether the
                    // call throws.
                    http.getJsonObjectUsingRestApi(documentUrl, "PUT");
                }
            } catch (JSONException e) {
                // Handled the same way as the general catch below: printed, then reported as
                // failure.
                e.printStackTrace();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Runs on the UI thread, so it may touch views; every path inside the try, and the
            // catch, ends by hiding the progress view.
            try{
                if (success) {
                    // The text views are filled from the preferences just written, not from the
                    // JSON, so they show exactly what was saved.
                    if(mTaskDiv.equals("documentInfo")){
                        ((TextView)mView.findViewById(R.id.cancel_driverNameValue)).setText(((MainActivity)getActivity()).getDocumentPreferences().getString("driverName", ""));
                        ((TextView)mView.findViewById(R.id.cancel_carNoValue)).setText(((MainActivity)getActivity()).getDocumentPreferences().getString("carNo", ""));
                        ((TextView)mView.findViewById(R.id.cancel_companyValue)).setText(((MainActivity)getActivity()).getDocumentPreferences().getString("companyName", "") + "\n" +
                                                                                         ((MainActivity)getActivity()).getDocumentPreferences().getString("companyBizNo", ""));
                        ((TextView)mView.findViewById(R.id.cancel_carMaxWeightValue)).setText(((MainActivity)getActivity()).getDocumentPreferences().getString("driverCarMaxWeight", ""));
                        ((TextView)mView.findViewById(R.id.cancel_currentMaxWeightValue)).setText(((MainActivity)getActivity()).getDocumentPreferences().getString("driverCarMaxWeight", ""));
                        ((TextView)mView.findViewById(R.id.cancel_cargoDivValue)).setText("자동차부품");
                        ((TextView)mView.findViewById(R.id.cancel_startPointValue)).setText(((MainActivity)getActivity()).getDocumentPreferences().getString("startPointName", ""));
                        ((TextView)mView.findViewById(R.id.cancel_endPointValue)).setText(((MainActivity)getActivity()).getDocumentPreferences().getString("endPointName", ""));
                        ((TextView)mView.findViewById(R.id.cancel_midPointValue)).setText(((MainActivity)getActivity()).getDocumentPreferences().getString("midPointName", ""));
                        ((TextView)mView.findViewById(R.id.cancel_amtValue)).setText("" + ((MainActivity)getActivity()).getDocumentPreferences().getString("amt", "0"));
                        ((TextView)mView.findViewById(R.id.cancel_startTimeValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("startTime", ""));
                        ((TextView)mView.findViewById(R.id.cancel_endTimeValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("endTime", ""));
                        ((TextView)mView.findViewById(R.id.cancel_stateValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("state", ""));
                        // The showProgress(false) call after these branches sets the form visible
                        // again.
                        mFormView.setVisibility(View.GONE);


                        //GPS 좌표 값이 없을 경우
                        if(mMainActivity.getDocumentPreferences().getString("startGpsLatitude", "0") == null || mMainActivity.getDocumentPreferences().getString("startGpsLatitude", "0").equals("")) mMainActivity.getDocumentPreferences().edit().putString("startGpsLatitude", "0.0").commit();
                        // A stored coordinate that is empty is replaced with 0.0, so the
                        // Double.valueOf calls below do not throw on empty text.
                        if(mMainActivity.getDocumentPreferences().getString("startGpsLongitude", "0") == null || mMainActivity.getDocumentPreferences().getString("startGpsLongitude", "0").equals("")) mMainActivity.getDocumentPreferences().edit().putString("startGpsLongitude", "0.0").commit();
                        if(mMainActivity.getDocumentPreferences().getString("endGpsLatitude", "0") == null || mMainActivity.getDocumentPreferences().getString("endGpsLatitude", "0").equals("")) mMainActivity.getDocumentPreferences().edit().putString("endGpsLatitude", "0.0").commit();
                        if(mMainActivity.getDocumentPreferences().getString("endGpsLongitude", "0") == null || mMainActivity.getDocumentPreferences().getString("endGpsLongitude", "0").equals("")) mMainActivity.getDocumentPreferences().edit().putString("endGpsLongitude", "0.0").commit();

                        System.out.println("startGps;"+ mMainActivity.getDocumentPreferences().getString("startGpsLatitude", "0.0"));
                        System.out.println("startGps;"+ mMainActivity.getDocumentPreferences().getString("startGpsLongitude", "0.0"));
                        System.out.println("endGps;"+ mMainActivity.getDocumentPreferences().getString("endGpsLatitude", "0.0"));
                        System.out.println("endGps;"+ mMainActivity.getDocumentPreferences().getString("endGpsLongitude", "0.0"));

                        // Stored text that is not a number throws NumberFormatException here. The
                        // catch below then skips the markers but still hides the progress view.
                        start_latitude = Double.valueOf(mMainActivity.getDocumentPreferences().getString("startGpsLatitude", "0.0")); start_longitude = Double.valueOf(mMainActivity.getDocumentPreferences().getString("startGpsLongitude", "0.0"));
                        // The marker is drawn from the fields just parsed, which is why they are
                        // assigned before each draw call.
                        drawMarkerStartPoint();
                        end_latitude = Double.valueOf(mMainActivity.getDocumentPreferences().getString("endGpsLatitude", "0.0")); end_longitude = Double.valueOf(mMainActivity.getDocumentPreferences().getString("endGpsLongitude", "0.0"));
                        drawMarkerEndPoint();
                    }else if(mTaskDiv.equals("cancelProcessing")){
                        // The activity switches to its menu before the confirmation alert is
                        // shown.
                        mMainActivity.restructureActivity("menu");
                        mMainActivity.showAlertDialog("취소처리 알림", "취소처리 하였습니다.");
                    }
                } else {
                    // The alert text depends on which task failed, so a failed fetch and a failed
                    // cancel are reported differently.
                    mMainActivity.showAlertDialog("알림", mTaskDiv.equals("cancelProcessing") ? "취소처리시 문제가 있습니다." : "화물정보 가져오는데 문제가 있습니다.");
                }
                // Reached on success and on failure alike, so the form returns and back-press is
                // re-enabled after each finished task.
                showProgress(false);
            }catch (Exception e){e.printStackTrace(); showProgress(false);}
        }

        /**
         * onPostExecute is not called for a cancelled task, so the progress view is hidden here
         * instead.
         */
        @Override
        protected void onCancelled() {
            try{
                showProgress(false);
            }catch (Exception e){e.printStackTrace();}
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the given uri while the host is attached.
         */
        void onFragmentInteraction(Uri uri);
    }
}
