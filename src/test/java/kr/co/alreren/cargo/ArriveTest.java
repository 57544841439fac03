/*
 * Robolectric tests that drive the app through AppDriver against a fresh stub server. Each logs in
 * as driver1, registers a haul in progress with startHaul, opens the arrive or document screen
 * from the menu, and compares the shown text with what the server reports. The arrival tests then
 * read the haul back from the server to check its state and the stored end GPS position.
 */
package kr.co.alreren.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import android.support.v4.app.Fragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.alreren.cargo.common.Network.Http;

/**
 * Robolectric runs each test on the JVM with shadowed Android services, which AppDriver uses to
 * grant the location permission and set the GPS fix.
 */
@RunWith(RobolectricTestRunner.class)
public class ArriveTest extends AppDriver {

    /**
     * The back key being enabled again signals that the screen's load task has finished and filled
     * its fields.
     */
    private void openFromMenu(int button, Class<? extends Fragment> screen) throws Exception {
        click(button);
        waitForScreen(screen);
        waitUntilLoaded();
    }

    @Test
    public void theHaulInProgressIsMarkedArrivedAtTheGpsFix() throws Exception {
        logInToMenu();
        startHaul(3);
        openFromMenu(R.id.btn_go_arrive, ArriveFragment.class);
        // The start time is set by the server, so the expected value is read back from it rather
        // than written here.
        JSONObject haul = serverList("document/ing/driver1").getJSONObject(0);
        assertEquals("평택공장", text(R.id.startPointValue));
        assertEquals("천안센터", text(R.id.endPointValue));
        assertEquals("화성부품창고\n- 오산창고", text(R.id.midPointValue));
        assertEquals("120,000", text(R.id.amtValue));
        assertEquals(haul.getString("startTime"), text(R.id.startTimeValue));
        assertEquals("운행중", text(R.id.stateValue));

        click(R.id.btnArrive);
        assertEquals("도착처리 하였습니다.", alertMessage());
        waitForScreen(MenuFragment.class);
        // The haul is fetched by its documentId to see what the arrive button stored.
        JSONObject arrived = new Http().getJsonObjectUsingRestApi(
                "http://cargo-server.example/cargocontent/document/" + haul.getInt("documentId"), "GET");
        assertEquals("도착", arrived.getString("state"));
        // The end position is the AppDriver fix, LAT and LNG, joined by a comma.
        assertEquals("37.123,127.456", arrived.getString("endGps"));
    }

    @Test
    public void twoHaulsInProgressAreReported() throws Exception {
        logInToMenu();
        // Two hauls in progress at once is the case the arrive screen refuses.
        startHaul(1);
        startHaul(3);
        openFromMenu(R.id.btn_go_arrive, ArriveFragment.class);
        assertEquals("진행중인 위탁증이 두개이상입니다.\n관리자에게 연락바랍니다.", alertMessage());
        // Nothing is filled, and the arrive button stays disabled.
        assertEquals("", text(R.id.startPointValue));
        assertFalse(view(R.id.btnArrive).isEnabled());
    }

    @Test
    public void arriveWaitsForTheFirstGpsFix() throws Exception {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With the last known GPS fix cleared the screen has no position until an update comes, so
        // the first press is refused and the haul stays "운행중".
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        logInToMenu();
        startHaul(3);
        openFromMenu(R.id.btn_go_arrive, ArriveFragment.class);
        String haul = "http://cargo-server.example/cargocontent/document/" + serverList("document/ing/driver1").getJSONObject(0).getInt("documentId");

        click(R.id.btnArrive);
        assertEquals("현재 위치를 확인하고 있습니다. 잠시 후 다시 눌러 주십시오.", alertMessage());
        assertEquals("운행중", new Http().getJsonObjectUsingRestApi(haul, "GET").getString("state"));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.8);
        fix.setLongitude(127.1);
        shadowOf(locationManager).simulateLocation(fix);
        // The screen's location text shows the new fix before the second press.
        waitUntil(() -> text(R.id.location_map).contains("현재위치 (36.8, 127.1)"));
        click(R.id.btnArrive);
        assertEquals("도착처리 하였습니다.", alertMessage());
        assertEquals("36.8,127.1", new Http().getJsonObjectUsingRestApi(haul, "GET").getString("endGps"));
    }

    @Test
    public void theDocumentScreenShowsTheHaulInProgress() throws Exception {
        logInToMenu();
        // This haul shows "월대", which DocumentFragment prints only for an amount of 0, and three
        // mid points joined by "\n- ".
        startHaul(5);
        openFromMenu(R.id.btn_go_document, DocumentFragment.class);
        JSONObject haul = serverList("document/ing/driver1").getJSONObject(0);
        assertEquals("김민수", text(R.id.document_driverNameValue));
        assertEquals("경기12가3456", text(R.id.document_carNoValue));
        assertEquals("한빛운송\n123-45-67890", text(R.id.document_companyValue));
        assertEquals("11", text(R.id.document_carMaxWeightValue));
        assertEquals("화성부품창고", text(R.id.document_startPointValue));
        assertEquals("평택공장", text(R.id.document_endPointValue));
        assertEquals("아산물류센터\n- 천안센터\n- 오산창고", text(R.id.document_midPointValue));
        assertEquals("월대", text(R.id.document_amtValue));
        assertEquals(haul.getString("startTime"), text(R.id.document_startTimeValue));
        // A haul in progress has no end time yet, and it shows as an empty string.
        assertEquals("", text(R.id.document_endTimeValue));
        assertEquals("운행중", text(R.id.document_stateValue));
    }
}
