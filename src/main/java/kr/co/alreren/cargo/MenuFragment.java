/*
 * Shows the app's main menu: it inflates the menu layout, hides it behind a progress spinner, and
 * starts two background requests whose results decide which navigation buttons are enabled. Both
 * MenuTask instances write shared state: the notice task builds allOfNotice and saves the first
 * notice in preferences, while the ingInfo task saves the in-progress document count that its
 * onPostExecute reads back to set the buttons. Each task's onPostExecute calls
 * showProgress(false), so the form reappears when the first task finishes. The hosting activity
 * must be a MainActivity that implements OnFragmentInteractionListener, or the casts fail and
 * onAttach throws.
 */
package kr.co.alreren.cargo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import kr.co.alreren.cargo.common.Network.Http;
import kr.co.alreren.cargo.common.view.ScrollTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuFragment extends Fragment {

    /**
     * Full notice text shown in the dialog when the scrolling notice is tapped; the background
     * notice task writes it, so a tap before that task finishes sees null or a partly built
     * string.
     */
    private String allOfNotice;

    private View mMenuFormView;
    private View mProgressView;

    private Button mBtnRegister;
    private Button mBtnGoArrive;
    private Button mBtnGoCancel;
    private Button mBtnGoDocument;
    private Button mBtnGoHistory;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * The framework re-creates fragments through this no-argument constructor on restore, so
     * values must travel in the arguments Bundle rather than in constructor parameters.
     */
    public MenuFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MenuFragment.
     */
    public static MenuFragment newInstance(String param1, String param2) {
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Storing the values as arguments lets them survive re-creation; onCreate reads them back
        // under the same keys.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        System.out.println("menefragemtnlakfsjflaksflasfj;lfj;lasdjfasdl;j");

        View view = inflater.inflate(R.layout.fragment_menu, container, false);

        // Any failure here, such as a ClassCastException when the host is not a MainActivity, is
        // only printed, and the view is still returned with whatever wiring was done.
        try{
            getActivity().setTitle(R.string.app_name);

            mMenuFormView = view.findViewById(R.id.menu_form);
            mProgressView = view.findViewById(R.id.menu_progress);

            mBtnRegister = (Button) view.findViewById(R.id.btn_go_register);
            mBtnGoArrive = (Button) view.findViewById(R.id.btn_go_arrive);
            mBtnGoCancel = (Button) view.findViewById(R.id.btn_go_cancel);
            mBtnGoDocument = (Button) view.findViewById(R.id.btn_go_document);
            mBtnGoHistory = (Button) view.findViewById(R.id.btn_go_history);

            ((MainActivity)getActivity()).hideSoftKeyboard();

            // The form stays hidden until a task's onPostExecute calls showProgress(false);
            // because either task can finish first, the buttons may show their layout defaults
            // before the ingInfo result arrives.
            showProgress(true);

            new MenuTask("ingInfo", (MainActivity)getActivity()).execute((Void) null);

            new MenuTask("notice", (MainActivity)getActivity()).execute((Void) null);

            final ScrollTextView mIntroNotice = (ScrollTextView) view.findViewById(R.id.scroll_notice);
            // Starts with the notice saved by an earlier run of the notice task, or an empty
            // string if none was saved.
            mIntroNotice.setText(((MainActivity)getActivity()).getCargoPreferences().getString("Notice", ""));

            mIntroNotice.setTextColor(Color.BLACK);
            mIntroNotice.setRndDuration(10000);
            mIntroNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rereads the preference because the notice task may have saved a newer first
                    // notice since the view was created, then shows every notice in a dialog.
                    mIntroNotice.setText(
                            ((MainActivity)(getActivity())).getCargoPreferences().getString("Notice", "")
                    );

                    ((MainActivity)(getActivity())).showAlertDialog("공지사항", allOfNotice);
                }
            });
            mIntroNotice.startScroll();

            // Each button passes a fixed key to restructureActivity, and MainActivity uses that
            // key to choose the next screen.
            mBtnRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){ ((MainActivity)getActivity()).restructureActivity("register"); }
            });
            mBtnGoArrive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){ ((MainActivity)getActivity()).restructureActivity("arrive"); }
            });
            mBtnGoCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){ ((MainActivity)getActivity()).restructureActivity("cancel"); }
            });
            mBtnGoDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){ ((MainActivity)getActivity()).restructureActivity("document"); }
            });
            mBtnGoHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){ ((MainActivity)getActivity()).restructureActivity("history"); }
            });
        }catch(Exception e){
            e.printStackTrace();
        }


        return view;
    }

    /**
     * Forwards to the host only while attached; mListener is null before onAttach and after
     * onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on attach so a host that does not implement the listener is caught at once
        // rather than at first use.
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
     * Visibility is set both immediately and again when each fade ends, so the final state matches
     * show even if the animation is cut short.
     */
    private void showProgress(final boolean show) {
        // Fade between the menu form and the progress spinner.
        try{
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mMenuFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            mMenuFormView.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mMenuFormView.setVisibility(show ? View.GONE : View.VISIBLE);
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

            // Once loading ends, this sets the bBackpressAble state flag to true.
            if(show == false)
                ((MainActivity)getActivity()).getStatePreferences().edit().putBoolean("bBackpressAble", true).commit();
        }catch(Exception e){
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
     * mTaskDiv selects the request: "notice" or "ingInfo". Any other value does no network work
     * and still reports success.
     */
    public class MenuTask extends AsyncTask<Void, Void, Boolean> {

        private String mTaskDiv;
        private MainActivity mMainActivity;

        MenuTask(String taskDiv, MainActivity mainActivity) {
            mTaskDiv = taskDiv;
            mMainActivity = mainActivity;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try{
                Http http = new Http();
                // Default first notice, saved under "Notice" when the server returns an empty
                // array.
                String firstNotice = "안전운행 하십시오.";

                if(mTaskDiv.equals("notice")){
                    // Resetting the text keeps a second run from appending to the notices of an
                    // earlier run.
                    allOfNotice = "";

                    JSONArray arr = http.getJsonArrayUsingRestApi("http://cargo-server.example/cargocontent/notice/beforeNotice", "GET");
                    for(int i = 0 ; i < arr.length() ; i++){
                        JSONObject obj = arr.getJSONObject(i);
                        // For two entries the result is "[ d1 ]\nc1\n\n[ d2 ]\nc2". The blank line
                        // is added between entries only, never after the last one.
                        allOfNotice += "[ "+obj.getString("insertDt") + " ]\n" + obj.getString("content");
                        if(i != arr.length()-1)
                            allOfNotice += "\n\n";

                        if(i == 0) firstNotice = obj.getString("content");
                    }
                    // commit writes synchronously, so the refreshNotice call that follows sees the
                    // new first notice.
                    mMainActivity.getCargoPreferences().edit().putString("Notice", firstNotice).commit();
                    mMainActivity.refreshNotice();
                }else if(mTaskDiv.equals("ingInfo")){
                    // Requests the in-progress documents for the saved user Id (empty string if
                    // none is saved); only the length of the array is kept.
                    JSONArray arr = http.getJsonArrayUsingRestApi("http://cargo-server.example/cargocontent/document/ing/" + mMainActivity.getUserPreferences().getString("Id", ""), "GET");
                    mMainActivity.getCargoPreferences().edit().putInt("IngDocumentCnt", arr.length()).commit();
                }
            }catch (JSONException e){
                // Any failure returns false, and onPostExecute then only hides the spinner,
                // leaving the buttons in their layout defaults.
                e.printStackTrace();
                return false;
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            try{
                // Called even on failure so the menu never stays hidden behind the spinner.
                showProgress(false);
                if(success){
                    if(mTaskDiv.equals("notice")) {

                    }else if(mTaskDiv.equals("ingInfo")) {
                        // With a count of 0 only registering is allowed; with 1 only arriving is
                        // allowed; above 1 neither is. Cancel stays enabled in all three cases,
                        // and the document and history buttons are never changed. The else branch
                        // runs only for a negative stored count, because an array length is never
                        // negative.
                        if (mMainActivity.getCargoPreferences().getInt("IngDocumentCnt", 0) == 0) {
                            mBtnRegister.setEnabled(true);
                            mBtnGoArrive.setEnabled(false);
                            mBtnGoCancel.setEnabled(true);
                        } else if (mMainActivity.getCargoPreferences().getInt("IngDocumentCnt", 0) == 1) {
                            mBtnRegister.setEnabled(false);
                            mBtnGoArrive.setEnabled(true);
                            mBtnGoCancel.setEnabled(true);
                        } else if (mMainActivity.getCargoPreferences().getInt("IngDocumentCnt", 0) > 1) {
                            mBtnRegister.setEnabled(false);
                            mBtnGoArrive.setEnabled(false);
                            mBtnGoCancel.setEnabled(true);
                        } else {
                            showProgress(false);
                            mMainActivity.restructureActivity("logout");
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * A cancelled task never reaches onPostExecute, so it hides the spinner here and sends the
         * user to logout.
         */
        @Override
        protected void onCancelled() {
            showProgress(false);
            mMainActivity.restructureActivity("logout");
        }
    }
}
