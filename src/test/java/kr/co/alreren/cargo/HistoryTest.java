/*
 * Robolectric tests of the history search. HistoryFragment holds the date range, search() taps the
 * search button and lands on HistoryListFragment, and a tap on a row opens HistoryDetailFragment.
 * Each test begins with openSearch, which logs in and opens the search screen, so the date fields
 * start at their defaults. pick drives the platform date picker as a user would. The list is
 * checked against the server's own answer for the same range.
 */
package kr.co.alreren.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppDriver {

    private void openSearch() throws Exception {
        logInToMenu();
        click(R.id.btn_go_history);
        waitForScreen(HistoryFragment.class);
    }

    /** Taps the date field and sets the date in its date picker. */
    private void pick(int field, LocalDate date) throws Exception {
        click(field);
        // The dialog appears after the click has been handled, so the test waits until the newest
        // dialog is a date picker before taking it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 and LocalDate from 1, hence the minus one; March,
        // month value 3, is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // updateDate only moves the picker; the app's date listener runs when the positive button
        // is clicked, so the new date reaches the field only through this click.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !picker.isShowing());
    }

    private ListView search() throws Exception {
        click(R.id.btnSearch);
        waitForScreen(HistoryListFragment.class);
        return (ListView) view(R.id.historyListView);
    }

    @Test
    public void theSearchShowsTheDefaultRangeAndTakesAPickedDate() throws Exception {
        openSearch();
        // The default range runs from four months back to today, both written as ISO dates.
        assertEquals(LocalDate.now().minusMonths(4).toString(), text(R.id.CondStartDate));
        assertEquals(LocalDate.now().toString(), text(R.id.CondEndDate));

        pick(R.id.CondStartDate, LocalDate.of(2026, 3, 5));
        assertEquals("2026-03-05", text(R.id.CondStartDate));
        // The picked date is also saved in the activity's state preferences, under the field's
        // name.
        assertEquals("2026-03-05", activity.getStatePreferences().getString("CondStartDate", ""));
    }

    @Test
    public void theListShowsTheArrivedHaulsInTheRangeWithCountAndTotal() throws Exception {
        openSearch();
        ListView list = search();
        // The search first answers with an alert giving the number of hauls found and their total
        // fare: here three hauls totalling 820,000.
        assertEquals("■ 건수 : 3 건\n■ 총금액 : 820,000 원", alertMessage());
        assertEquals(3, list.getCount());
        TextView newestStart = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.list_start_time);
        // The path repeats the default range, so serverList gets the same hauls the app asked for;
        // the server's last element, index 2, is the list's row 0.
        assertEquals(serverList("document/cond_dt/OnlyArrive/OnlySkk/driver1/" + LocalDate.now().minusMonths(4) + "/" + LocalDate.now() + "/")
                .getJSONObject(2).getString("startTime"), newestStart.getText().toString());

        activity.onBackPressed();
        waitForScreen(HistoryFragment.class);
        // With the start only three days back, no haul is in the range: the alert gives zero for
        // both the count and the total, and the list is empty.
        pick(R.id.CondStartDate, LocalDate.now().minusDays(3));
        list = search();
        assertEquals("■ 건수 : 0 건\n■ 총금액 : 0 원", alertMessage());
        assertEquals(0, list.getCount());
    }

    @Test
    public void aFailedRefreshKeepsTheListAndLetsTheBackKeyWork() throws Exception {
        openSearch();
        ListView list = search();
        // Takes the count alert the search shows before the refresh starts.
        alertMessage();

        server.close();
        ((SwipeRefreshLayout.OnRefreshListener) screen()).onRefresh();
        waitUntilLoaded();
        assertFalse(((SwipeRefreshLayout) view(R.id.swipe_refresh_history_layout)).isRefreshing());
        list.requestLayout();
        waitUntil(() -> !list.isLayoutRequested());
        // The adapter still holds the three hauls the search returned.
        assertEquals(3, list.getAdapter().getCount());
        // The back key must still lead to the search screen after the failed refresh.
        activity.onBackPressed();
        waitForScreen(HistoryFragment.class);
    }

    @Test
    public void theDetailShowsTheHaulWithItsStartAndEndMarkers() throws Exception {
        openSearch();
        ListView list = search();
        alertMessage();
        list.performItemClick(null, 0, 0);
        waitForScreen(HistoryDetailFragment.class);
        waitUntilLoaded();

        assertEquals("김민수", text(R.id.history_driverNameValue));
        assertEquals("평택공장", text(R.id.history_startPointValue));
        assertEquals("울산공장", text(R.id.history_endPointValue));
        assertEquals("아산물류센터", text(R.id.history_midPointValue));
        assertEquals("350,000", text(R.id.history_amtValue));
        assertEquals("도착", text(R.id.history_stateValue));
        // Both the start and the end marker are written as text on their map views, each with its
        // title and position.
        assertTrue(text(R.id.history_start_location_map).contains("출발위치 (36.99, 127.11)"));
        assertTrue(text(R.id.history_end_location_map).contains("도착위치 (35.54, 129.31)"));
    }
}
