/*
 * Shows the user's favorite routes in a pull-to-refresh list and, when one is tapped, registers
 * that route with the server. onCreateView builds the list and sets up the tap and refresh
 * handlers, then queues a first fetchRoutes. fetchRoutes and onRefresh start a FavoritesTask in
 * list mode, which downloads and parses routes off the UI thread and then swaps them into the
 * routeList that the adapter displays. A tap stores the route id in the cargo preferences under
 * "ROUTE" before starting a register-mode task, which reads that id back to build its POST
 * request, so the write must come before the task. When registration succeeds, the activity is
 * asked to restructure itself to "menu".
 */
package kr.co.alreren.cargo;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import kr.co.alreren.cargo.common.Network.Http;
import kr.co.alreren.cargo.common.domain.Point;
import kr.co.alreren.cargo.common.domain.Route;
import kr.co.alreren.cargo.common.logger.Log;
import kr.co.alreren.cargo.common.view.SwipeRouteListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FavoritesRegisterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FavoritesRegisterFragment extends Fragment   implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private ListView listView;
    /**
     * The adapter is built on this exact list instance, so onPostExecute refills it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<Route> routeList ;
    private SwipeRouteListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View vClicked, int position, long id) {
            ((MainActivity) getActivity()).getCargoPreferences().edit().putInt("ROUTE", routeList.get(position).getRouteId()).commit();
            // The route id was written with commit() just before this line, so the stored value is
            // already in place when the task reads "ROUTE" back in the background. position
            // indexes routeList, which is the adapter's own list, so the tapped row and the stored
            // id always match.
            new FavoritesTask("register", (MainActivity)getActivity(), vClicked).execute();

        }
    };

    private int offSet = 0;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FavoritesRegisterFragment.
     */
    public static FavoritesRegisterFragment newInstance(String param1, String param2) {
        // Parameters go into the arguments bundle instead of fields, so the framework can restore
        // them when it recreates the fragment.
        FavoritesRegisterFragment fragment = new FavoritesRegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FavoritesRegisterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor rather than
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favorites_register_list, container, false);
        try {

            getActivity().setTitle("화물 등록");
            listView = (ListView) view.findViewById(R.id.favoritesRouteListView);
            swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_favorites_register_layout);
            // A fresh list is created on each view creation and bound to a new adapter, so rows
            // never carry over from an earlier view.
            routeList = new ArrayList<Route>();
            adapter = new SwipeRouteListAdapter(getActivity(), routeList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(mItemClickListener);
            swipeRefreshLayout.setOnRefreshListener(this);
            // The first fetch is queued on the view's message queue rather than called inline, so
            // it runs after this method has returned the view.
            swipeRefreshLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            fetchRoutes();
                                        }
                                    }
            );
            ((MainActivity) getActivity()).getStatePreferences().edit()
                    .putBoolean("bBackpressAble", true)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onRefresh(){
        Log.d("devlog", "onRefreshhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh");
        // The swipe gesture takes the same path as the initial load, which replaces the whole
        // list.
        fetchRoutes();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interaction interface; otherwise attaching fails at once
        // with a RuntimeException. onDetach clears the reference again.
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

    private void fetchRoutes() {
        try {
            // The spinner turned on here is turned off by onPostExecute in both the success and
            // failure branches, or by onCancelled.
            swipeRefreshLayout.setRefreshing(true);
            // List mode has no clicked row, so the view argument is null.
            new FavoritesTask("FavoritesRouteList", (MainActivity)getActivity(), null).execute((Void) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * mTaskDiv selects the work: "FavoritesRouteList" fetches and parses routes, and "register"
     * posts the stored route. Any other string does nothing in the background, returns true, and
     * then matches no branch in onPostExecute. As an inner class, the task reaches the fragment's
     * routeList, adapter and swipeRefreshLayout directly.
     */
    public class FavoritesTask extends AsyncTask<Void, Void, Boolean> {
        private String mTaskDiv;
        private MainActivity mMainActivity;
        private View mView;
        // Filled off the UI thread; the adapter's list takes it over in onPostExecute.
        private ArrayList<Route> mRouteList = new ArrayList<Route>();

        FavoritesTask(String taskDiv, MainActivity mainActivity, View view) {
            mTaskDiv = taskDiv;
            mMainActivity = mainActivity;
            mView = view;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Http http = new Http();
                JSONArray jsonArray;
                Route route;
                if (mTaskDiv.equals("FavoritesRouteList")) {
                    // A GET request with the user's stored Id appended to the path; if no Id is
                    // stored, an empty string is appended.
                    jsonArray = http.getJsonArrayUsingRestApi("http://cargo-server.example/cargocontent/document/favorites/" + mMainActivity.getUserPreferences().getString("Id",""), "GET");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is itself an array, and only its first object is
                        // read. For example, [[{r1}],[{r2}]] yields two routes, and an empty inner
                        // array throws, failing the whole task.
                        JSONObject jObject = jsonArray.getJSONArray(i).getJSONObject(0);
                        route = new Route();
                        // routeId, amt, startPoint and endPoint are required; if any is absent,
                        // getInt, getLong or getJSONObject throws a JSONException and no routes
                        // are shown.
                        route.setRouteId(jObject.getInt("routeId"));
                        route.setAmt(jObject.getLong("amt"));
                        Point point = new Point(jObject.getJSONObject("startPoint").getString("pointId"));
                        point.setName(jObject.getJSONObject("startPoint").getString("name"));
                        route.setStartPoint(point);

                        point = new Point(jObject.getJSONObject("endPoint").getString("pointId"));
                        point.setName(jObject.getJSONObject("endPoint").getString("name"));
                        route.setEndPoint(point);

                        // midPoint0 through midPoint9 are optional. isNull is true both for a
                        // missing key and for a JSON null, and in either case that setter is
                        // skipped. A present point still needs both pointId and name.
                        if (!jObject.isNull("midPoint0")) {
                            point = new Point(jObject.getJSONObject("midPoint0").getString("pointId"));
                            point.setName(jObject.getJSONObject("midPoint0").getString("name"));
                            route.setMidPoint0(point);
                        }

                        if (!jObject.isNull("midPoint1")) {
                            point = new Point(jObject.getJSONObject("midPoint1").getString("pointId"));
                            point.setName(jObject.getJSONObject("midPoint1").getString("name"));
                            route.setMidPoint1(point);
                        }

                        if (!jObject.isNull("midPoint2")) {
                            point = new Point(jObject.getJSONObject("midPoint2").getString("pointId"));
                            point.setName(jObject.getJSONObject("midPoint2").getString("name"));
                            route.setMidPoint2(point);
                        }

                        if (!jObject.isNull("midPoint3")) {
                            point = new Point(jObject.getJSONObject("midPoint3").getString("pointId"));
                            point.setName(jObject.getJSONObject("midPoint3").getString("name"));
                            route.setMidPoint3(point);
                        }

                        if (!jObject.isNull("midPoint4")) {
                            point = new Point(jObject.getJSONObject("midPoint4").getString("pointId"));
                            point.setName(jObject.getJSONObject("midPoint4").getString("name"));
                            route.setMidPoint4(point);
                        }

                        if (!jObject.isNull("midPoint5")) {
                            point = new Point(jObject.getJSONObject("midPoint5").getString("pointId"));
                            point.setName(jObject.getJSONObject("midPoint5").getString("name"));
                            route.setMidPoint5(point);
                        }

                        if (!jObject.isNull("midPoint6")) {
                            point = new Point(jObject.getJSONObject("midPoint6").getString("pointId"));
                            point.setName(jObject.getJSONObject("midPoint6").getString("name"));
                            route.setMidPoint6(point);
                        }

                        if (!jObject.isNull("midPoint7")) {
                            point = new Point(jObject.getJSONObject("midPoint7").getString("pointId"));
                            point.setName(jObject.getJSONObject("midPoint7").getString("name"));
                            route.setMidPoint7(point);
                        }

                        if (!jObject.isNull("midPoint8")) {
                            point = new Point(jObject.getJSONObject("midPoint8").getString("pointId"));
                            point.setName(jObject.getJSONObject("midPoint8").getString("name"));
                            route.setMidPoint8(point);
                        }

                        if (!jObject.isNull("midPoint9")) {
                            point = new Point(jObject.getJSONObject("midPoint9").getString("pointId"));
                            point.setName(jObject.getJSONObject("midPoint9").getString("name"));
                            route.setMidPoint9(point);
                        }
                        // Inserting at index 0 reverses the server order, so routes A, B, C arrive
                        // and are listed as C, B, A.
                        mRouteList.add(0, route);

                    }
                }else if (mTaskDiv.equals("register")){
                    System.out.println("http://cargo-server.example/cargocontent/document/" + mMainActivity.getCargoPreferences().getInt("ROUTE", -1) + "/0.0/0.0/CURRENT");
                    // Path is the stored route id, then fixed 0.0, 0.0 and CURRENT segments; if no
                    // id was stored, -1 goes into the path. The response is not read, so only a
                    // thrown exception makes the task report failure.
                    http.getJsonObjectUsingRestApi("http://cargo-server.example/cargocontent/document/" + mMainActivity.getCargoPreferences().getInt("ROUTE", -1) + "/0.0/0.0/CURRENT", "POST");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Both catch blocks give the same result: the trace is printed and onPostExecute
                // takes the failure branch.
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }


        @Override
        protected void onPostExecute(final Boolean success) {
            try {

                if (success) {
                    if (mTaskDiv.equals("FavoritesRouteList")) {
                        // Runs on the UI thread, so clearing and refilling the adapter's list and
                        // then notifying keeps the list and the adapter in step.
                        routeList.clear();
                        routeList.addAll(mRouteList);
                        adapter.notifyDataSetChanged();
                        // Only list mode turns the spinner off on success, because the register
                        // task never turned it on.
                        swipeRefreshLayout.setRefreshing(false);
                        ((MainActivity) getActivity()).showAlertDialog("알림", "선택하시면 해당 경로로 등록됩니다.");
                    } else if (mTaskDiv.equals("register")) {
                        mMainActivity.showAlertDialog("알림", "등록되었습니다.");
                        // After the confirmation alert, control passes to the activity, which
                        // switches to its "menu" screen.
                        mMainActivity.restructureActivity("menu");
                    }
                } else {
                    // Failure in either mode stops the spinner and shows an alert whose text
                    // depends on whether registration or route loading failed.
                    swipeRefreshLayout.setRefreshing(false);
                    mMainActivity.showAlertDialog("알림", mTaskDiv.equals("register") ? "운행등록시 문제가 있습니다." : "경로정보 가져오는데 문제가 있습니다.");
                }
            } catch (Exception e) {
                // Errors while updating the UI are printed and swallowed, so a failed update
                // leaves the previous list on screen.
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            try {
                // When the task is cancelled, this runs instead of onPostExecute, so the spinner
                // has to be stopped here too.
                swipeRefreshLayout.setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
