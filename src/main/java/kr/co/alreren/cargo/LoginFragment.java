/*
 * Login screen: checks that both id and password are filled in, then hides the form behind a
 * progress view and runs UserLoginTask, which posts the pair to the server's login path off the UI
 * thread. On success the id is saved under "Id" in the user preferences, where DocumentFragment
 * reads it, and MainActivity switches to the menu. On any failure the password field shows an
 * error. MainActivity disables the back key when it shows this screen, and nothing here turns it
 * back on.
 */
package kr.co.alreren.cargo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import kr.co.alreren.cargo.common.Network.Http;

/**
 * The first screen: logs the driver in with id and password.
 */
public class LoginFragment extends Fragment {

    /**
     * Set in onCreateView and used by attemptLogin, showProgress and the task's result handling.
     */
    private EditText mIdView;
    private EditText mPasswordView;
    private View mProgressView;
    private View mLoginFormView;

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        try {
            getActivity().setTitle(R.string.app_name);

            mIdView = (EditText) view.findViewById(R.id.idinput);
            mPasswordView = (EditText) view.findViewById(R.id.password);
            mLoginFormView = view.findViewById(R.id.login_form);
            mProgressView = view.findViewById(R.id.login_progress);

            // The button is the only way into attemptLogin; while a login runs, the form and the
            // button in it are hidden, so a second task cannot be started from it.
            Button mBtnLogin = (Button) view.findViewById(R.id.btn_login);
            mBtnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attemptLogin();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * An empty field shows its error and nothing is sent; otherwise the login task runs.
     */
    private void attemptLogin() {
        // Old errors are cleared first so only the current check's errors show.
        mIdView.setError(null);
        mPasswordView.setError(null);

        String id = mIdView.getText().toString();
        String password = mPasswordView.getText().toString();

        View focusView = null;
        // The password is checked before the id, so with both empty both get an error but focus
        // ends on the id field, the later assignment.
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.error_field_required));
            focusView = mPasswordView;
        }
        if (TextUtils.isEmpty(id)) {
            mIdView.setError(getString(R.string.error_field_required));
            focusView = mIdView;
        }

        // Any error stops here and nothing is sent.
        if (focusView != null) {
            focusView.requestFocus();
        } else {
            ((MainActivity) getActivity()).hideSoftKeyboard();
            showProgress(true);
            new UserLoginTask(id, password, (MainActivity) getActivity()).execute((Void) null);
        }
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    private void showProgress(final boolean show) {
        try {
            // Same fade as in DocumentFragment.showProgress, but this one leaves the back key as
            // it is.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            mLoginFormView.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs in; Http keeps the token that the server answers with.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {

        private final String mId;
        private final String mPassword;
        private MainActivity mMainActivity;

        UserLoginTask(String id, String password, MainActivity mainActivity) {
            mId = id;
            mPassword = password;
            mMainActivity = mainActivity;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Only whether the call throws decides success; the returned object is not used
                // here.
                new Http().getJsonObjectUsingRestApiForLogin("http://cargo-server.example/cargocontent/login/" + mId + "/" + mPassword, "POST");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            try {
                // The progress is hidden in both branches so the form comes back after a failure.
                showProgress(false);
                if (success) {
                    // commit() writes synchronously, so the Id is stored before the menu screen
                    // and its tasks read it.
                    mMainActivity.getUserPreferences().edit().putString("Id", mId).commit();
                    mMainActivity.restructureActivity("menu");
                } else {
                    // Any failure, including a network error, is reported as a wrong password.
                    mPasswordView.setError(getString(R.string.error_incorrect_password));
                    mPasswordView.requestFocus();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            // Cancelling hides the progress so the form is usable again.
            showProgress(false);
        }
    }
}
