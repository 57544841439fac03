/*
 * Lets a driver mark their single in-progress cargo document as arrived, sending their current map
 * position. onCreateView inflates the form, obtains the map, shows a spinner and starts InfoTask
 * in "ingDocumentInfo" mode. That task fetches the user's in-progress documents, caches the fields
 * of a lone document in the activity's document preferences, and then fills the text views and
 * enables the button only when exactly one exists. MyLocation fixes flow through drawMarker into
 * latitude and longitude. The arrive button refuses while both are still 0, and otherwise runs
 * InfoTask in "arriveProcessing" mode, which PUTs the document id and coordinates and returns the
 * activity to the menu. The host must be a MainActivity that also implements
 * OnFragmentInteractionListener.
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
import android.view.ViewPropertyAnimator;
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
import kr.co.alreren.cargo.common.map.MyLocation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ArriveFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ArriveFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ArriveFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Last known position, where 0,0 serves as the "no fix yet" sentinel. Only drawMarker sets
     * real values, and InfoTask reads them when it builds the arrive URL.
     */
    private Double latitude;
    private Double longitude;

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * showProgress swaps mProgressView and mFormView. onPostExecute also hides or shows the form
     * directly.
     */
    private View mProgressView;
    private View mFormView;

    /**
     * Enabled by onPostExecute only when exactly one in-progress document was found.
     */
    private Button mBtnArrive;

    private OnFragmentInteractionListener mListener;

    /**
     * Stays null until the child SupportMapFragment returns a map. onDestroyView sets it back to
     * null, so a recreated view looks the map up again.
     */
    private GoogleMap mMap;

    public ArriveFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ArriveFragment.
     */
    public static ArriveFragment newInstance(String param1, String param2)
    {
        ArriveFragment fragment = new ArriveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Both coordinates start at the 0,0 sentinel, so the arrive button is blocked until a
        // location fix arrives.
        latitude = 0d;
        longitude = 0d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_arrive, container, false);

        try{
            getActivity().setTitle("화물 도착");
            // Reset again on each view creation, so a recreated view waits for a new fix before
            // the arrive request can be sent.
            latitude = 0d;
            longitude = 0d;

            // If the map is available now, setUpMap starts location updates. Otherwise
            // onViewCreated repeats the lookup.
            setUpMapIfNeeded();

            mFormView = view.findViewById(R.id.arrive_form);
            mProgressView = view.findViewById(R.id.arrive_progress);

            mBtnArrive = (Button)view.findViewById(R.id.btnArrive);

            // The spinner stays up until InfoTask's onPostExecute or onCancelled calls
            // showProgress(false).
            showProgress(true);
            // The inflated view is passed so onPostExecute can find the text views. The
            // arrive-mode task below gets null because it never reads mView.
            InfoTask mInfoTask = new InfoTask("ingDocumentInfo", (MainActivity)this.getActivity(), view);
            mInfoTask.execute((Void) null);

            mBtnArrive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 첫 위치를 받기 전에는 도착처리하지 않는다.
                    if (latitude == 0d && longitude == 0d) {
                        ((MainActivity) getActivity()).showAlertDialog("알림", "현재 위치를 확인하고 있습니다. 잠시 후 다시 눌러 주십시오.");
                        return;
                    }
                    // doInBackground reads the latitude and longitude fields when it builds the
                    // URL, so it sends whichever fix is current on the background thread at that
                    // moment.
                    showProgress(true);
                    InfoTask mInfoTask = new InfoTask("arriveProcessing", (MainActivity) getActivity(), null);
                    mInfoTask.execute((Void) null);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Does nothing once mMap is set. If getMap returns null, setUpMap is skipped and a later call
     * can retry. A missing child fragment throws, and the catch block prints the exception.
     */
    public void setUpMapIfNeeded() {
        try
        {
            if (mMap == null)
            {
                SupportMapFragment supportMapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.location_map));
                // Try to obtain the map from the SupportMapFragment.
                mMap = supportMapFragment.getMap();
                // Check if we were successful in obtaining the map.
                if (mMap != null)
                    setUpMap();

            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Registers a MyLocation callback that routes each fix to drawMarker, then places a marker and
     * zooms the camera to level 12. On the first run the coordinates are still the 0,0 sentinel,
     * so this marker sits at 0,0 until drawMarker clears it on the first fix.
     */
    private void setUpMap()
    {
        try{
            // 화물기사 위치 파악하도록 위치값 초기화
            MyLocation.LocationResult locationResult = new MyLocation.LocationResult(){
                @Override
                public void gotLocation(Location location){
                    drawMarker(location);
                }
            };
            MyLocation myLocation = new MyLocation();
            myLocation.getLocation(getActivity(), locationResult);

            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(this.latitude, this.longitude))
                    .title("My Home")
                    .snippet("Home Address"));

            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.latitude, this.longitude), 12));
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Stores the fix in the fields before touching the map, so the coordinates update even if mMap
     * is already null and the later calls throw. It clears every marker, including the
     * placeholder, jumps the camera to zoom 14, then animates out to zoom 12 over 2000 ms.
     */
    private void drawMarker(Location location){
        try{
            LatLng gps = new LatLng(location.getLatitude(), location.getLongitude());
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            mMap.clear();
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gps, 14));
            mMap.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);
            // The snippet shows the raw doubles, for example "Lat:37.5Lng:127.0".
            mMap.addMarker(new MarkerOptions().position(gps).snippet("Lat:" + location.getLatitude() + "Lng:" + location.getLongitude())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)).title("현재위치"));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * If a map already exists, setUpMap runs again and registers a further location request and
     * placeholder marker. Otherwise the same lookup as setUpMapIfNeeded is tried. Once the first
     * branch runs, mMap is non-null and the second block is skipped.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        System.out.println("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        try{
            if(mMap != null){
                setUpMap();
            }
            if (mMap == null)
            {
                SupportMapFragment supportMapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.location_map));
                // Try to obtain the map from the SupportMapFragment.
                mMap = supportMapFragment.getMap();
                // Check if we were successful in obtaining the map.
                if (mMap != null)
                    setUpMap();

            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView(){
        // Only when a map was obtained, the child map fragment is removed and mMap is cleared, so
        // the next view performs a fresh lookup. commitAllowingStateLoss lets the removal commit
        // even after the state has been saved.
        try{
            System.out.println("onDestroyView");
            super.onDestroyView();
            if (mMap != null)
            {
                getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentById(R.id.location_map)).commitAllowingStateLoss();
                mMap = null;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        // Forwards the Uri to the host only while attached, since onDetach clears mListener.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host cannot receive interaction callbacks.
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
        mListener = null;
    }

    /**
     * Shows the progress UI and hides the arrive form.
     */
    private void showProgress(final boolean show) {
        try {
            // Fade the progress spinner and the form in or out with ViewPropertyAnimator.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Each view's visibility is set before its fade and again in onAnimationEnd, so it
            // ends in the requested state once the alpha animation finishes.
            mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            mFormView.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mProgressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

            // 작업이 완료되면 뒤로가기 버튼을 누를 수 있게 설정한다.
            if(!show){
                ((MainActivity)getActivity()).getStatePreferences().edit().putBoolean("bBackpressAble", true).commit();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * One AsyncTask serves both requests, selected by mTaskDiv. doInBackground does the network
     * call and writes preferences off the UI thread, returning false on any exception.
     * onPostExecute then updates views on the UI thread. As an inner class it reads the fragment's
     * latitude, longitude, mFormView and mBtnArrive directly.
     */
    public class InfoTask extends AsyncTask<Void, Void, Boolean>
    {
        private MainActivity mMainActivity;
        private String mTaskDiv;
        /**
         * Needed only in "ingDocumentInfo" mode, where onPostExecute looks up text views in it. It
         * is null for "arriveProcessing".
         */
        private View mView = null;

        InfoTask(String taskDiv, MainActivity mainActivity, View view){
            this.mTaskDiv = taskDiv;
            this.mMainActivity = mainActivity;
            this.mView = view;
        }

        @Override
        protected Boolean doInBackground(Void... params){
            try{
                Http http = new Http();
                // The list request uses the stored user Id, or an empty segment when none is
                // stored. An unrecognised mTaskDiv makes no request and still returns true.
                if(mTaskDiv.equals("ingDocumentInfo")){
                    JSONArray jsonArray = http.getJsonArrayUsingRestApi("http://cargo-server.example/cargocontent/document/ing/"+this.mMainActivity.getUserPreferences().getString("Id", ""), "GET");
                    // The count is always stored, including 0, so onPostExecute can decide what to
                    // show. With 0 or 2 or more documents, the document preferences keep whatever
                    // they held before.
                    this.mMainActivity.getCargoPreferences().edit().putInt("IngDocumentCnt", jsonArray.length()).commit();

                    if(jsonArray.length() == 1){
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                        this.mMainActivity.getDocumentPreferences().edit().putInt("documentId", jsonObject.getInt("documentId")).commit();
                        this.mMainActivity.getDocumentPreferences().edit().putString("driverName", jsonObject.getJSONObject("driver").getString("name")).commit();
                        this.mMainActivity.getDocumentPreferences().edit().putString("carNo", jsonObject.getJSONObject("driver").getString("carNo")).commit();
                        this.mMainActivity.getDocumentPreferences().edit().putString("companyName", jsonObject.getJSONObject("companyId").getString("name")).commit();
                        this.mMainActivity.getDocumentPreferences().edit().putString("companyBizNo", jsonObject.getJSONObject("companyId").getString("bizNo")).commit();
                        this.mMainActivity.getDocumentPreferences().edit().putString("startPointName", jsonObject.getJSONObject("startPoint").getString("name")).commit();
                        this.mMainActivity.getDocumentPreferences().edit().putString("endPointName", jsonObject.getJSONObject("endPoint").getString("name")).commit();
                        // Midpoints 0 to 9 are joined in order. midPoint0 replaces the
                        // placeholder, and each later point is appended after "\n- ". For example,
                        // midPoint0=A and midPoint2=C give "A\n- C". With only midPoint1=B, the
                        // result is the placeholder followed by "\n- B".
                        String midPointStr = "없음";
                        if(!jsonObject.isNull("midPoint0")){
                            midPointStr = jsonObject.getJSONObject("midPoint0").getString("name");
                        }
                        if(!jsonObject.isNull("midPoint1")){
                            midPointStr += "\n- "+jsonObject.getJSONObject("midPoint1").getString("name");
                        }
                        if(!jsonObject.isNull("midPoint2")){
                            midPointStr += "\n- "+jsonObject.getJSONObject("midPoint2").getString("name");
                        }
                        if(!jsonObject.isNull("midPoint3")){
                            midPointStr += "\n- "+jsonObject.getJSONObject("midPoint3").getString("name");
                        }
                        if(!jsonObject.isNull("midPoint4")){
                            midPointStr += "\n- "+jsonObject.getJSONObject("midPoint4").getString("name");
                        }
                        if(!jsonObject.isNull("midPoint5")){
                            midPointStr += "\n- "+jsonObject.getJSONObject("midPoint5").getString("name");
                        }
                        if(!jsonObject.isNull("midPoint6")){
                            midPointStr += "\n- "+jsonObject.getJSONObject("midPoint6").getString("name");
                        }
                        if(!jsonObject.isNull("midPoint7")){
                            midPointStr += "\n- "+jsonObject.getJSONObject("midPoint7").getString("name");
                        }
                        if(!jsonObject.isNull("midPoint8")){
                            midPointStr += "\n- "+jsonObject.getJSONObject("midPoint8").getString("name");
                        }
                        if(!jsonObject.isNull("midPoint9")){
                            midPointStr += "\n- "+jsonObject.getJSONObject("midPoint9").getString("name");
                        }
                        this.mMainActivity.getDocumentPreferences().edit().putString("midPointName", midPointStr).commit();
                        // An amount of 0 is stored as a fixed label instead of a number. Any other
                        // amount is turned into a string and passed through Util.Comma_won.
                        if(jsonObject.getInt("amt") == 0){
                            this.mMainActivity.getDocumentPreferences().edit().putString("amt", "월대").commit();
                        }else{
                            this.mMainActivity.getDocumentPreferences().edit().putString("amt", Util.Comma_won(Integer.toString(jsonObject.getInt("amt")))).commit();
                        }
                        this.mMainActivity.getDocumentPreferences().edit().putString("startTime", jsonObject.getString("startTime")).commit();
                        // On Android, org.json's getString turns a JSON null into the text "null",
                        // so that text is compared and stored as an empty string.
                        this.mMainActivity.getDocumentPreferences().edit().putString("endTime", (jsonObject.getString("endTime").equals("null")?"":jsonObject.getString("endTime"))).commit();
                        // This field is cached only from the list response. The arrive branch
                        // below does not refresh it.
                        this.mMainActivity.getDocumentPreferences().edit().putString("driverCarMaxWeight", (!jsonObject.getString("driverCarMaxWeight").equals("null")?jsonObject.getString("driverCarMaxWeight"):"")).commit();
                        this.mMainActivity.getDocumentPreferences().edit().putString("state", jsonObject.getString("state")).commit();
                    }
                }else if(mTaskDiv.equals("arriveProcessing")){
                    // PUT path segments are the cached documentId (0 if none was stored), then
                    // latitude and longitude as String.valueOf doubles, for example
                    // ".../arrive/12/37.5/127.0/". The returned document overwrites the same
                    // cached fields as the list branch.
                    JSONObject jsonObject = http.getJsonObjectUsingRestApi("http://cargo-server.example/cargocontent/document/arrive/"+this.mMainActivity.getDocumentPreferences().getInt("documentId", 0)+"/"+String.valueOf(latitude)+"/"+String.valueOf(longitude)+"/", "PUT");
                    this.mMainActivity.getDocumentPreferences().edit().putInt("documentId", jsonObject.getInt("documentId")).commit();
                    this.mMainActivity.getDocumentPreferences().edit().putString("driverName", jsonObject.getJSONObject("driver").getString("name")).commit();
                    this.mMainActivity.getDocumentPreferences().edit().putString("carNo", jsonObject.getJSONObject("driver").getString("carNo")).commit();
                    this.mMainActivity.getDocumentPreferences().edit().putString("companyName", jsonObject.getJSONObject("companyId").getString("name")).commit();
                    this.mMainActivity.getDocumentPreferences().edit().putString("companyBizNo", jsonObject.getJSONObject("companyId").getString("bizNo")).commit();
                    this.mMainActivity.getDocumentPreferences().edit().putString("startPointName", jsonObject.getJSONObject("startPoint").getString("name")).commit();
                    this.mMainActivity.getDocumentPreferences().edit().putString("endPointName", jsonObject.getJSONObject("endPoint").getString("name")).commit();
                    String midPointStr = "없음";
                    if(!jsonObject.isNull("midPoint0")){
                        midPointStr = jsonObject.getJSONObject("midPoint0").getString("name");
                    }
                    if(!jsonObject.isNull("midPoint1")){
                        midPointStr += "\n- "+jsonObject.getJSONObject("midPoint1").getString("name");
                    }
                    if(!jsonObject.isNull("midPoint2")){
                        midPointStr += "\n- "+jsonObject.getJSONObject("midPoint2").getString("name");
                    }
                    if(!jsonObject.isNull("midPoint3")){
                        midPointStr += "\n- "+jsonObject.getJSONObject("midPoint3").getString("name");
                    }
                    if(!jsonObject.isNull("midPoint4")){
                        midPointStr += "\n- "+jsonObject.getJSONObject("midPoint4").getString("name");
                    }
                    if(!jsonObject.isNull("midPoint5")){
                        midPointStr += "\n- "+jsonObject.getJSONObject("midPoint5").getString("name");
                    }
                    if(!jsonObject.isNull("midPoint6")){
                        midPointStr += "\n- "+jsonObject.getJSONObject("midPoint6").getString("name");
                    }
                    if(!jsonObject.isNull("midPoint7")){
                        midPointStr += "\n- "+jsonObject.getJSONObject("midPoint7").getString("name");
                    }
                    if(!jsonObject.isNull("midPoint8")){
                        midPointStr += "\n- "+jsonObject.getJSONObject("midPoint8").getString("name");
                    }
                    if(!jsonObject.isNull("midPoint9")){
                        midPointStr += "\n- "+jsonObject.getJSONObject("midPoint9").getString("name");
                    }
                    this.mMainActivity.getDocumentPreferences().edit().putString("midPointName", midPointStr).commit();
                    this.mMainActivity.getDocumentPreferences().edit().putString("amt", (jsonObject.getInt("amt") == 0?"월대":Util.Comma_won(Integer.toString(jsonObject.getInt("amt"))))).commit();
                    this.mMainActivity.getDocumentPreferences().edit().putString("startTime", jsonObject.getString("startTime")).commit();
                    this.mMainActivity.getDocumentPreferences().edit().putString("endTime", (jsonObject.getString("endTime").equals("null")?"":jsonObject.getString("endTime"))).commit();
                    this.mMainActivity.getDocumentPreferences().edit().putString("state", jsonObject.getString("state")).commit();
                }
            }catch(JSONException e){
                e.printStackTrace();
                return false;
            }catch(Exception e){
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success)
        {
            try{
                // Nothing is shown to the user on failure. Only the progress UI is dismissed
                // below.
                if(success)
                {
                    if(this.mTaskDiv.equals("ingDocumentInfo"))
                    {
                        mFormView.setVisibility(View.GONE);
                        // showProgress(false) below shows the form again; only one haul in progress can be arrived.
                        mBtnArrive.setEnabled(this.mMainActivity.getCargoPreferences().getInt("IngDocumentCnt", 0) == 1);
                        // The texts come from the preferences that doInBackground just wrote for
                        // the single document.
                        if(this.mMainActivity.getCargoPreferences().getInt("IngDocumentCnt", 0) == 1)
                        {
                            ((TextView) this.mView.findViewById(R.id.startPointValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("startPointName", ""));
                            ((TextView) this.mView.findViewById(R.id.endPointValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("endPointName", ""));
                            ((TextView) this.mView.findViewById(R.id.midPointValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("midPointName", ""));
                            ((TextView) this.mView.findViewById(R.id.amtValue)).setText("" + ((MainActivity) getActivity()).getDocumentPreferences().getString("amt", "0"));
                            ((TextView) this.mView.findViewById(R.id.startTimeValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("startTime", ""));
                            ((TextView) this.mView.findViewById(R.id.stateValue)).setText(((MainActivity) getActivity()).getDocumentPreferences().getString("state", ""));

                            mFormView.setVisibility(View.VISIBLE);
                        }else if(this.mMainActivity.getCargoPreferences().getInt("IngDocumentCnt", 0) > 1){
                            mMainActivity.showAlertDialog("알림", "진행중인 위탁증이 두개이상입니다.\n관리자에게 연락바랍니다.");
                        }
                    }else if(this.mTaskDiv.equals("arriveProcessing"))
                    {
                        // After a successful arrival, the activity switches back to its "menu"
                        // screen before showing the confirmation alert.
                        mMainActivity.restructureActivity("menu");
                        mMainActivity.showAlertDialog("도착처리 알림", "도착처리 하였습니다.");
                    }
                }

                // Runs after both success and failure, and makes the form visible again. It is
                // skipped only if something above throws.
                showProgress(false);
            }catch(Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * AsyncTask calls onCancelled instead of onPostExecute after a cancel, so the spinner is
         * dismissed here.
         */
        @Override
        protected void onCancelled()
        {
            try{
                showProgress(false);
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(Uri uri);
    }


}
