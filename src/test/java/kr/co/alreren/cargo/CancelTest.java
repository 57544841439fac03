/*
 * Robolectric tests of the cancel screen, run through the AppDriver helpers. Each test logs in,
 * starts hauls with startHaul, opens the list from the menu and checks it against what serverList
 * reads back from the server. openCancelList, row and rowText are shared by all three tests.
 * openCancelList starts by tapping the menu's cancel button, so it expects the menu to be showing.
 */
package kr.co.alreren.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CancelTest extends AppDriver {

    /**
     * Waits for the list to hold exactly the given number of rows, not only for CancelFragment to
     * appear, because the rows fill in after the screen is up.
     */
    private ListView openCancelList(final int rows) throws Exception {
        click(R.id.btn_go_cancel);
        waitForScreen(CancelFragment.class);
        final ListView list = (ListView) view(R.id.listView);
        waitUntil(() -> list.getCount() == rows);
        return list;
    }

    /** The row as the list shows it at the position. */
    private static View row(ListView list, int position) {
        // Passing no view to recycle makes the adapter build a fresh row, so its texts can be read
        // whether or not the ListView has laid that row out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheHaulsSinceYesterdayNewestFirst() throws Exception {
        logInToMenu();
        startHaul(1);
        startHaul(3);
        ListView list = openCancelList(2);

        View newest = row(list, 0);
        // Row 0 matches the server's element 1, the second haul started, so the list shows the
        // hauls in the reverse of the server's order.
        assertEquals(serverList("document/fromYesterday/driver1").getJSONObject(1).getString("startTime"),
                rowText(newest, R.id.list_start_time));
        assertEquals("평택공장", rowText(newest, R.id.list_start_point));
        assertEquals("천안센터", rowText(newest, R.id.list_end_point));
        // A haul's stops are shown one per line, with a dash before the second.
        assertEquals("화성부품창고\n- 오산창고", rowText(newest, R.id.list_mid_point));
        // The fare is shown with thousands separators, not as the bare number.
        assertEquals("120,000", rowText(newest, R.id.list_amt));
        assertEquals("운행중", rowText(newest, R.id.list_state));
        assertEquals("울산공장", rowText(row(list, 1), R.id.list_end_point));
    }

    @Test
    public void theDetailShowsTheHaulAndItsCancelTakesItOffTheList() throws Exception {
        logInToMenu();
        startHaul(1);
        startHaul(4);
        ListView list = openCancelList(2);
        // With a null view and id 0, performItemClick runs the list's item listener for row 0 as a
        // tap would, with no laid-out row needed.
        list.performItemClick(null, 0, 0);
        waitForScreen(CancelDetailFragment.class);
        waitUntilLoaded();

        assertEquals("김민수", text(R.id.cancel_driverNameValue));
        assertEquals("경기12가3456", text(R.id.cancel_carNoValue));
        assertEquals("한빛운송\n123-45-67890", text(R.id.cancel_companyValue));
        assertEquals("아산물류센터", text(R.id.cancel_startPointValue));
        assertEquals("울산공장", text(R.id.cancel_endPointValue));
        assertEquals("없음", text(R.id.cancel_midPointValue));
        assertEquals("280,000", text(R.id.cancel_amtValue));
        assertEquals("운행중", text(R.id.cancel_stateValue));
        // In these tests SupportMapFragment writes each marker's title and position as text on its
        // view, so contains finds the start marker there; the whole text is the failure message.
        assertTrue(text(R.id.cancel_start_location_map), text(R.id.cancel_start_location_map).contains("출발위치 (36.5, 127.5)"));

        click(R.id.btnCancel);
        assertEquals("취소처리 하였습니다.", alertMessage());
        waitForScreen(MenuFragment.class);
        // The server is asked directly: after the cancel only the first haul is left, and
        // reopening the list then shows that one row.
        JSONArray left = serverList("document/fromYesterday/driver1");
        assertEquals(1, left.length());
        assertEquals("평택공장", left.getJSONObject(0).getJSONObject("startPoint").getString("name"));
        waitUntilLoaded();
        assertEquals("평택공장", rowText(row(openCancelList(1), 0), R.id.list_start_point));
    }

    @Test
    public void aFailedRefreshKeepsTheListAndSaysSo() throws Exception {
        logInToMenu();
        startHaul(1);
        startHaul(3);
        ListView list = openCancelList(2);

        // Closing the test server makes the next fetch fail; calling onRefresh on the current
        // fragment stands in for a pull on the list.
        server.close();
        ((SwipeRefreshLayout.OnRefreshListener) screen()).onRefresh();
        assertEquals("화물정보 가져오는데 문제가 있습니다.", alertMessage());
        // The refresh spinner has to stop even though the load failed.
        assertFalse(((SwipeRefreshLayout) view(R.id.swipe_refresh_layout)).isRefreshing());
        // A forced layout pass makes the list redraw from its adapter, so the old row after it
        // shows the adapter kept its data, not just views left on screen.
        list.requestLayout();
        waitUntil(() -> !list.isLayoutRequested());
        assertEquals("천안센터", rowText(row(list, 0), R.id.list_end_point));
    }
}
