/*
 * Robolectric tests of registering a haul. Start, end and stop are chosen in turn from spinners
 * whose entries load from the server, the fare follows the choice, and the register button posts
 * the haul with the GPS fix. openRegister waits for the start spinner to fill, and each later
 * choice waits for the next spinner to fill before going on. The server's list of hauls in
 * progress for driver1 is read back to check what was, or was not, registered.
 */
package kr.co.alreren.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppDriver {

    private void openRegister() throws Exception {
        logInToMenu();
        click(R.id.btn_go_register);
        waitForScreen(RegisterFragment.class);
        // More than one entry means places have loaded beyond the spinner's first entry; the form
        // is also waited on until it is shown.
        waitUntil(() -> spinner(R.id.spinner_start_point).getCount() > 1 && view(R.id.register_form).isShown());
    }

    private Spinner spinner(int id) {
        return (Spinner) view(id);
    }

    /** Picks the spinner's entry of the given value, as a tap on it would. */
    private void choose(int spinnerId, String value) {
        Spinner spinner = spinner(spinnerId);
        // Items are matched with equals against what the adapter holds (a code such as P01), not
        // the text on screen; setSelection then picks that entry as a tap would.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (value.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                return;
            }
        }
        // A value not among the entries fails the test at once instead of leaving the spinner as
        // it was.
        throw new AssertionError("no " + value + " in the spinner");
    }

    @Test
    public void aChosenRouteShowsItsFareAndRegistersAtTheGpsFix() throws Exception {
        openRegister();
        // The GPS fix set up for the device shows on the start map before anything is chosen.
        waitUntil(() -> text(R.id.location_map_start).contains("현재위치 (37.123, 127.456)"));

        choose(R.id.spinner_start_point, "P01");
        waitUntil(() -> spinner(R.id.spinner_end_point).getCount() > 1 && view(R.id.register_form).isShown());
        choose(R.id.spinner_end_point, "P04");
        waitUntil(() -> spinner(R.id.spinner_mid_point).getCount() > 2 && view(R.id.register_form).isShown());
        // Stop entry 2 shows a word as the fare and entry 1 shows 350,000, so the fare line
        // follows each change of stop.
        choose(R.id.spinner_mid_point, "2");
        waitUntil(() -> text(R.id.tv_register_amt).equals("월대"));
        choose(R.id.spinner_mid_point, "1");
        waitUntil(() -> text(R.id.tv_register_amt).equals("350,000"));

        click(R.id.btn_register);
        waitForScreen(MenuFragment.class);
        JSONArray inProgress = serverList("document/ing/driver1");
        assertEquals(1, inProgress.length());
        JSONObject haul = inProgress.getJSONObject(0);
        assertEquals("아산물류센터", haul.getJSONObject("midPoint0").getString("name"));
        // The stop chosen is saved as midPoint0, and the fix is sent as latitude,longitude with no
        // space.
        assertEquals("37.123,127.456", haul.getString("startGps"));
    }

    @Test
    public void missingChoicesShowTheirAlertAndReplayStartsOver() throws Exception {
        openRegister();
        click(R.id.btn_register);
        // The missing choices are reported in order: start first, then end, then stop.
        assertEquals("상차업체를 선택해 주십시오.", alertMessage());

        choose(R.id.spinner_start_point, "P01");
        waitUntil(() -> spinner(R.id.spinner_end_point).getCount() > 1 && view(R.id.register_form).isShown());
        // Choosing the start fills only the end spinner; the stop spinner still shows its prompt.
        assertEquals("-- 하차업체를 선택하세요 --", ((TextView) spinner(R.id.spinner_mid_point).getSelectedView()).getText().toString());
        click(R.id.btn_register);
        assertEquals("하차업체를 선택해 주십시오.", alertMessage());

        choose(R.id.spinner_end_point, "P04");
        waitUntil(() -> spinner(R.id.spinner_mid_point).getCount() > 2 && view(R.id.register_form).isShown());
        click(R.id.btn_register);
        assertEquals("경유업체를 선택해 주십시오.", alertMessage());

        // btn_replay resets the form: the start spinner is enabled again and the end spinner is
        // back to a single entry, so the checks begin again from the start.
        click(R.id.btn_replay);
        waitUntil(() -> spinner(R.id.spinner_start_point).isEnabled());
        assertEquals(1, spinner(R.id.spinner_end_point).getCount());
        click(R.id.btn_register);
        assertEquals("상차업체를 선택해 주십시오.", alertMessage());
        choose(R.id.spinner_start_point, "P01");
        waitUntil(() -> spinner(R.id.spinner_end_point).getCount() > 1 && view(R.id.register_form).isShown());
        choose(R.id.spinner_end_point, "P04");
        waitUntil(() -> spinner(R.id.spinner_mid_point).getCount() > 2 && view(R.id.register_form).isShown());
        click(R.id.btn_register);
        assertEquals("경유업체를 선택해 주십시오.", alertMessage());
        // None of the refused attempts posted a haul.
        assertEquals(0, serverList("document/ing/driver1").length());
    }

    @Test
    public void registerWaitsForTheFirstGpsFix() throws Exception {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With no last known GPS location, the app has no fix when the form opens.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        openRegister();
        choose(R.id.spinner_start_point, "P02");
        waitUntil(() -> spinner(R.id.spinner_end_point).getCount() > 1 && view(R.id.register_form).isShown());
        choose(R.id.spinner_end_point, "P04");
        waitUntil(() -> spinner(R.id.spinner_mid_point).getCount() > 1 && view(R.id.register_form).isShown());
        choose(R.id.spinner_mid_point, "4");

        click(R.id.btn_register);
        // With no fix, registering is held back by an alert asking to try again, and nothing is
        // posted.
        assertEquals("현재 위치를 확인하고 있습니다. 잠시 후 다시 눌러 주십시오.", alertMessage());
        assertEquals(0, serverList("document/ing/driver1").length());
    }

    @Test
    public void aFavouriteRouteRegistersAHaulOnIt() throws Exception {
        openRegister();
        click(R.id.btn_favorites);
        waitForScreen(FavoritesRegisterFragment.class);
        // The favourites screen opens with an alert saying that choosing a route registers it.
        assertEquals("선택하시면 해당 경로로 등록됩니다.", alertMessage());

        ListView routes = (ListView) view(R.id.favoritesRouteListView);
        assertEquals(3, routes.getCount());
        // One tap on the first of the three routes registers the haul at once, with no form to
        // fill in.
        routes.performItemClick(null, 0, 0);
        assertEquals("등록되었습니다.", alertMessage());
        waitForScreen(MenuFragment.class);

        JSONArray inProgress = serverList("document/ing/driver1");
        assertEquals(1, inProgress.length());
        assertEquals("평택공장", inProgress.getJSONObject(0).getJSONObject("startPoint").getString("name"));
        assertEquals("아산물류센터", inProgress.getJSONObject(0).getJSONObject("midPoint0").getString("name"));
    }

    @Test
    public void aFailedRefreshOfTheFavouritesKeepsTheListAndSaysSo() throws Exception {
        openRegister();
        click(R.id.btn_favorites);
        waitForScreen(FavoritesRegisterFragment.class);
        alertMessage();

        server.close();
        ((SwipeRefreshLayout.OnRefreshListener) screen()).onRefresh();
        // The failed refresh gets its own alert, the spinner stops, and after a forced layout the
        // three routes are still in the adapter.
        assertEquals("경로정보 가져오는데 문제가 있습니다.", alertMessage());
        assertFalse(((SwipeRefreshLayout) view(R.id.swipe_refresh_favorites_register_layout)).isRefreshing());
        ListView routes = (ListView) view(R.id.favoritesRouteListView);
        routes.requestLayout();
        waitUntil(() -> !routes.isLayoutRequested());
        assertEquals(3, routes.getAdapter().getCount());
    }
}
