package kr.co.alreren.cargo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import kr.co.alreren.cargo.common.Network.Http;
import server.CargoServer;

/**
 * Does what the device and its user do: runs a fresh stub server, points the app's proxy at it,
 * sets a GPS fix, starts MainActivity, taps and types, and waits for the background tasks.
 */
public abstract class AppDriver {
    static final double LAT = 37.123;
    static final double LNG = 127.456;

    protected ServerSocket server;
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        server = CargoServer.start(0);
        prepareDevice("127.0.0.1", server.getLocalPort());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The device's part: the network reaches the server through the proxy; a GPS fix is set. */
    static void prepareDevice(String serverHost, int serverPort) {
        System.setProperty("http.proxyHost", serverHost);
        System.setProperty("http.proxyPort", String.valueOf(serverPort));
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    /** Runs the UI thread, advancing its clock, until the condition holds (10 s at most). */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    protected Fragment screen() {
        return activity.getFragManager().findFragmentById(R.id.content_main_view);
    }

    protected void waitForScreen(final Class<? extends Fragment> type) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return type.isInstance(screen()) && screen().getView() != null;
            }
        });
    }

    protected View view(int id) {
        return screen().getView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void click(int id) {
        view(id).performClick();
    }

    protected void logIn(String id, String password) throws Exception {
        ((TextView) view(R.id.idinput)).setText(id);
        ((TextView) view(R.id.password)).setText(password);
        click(R.id.btn_login);
    }

    /** Logs in as the seeded driver1 and waits for the menu to finish loading. */
    protected void logInToMenu() throws Exception {
        logIn("driver1", "pass1");
        waitForScreen(MenuFragment.class);
        waitUntilLoaded();
    }

    /** Waits until the shown screen has loaded, which lets the back key work again. */
    protected void waitUntilLoaded() throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.getStatePreferences().getBoolean("bBackpressAble", false);
            }
        });
    }

    /** Waits for the alert dialog and answers its message. */
    protected String alertMessage() throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }

    /** Registers a haul in progress on the route, with the app's token, as the app would. */
    protected void startHaul(int routeId) throws Exception {
        new Http().getJsonObjectUsingRestApi("http://cargo-server.example/cargocontent/document/" + routeId + "/36.5/127.5/CURRENT", "POST");
    }

    /** Asks the server, with the app's token, as the app would. */
    protected JSONArray serverList(String path) throws Exception {
        return new Http().getJsonArrayUsingRestApi("http://cargo-server.example/cargocontent/" + path, "GET");
    }
}
