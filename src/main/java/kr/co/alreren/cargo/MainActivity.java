/*
 * Single activity that hosts each screen as a fragment in content_main_view and switches between
 * them by name through restructureActivity, which LoginFragment calls with "menu". It hands out
 * four private preference files ("cargo", "user", "state", "document") that the fragments share.
 * The back key is gated by the "bBackpressAble" flag in the "state" file: each screen switch and
 * each accepted back press clears it, and a screen sets it again through setBackpressAble(true)
 * once it has loaded.
 */
package kr.co.alreren.cargo;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kr.co.alreren.cargo.common.Network.AuthToken;
import kr.co.alreren.cargo.common.Network.Http;
import kr.co.alreren.cargo.common.view.ScrollTextView;

public class MainActivity extends FragmentActivity implements
        MenuFragment.OnFragmentInteractionListener,
        RegisterFragment.OnFragmentInteractionListener,
        FavoritesRegisterFragment.OnFragmentInteractionListener,
        ArriveFragment.OnFragmentInteractionListener,
        CancelFragment.OnFragmentInteractionListener,
        CancelDetailFragment.OnFragmentInteractionListener,
        HistoryFragment.OnFragmentInteractionListener,
        HistoryListFragment.OnFragmentInteractionListener,
        HistoryDetailFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 토큰은 메모리에만 있으므로 시작할 때마다 로그인한다.
        if (savedInstanceState == null) {
            // On recreation savedInstanceState is non-null and the fragment manager restores the
            // shown fragment, so adding a login screen here would stack a second one.
            setBackpressAble(false);
            getFragManager().beginTransaction().add(R.id.content_main_view, new LoginFragment()).commit();
        }
    }

    /**
     * Required by the listener interfaces; does nothing.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /**
     * Each getter opens the named file in private mode; calls with the same name share the same
     * stored values.
     */
    public SharedPreferences getCargoPreferences() {
        return getSharedPreferences("cargo", Context.MODE_PRIVATE);
    }

    public SharedPreferences getUserPreferences() {
        return getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public SharedPreferences getStatePreferences() {
        return getSharedPreferences("state", Context.MODE_PRIVATE);
    }

    public SharedPreferences getDocumentPreferences() {
        return getSharedPreferences("document", Context.MODE_PRIVATE);
    }

    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    public void setBackpressAble(boolean backpressAble) {
        // commit() writes synchronously, so onBackPressed, which reads the flag later, sees the
        // new value.
        getStatePreferences().edit().putBoolean("bBackpressAble", backpressAble).commit();
    }

    public void showAlertDialog(String title, String content) {
        // Shown through the support fragment manager under the tag "alert".
        AlertDialogFragment.newInstance(title, content).show(getFragManager(), "alert");
    }

    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Called from a background thread: the notice ticker is updated on the UI thread.
     */
    public void refreshNotice() {
        // Views may only be touched on the UI thread, so the update is posted there; the text
        // comes from the "Notice" key of the cargo preferences and is empty if that key is unset.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScrollTextView notice = (ScrollTextView) findViewById(R.id.scroll_notice);
                // Null when the current layout has no ticker, and then nothing happens.
                if (notice != null) {
                    notice.setText(getCargoPreferences().getString("Notice", ""));
                    notice.startScroll();
                }
            }
        });
    }

    /**
     * Shows the screen of the given name. The menu lies under every other screen, which the back
     * key leaves one at a time; the menu and the login screen start over.
     */
    public void restructureActivity(String name) {
        // Cleared before every switch, including a return to the menu, so the back key waits for
        // the next screen to load.
        setBackpressAble(false);
        FragmentManager fm = getFragManager();
        // Example: from login, "menu" replaces login with the menu and adds no back stack entry;
        // "document" then replaces the menu and adds a "document" entry; "menu" again finds one
        // entry and pops them all, which brings back that same menu instance.
        if (name.equals("menu") && fm.getBackStackEntryCount() > 0) {
            // 메뉴는 맨 아래에 있으므로 그 위의 화면을 모두 걷어낸다.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return;
        }

        Fragment fragment;
        // The login and document screens are built with their constructors; every other screen
        // comes from newInstance with two empty arguments.
        if (name.equals("menu")) fragment = MenuFragment.newInstance("", "");
        else if (name.equals("register")) fragment = RegisterFragment.newInstance("", "");
        else if (name.equals("favorites_register_list")) fragment = FavoritesRegisterFragment.newInstance("", "");
        else if (name.equals("arrive")) fragment = ArriveFragment.newInstance("", "");
        else if (name.equals("document")) fragment = new DocumentFragment();
        else if (name.equals("cancel")) fragment = CancelFragment.newInstance("", "");
        else if (name.equals("cancel_detail")) fragment = CancelDetailFragment.newInstance("", "");
        else if (name.equals("history")) fragment = HistoryFragment.newInstance("", "");
        else if (name.equals("history_list")) fragment = HistoryListFragment.newInstance("", "");
        else if (name.equals("history_detail")) fragment = HistoryDetailFragment.newInstance("", "");
        else if (name.equals("logout")) {
            // Logout drops the in-memory token, the HTTP cookies and the saved Id, clears the back
            // stack, and then puts the login screen in its place.
            AuthToken.removeAuthToken();
            new Http().removeAllCookie();
            getUserPreferences().edit().remove("Id").commit();
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragment = new LoginFragment();
        } else return;

        // replace removes whatever fragment is in the container, so only one screen is attached at
        // a time.
        FragmentTransaction transaction = fm.beginTransaction().replace(R.id.content_main_view, fragment);
        // Menu and login never go on the back stack, so back cannot leave the menu or return past
        // a logout; every other screen gets an entry under its name.
        if (!name.equals("menu") && !name.equals("logout")) transaction.addToBackStack(name);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // 화면을 불러오는 동안은 뒤로가기를 막는다.
        if (getStatePreferences().getBoolean("bBackpressAble", false)) {
            // Cleared before going back, so a second press is ignored until the screen returned to
            // sets the flag again.
            setBackpressAble(false);
            super.onBackPressed();
        }
    }
}
