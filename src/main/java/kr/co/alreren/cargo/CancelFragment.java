/*
 * Lists the current user's cargo documents from yesterday onward. Pulling to refresh reloads the
 * list, and tapping an entry opens that document's cancel detail screen. When the view is created,
 * an empty list is bound to an adapter and a fetch is posted. fetchDocuments starts a CancelTask,
 * which downloads a JSON array on a background thread and builds Document objects. Its
 * onPostExecute then swaps them into the shared documentList on the UI thread. The host is cast to
 * MainActivity throughout and must implement OnFragmentInteractionListener.
 */
package kr.co.alreren.cargo;

import android.content.Context;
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
import kr.co.alreren.cargo.common.domain.Document;
import kr.co.alreren.cargo.common.logger.Log;
import kr.co.alreren.cargo.common.view.SwipeCancelListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private ListView listView;
    private SwipeCancelListAdapter adapter;

    /**
     * Backing list shared with the adapter and the click listener. It is only changed in
     * onPostExecute on the UI thread, so the positions the adapter shows match the indexes the
     * click listener reads.
     */
    private List<Document> documentList;

    private SwipeRefreshLayout swipeRefreshLayout;
    private int offSet = 0;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CancelFragment.
     */
    public static CancelFragment newInstance(String param1, String param2) {
        // Parameters travel in the arguments Bundle rather than through a constructor because the
        // framework restores arguments when it recreates the fragment.
        CancelFragment fragment = new CancelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public CancelFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_cancel, container, false);
        try {
            // MainActivity의 타이틀 설정
            getActivity().setTitle("화물 취소");

            listView = (ListView)view.findViewById(R.id.listView);
            swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

            // A fresh list and adapter are made on every view creation, so a recreated view starts
            // empty until the posted fetch finishes.
            documentList = new ArrayList<Document>();
            adapter = new SwipeCancelListAdapter(getActivity(), documentList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(mItemClickListener);


            /**
             * Showing Swipe Refresh animation on activity create
             * As animation won't start on onCreate, post runnable is used
             */
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            fetchDocuments();
                                        }
                                    }
            );
            ((MainActivity) getActivity()).getStatePreferences().edit().putBoolean("bBackpressAble", true).commit();

        } catch (Exception e) {
            // Any setup failure, including a host that is not a MainActivity, is only logged, and
            // the view is still returned, possibly without its listeners.
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onRefresh() {
        Log.d("dev","onRefreshhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh");
        // Each pull reloads the whole list from the server; nothing is appended or paged.
        fetchDocuments();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the listener interface fails immediately rather than later,
        // when the listener would be used.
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
        // Clearing the reference keeps the detached fragment from holding on to the activity.
        mListener = null;
    }

    private void fetchDocuments() {
        try{
            // The spinner is switched on here; CancelTask turns it off in onPostExecute or
            // onCancelled.
            swipeRefreshLayout.setRefreshing(true);
            // A new task is created per fetch because an AsyncTask instance can be executed only
            // once.
            CancelTask mCancelTask = new CancelTask("cancelDocumentList", ((MainActivity) getActivity()), null);
            mCancelTask.execute((Void) null);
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
     * The position indexes documentList directly. The id is committed to preferences before
     * restructureActivity, so the detail screen can read it when it starts.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            ((MainActivity)getActivity()).getDocumentPreferences().edit().putInt("documentId", documentList.get(position).getDocumentId()).commit();
            ((MainActivity) getActivity()).restructureActivity("cancel_detail");
        }
    };

    //화물리스트
    public class CancelTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Selects which request doInBackground makes and which branch onPostExecute applies; only
         * "cancelDocumentList" is handled in either.
         */
        private String mTaskDiv;
        private MainActivity mMainActivity;
        private View mView;
        // Filled off the UI thread; the adapter's list takes it over in onPostExecute.
        private ArrayList<Document> mDocumentList = new ArrayList<Document>();

        CancelTask(String aTaskDiv, MainActivity aMainActivity, View aView) {
            mTaskDiv = aTaskDiv;
            mMainActivity = aMainActivity;
            mView = aView;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            String vMidPoint0Name;

            try {
                Http mHttp = new Http();

                String vUrlString;

                if (mTaskDiv.equals("cancelDocumentList")) {
                    // The user's stored Id is appended as the last path segment of the request
                    // URL.
                    vUrlString = "http://cargo-server.example/cargocontent" + "/document/fromYesterday/" + mMainActivity.getUserPreferences().getString("Id", "");
                    JSONArray jsonArray = mHttp.getJsonArrayUsingRestApi(vUrlString, "GET");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Document document = new Document();
                        document.setDocumentId(jsonObject.getInt("documentId"));
                        document.setStartTime(jsonObject.getString("startTime"));
                        // getJSONObject and getString throw when a key is missing, so one
                        // malformed element aborts the whole batch and the task returns false.
                        document.setStartPointName(jsonObject.getJSONObject("startPoint").getString("name"));
                        document.setEndPointName(jsonObject.getJSONObject("endPoint").getString("name"));
                        document.setState(jsonObject.getString("state"));

                        // Joins the present stop names with "\n- ". For example, midPoint0 "A",
                        // midPoint1 null and midPoint2 "C" give "A\n- C". If midPoint0 is null and
                        // midPoint1 is "B", the result is "없음\n- B".
                        vMidPoint0Name = "없음";
                        if (!jsonObject.isNull("midPoint0")) {
                            vMidPoint0Name = jsonObject.getJSONObject("midPoint0").getString("name");
                        }
                        if (!jsonObject.isNull("midPoint1")) {
                            vMidPoint0Name = vMidPoint0Name + "\n- " + jsonObject.getJSONObject("midPoint1").getString("name");
                        }
                        if (!jsonObject.isNull("midPoint2")) {
                            vMidPoint0Name = vMidPoint0Name + "\n- " + jsonObject.getJSONObject("midPoint2").getString("name");
                        }
                        if (!jsonObject.isNull("midPoint3")) {
                            vMidPoint0Name = vMidPoint0Name + "\n- " + jsonObject.getJSONObject("midPoint3").getString("name");
                        }
                        if (!jsonObject.isNull("midPoint4")) {
                            vMidPoint0Name = vMidPoint0Name + "\n- " + jsonObject.getJSONObject("midPoint4").getString("name");
                        }
                        if (!jsonObject.isNull("midPoint5")) {
                            vMidPoint0Name = vMidPoint0Name + "\n- " + jsonObject.getJSONObject("midPoint5").getString("name");
                        }
                        if (!jsonObject.isNull("midPoint6")) {
                            vMidPoint0Name = vMidPoint0Name + "\n- " + jsonObject.getJSONObject("midPoint6").getString("name");
                        }
                        if (!jsonObject.isNull("midPoint7")) {
                            vMidPoint0Name = vMidPoint0Name + "\n- " + jsonObject.getJSONObject("midPoint7").getString("name");
                        }
                        if (!jsonObject.isNull("midPoint8")) {
                            vMidPoint0Name = vMidPoint0Name + "\n- " + jsonObject.getJSONObject("midPoint8").getString("name");
                        }
                        if (!jsonObject.isNull("midPoint9")) {
                            vMidPoint0Name = vMidPoint0Name + "\n- " + jsonObject.getJSONObject("midPoint9").getString("name");
                        }
                        document.setMidPoint0Name(vMidPoint0Name);

                        // The amount is read as an int and then converted to long, so it is still
                        // limited to int range.
                        document.setAmt(Long.parseLong(Integer.toString(jsonObject.getInt("amt"))));

                        // Inserting at index 0 reverses the server order: elements e0, e1, e2 end
                        // up as [e2, e1, e0].
                        mDocumentList.add(0, document);

                        // These writes repeat for every element, so after the loop the preferences
                        // hold the last server element, which is the first row in the list.
                        // endTime is required here even though the Document does not store it.
                        mMainActivity.getDocumentPreferences().edit().putInt("documentId", jsonObject.getInt("documentId")).commit();
                        mMainActivity.getDocumentPreferences().edit().putString("startTime", jsonObject.getString("startTime")).commit();
                        mMainActivity.getDocumentPreferences().edit().putString("endTime", jsonObject.getString("endTime")).commit();
                        mMainActivity.getDocumentPreferences().edit().putString("state", jsonObject.getString("state")).commit();
                    }
                }
            } catch (JSONException e1) {
                // Both failure paths return false, which sends onPostExecute to the alert branch
                // and leaves the previous list unchanged.
                e1.printStackTrace();
                return false;
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            try {

                // The contents are replaced in place rather than by assigning a new list, because
                // the adapter was built on this exact list object.
                if (success) {

                    if (mTaskDiv.equals("cancelDocumentList")) {
                        documentList.clear();
                        documentList.addAll(mDocumentList);
                        adapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    // On failure the spinner stops and the user sees an alert, while the rows
                    // already shown stay on screen.
                    mMainActivity.showAlertDialog("알림", "화물정보 가져오는데 문제가 있습니다.");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            try {
                swipeRefreshLayout.setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
