/*
 * Shows the driver's haul in progress as a read-only document screen. onCreateView hides the form
 * behind a progress view and starts DocumentTask. The task fetches the haul list for the Id that
 * login saved in the user preferences, keeps the first entry, and fills the text fields from it on
 * the UI thread. Hiding the progress again, from onPostExecute or onCancelled, also turns the
 * activity's back key back on, which MainActivity turned off when it switched to this screen.
 */
package kr.co.alreren.cargo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kr.co.alreren.cargo.common.Network.Http;
import kr.co.alreren.cargo.common.Util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the haul in progress (위탁증), the way the detail screens show theirs.
 */
public class DocumentFragment extends Fragment {
    /**
     * The form holding the document fields, and the spinner shown in its place while loading; both
     * are set in onCreateView before showProgress uses them.
     */
    private View mFormView;
    private View mProgressView;

    public DocumentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.fragment_document, container, false);

        // Any failure here is only logged, and the inflated view is still returned, possibly
        // without the task started.
        try {
            getActivity().setTitle("위탁증");

            mFormView = rootView.findViewById(R.id.document_form);
            mProgressView = rootView.findViewById(R.id.document_progress);

            // The progress goes up before the task starts so the unfilled fields are not shown;
            // the root view is handed to the task because it looks up its TextViews there.
            showProgress(true);
            new DocumentTask((MainActivity) getActivity(), rootView).execute((Void) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Shows the progress UI and hides the form.
     */
    private void showProgress(final boolean show) {
        try {
            // The visibility is switched at once and then faded; the end listener sets the same
            // visibility again so the final state matches the show flag once the fade is over.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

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
            // Only the hiding call re-enables the back key; MainActivity.onBackPressed ignores the
            // key while the "bBackpressAble" state flag is false.
            if (!show) ((MainActivity) getActivity()).setBackpressAble(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the driver's haul in progress and fills the document fields with it.
     */
    public class DocumentTask extends AsyncTask<Void, Void, Boolean> {
        private MainActivity mMainActivity;
        private View mView;
        private JSONObject mDocument;

        DocumentTask(MainActivity mainActivity, View view) {
            mMainActivity = mainActivity;
            mView = view;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The Id comes from the user preferences written by LoginFragment on login; a
                // missing Id gives an empty path segment. Any exception, network or JSON, makes
                // the result false.
                JSONArray jsonArray = new Http().getJsonArrayUsingRestApi("http://cargo-server.example/cargocontent/document/ing/" + mMainActivity.getUserPreferences().getString("Id", ""), "GET");
                // Only the first haul is used; an empty list leaves mDocument null, so
                // onPostExecute fills nothing but still hides the progress.
                if (jsonArray.length() > 0) mDocument = jsonArray.getJSONObject(0);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            try {
                // A failed fetch or an empty list skips filling, and the fields keep the layout's
                // text.
                if (success && mDocument != null) {
                    // Joins slots midPoint0 to midPoint9 in order and skips null ones: names A, B,
                    // C in slots 0 to 2 give "A\n- B\n- C", and with no slots filled the text
                    // stays "없음".
                    String midPointName = "없음";
                    for (int i = 0; i < 10; i++) {
                        if (mDocument.isNull("midPoint" + i)) continue;
                        String name = mDocument.getJSONObject("midPoint" + i).getString("name");
                        midPointName = i == 0 ? name : midPointName + "\n- " + name;
                    }
                    // Read once because the car's maximum weight and the current maximum weight
                    // fields both show this same value.
                    String carMaxWeight = Util.nullToEmptyString(mDocument.getString("driverCarMaxWeight"));

                    // Each getJSONObject or getString throws on a missing key, and the catch then
                    // stops filling at that field.
                    setText(R.id.document_driverNameValue, mDocument.getJSONObject("driver").getString("name"));
                    setText(R.id.document_carNoValue, mDocument.getJSONObject("driver").getString("carNo"));
                    setText(R.id.document_companyValue, mDocument.getJSONObject("companyId").getString("name") + "\n"
                            + mDocument.getJSONObject("companyId").getString("bizNo"));
                    setText(R.id.document_carMaxWeightValue, carMaxWeight);
                    setText(R.id.document_currentMaxWeightValue, carMaxWeight);
                    // The cargo kind is fixed text and is not read from the haul.
                    setText(R.id.document_cargoDivValue, "자동차부품");
                    setText(R.id.document_startPointValue, mDocument.getJSONObject("startPoint").getString("name"));
                    setText(R.id.document_endPointValue, mDocument.getJSONObject("endPoint").getString("name"));
                    setText(R.id.document_midPointValue, midPointName);
                    // An amount of 0 shows "월대"; any other amount is formatted by Util.Comma_won
                    // from its decimal string.
                    setText(R.id.document_amtValue, mDocument.getInt("amt") == 0 ? "월대" : Util.Comma_won(Integer.toString(mDocument.getInt("amt"))));
                    setText(R.id.document_startTimeValue, mDocument.getString("startTime"));
                    setText(R.id.document_endTimeValue, Util.nullToEmptyString(mDocument.getString("endTime")));
                    setText(R.id.document_stateValue, mDocument.getString("state"));
                }
                showProgress(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Looks the id up on the root view passed to the task; an id that is not a TextView in
         * that layout throws ClassCastException.
         */
        private void setText(int id, String text) {
            ((TextView) mView.findViewById(id)).setText(text);
        }

        /**
         * Cancelling also hides the progress, so the back key is re-enabled here as well.
         */
        @Override
        protected void onCancelled() {
            showProgress(false);
        }
    }
}
