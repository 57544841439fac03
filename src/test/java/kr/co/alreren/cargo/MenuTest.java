/*
 * Robolectric tests of the menu screen: the scrolling notice ticker and the alert listing every
 * notice, which buttons are enabled for the number of hauls in progress, and the back key's wait
 * for a screen to load. The button test reloads the menu with restructureActivity("menu") after
 * each startHaul, so the menu reads the new count.
 */
package kr.co.alreren.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.alreren.cargo.common.view.ScrollTextView;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppDriver {

    @Test
    public void theTickerMovesTheNewestNoticeAndATapShowsThemAll() throws Exception {
        logInToMenu();
        waitUntil(() -> text(R.id.scroll_notice).equals("연말 물량 증가로 상차 대기시간이 길어질 수 있습니다."));

        ScrollTextView ticker = (ScrollTextView) view(R.id.scroll_notice);
        // computeScroll moves the ticker on; reading the scroll before and after two seconds of
        // the main looper shows it has moved.
        ticker.computeScroll();
        int before = ticker.getScrollX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ticker.computeScroll();
        assertNotEquals(before, ticker.getScrollX());

        click(R.id.scroll_notice);
        String notices = alertMessage();
        // In the alert each notice has a bracketed header with its text on the next line, and a
        // blank line separates notices; the newest comes first.
        assertTrue(notices, notices.startsWith("[ "));
        assertTrue(notices, notices.contains("]\n연말 물량 증가로 상차 대기시간이 길어질 수 있습니다.\n\n["));
        assertTrue(notices, notices.endsWith("]\n도착처리는 하차 후 바로 해 주십시오."));
    }

    @Test
    public void theButtonsFollowTheCountOfHaulsInProgress() throws Exception {
        logInToMenu();
        // With no haul in progress, register and cancel are on and arrive is off; one haul turns
        // register off and arrive on; two turn arrive off as well.
        assertButtons(true, false, true);

        startHaul(1);
        activity.restructureActivity("menu");
        waitUntilLoaded();
        assertButtons(false, true, true);

        startHaul(2);
        activity.restructureActivity("menu");
        waitUntilLoaded();
        assertButtons(false, false, true);
    }

    private void assertButtons(boolean register, boolean arrive, boolean cancel) throws Exception {
        // Register and arrive change once the menu has loaded the count, so those two are waited
        // on; cancel, document and history are then checked once.
        waitUntil(() -> ((Button) view(R.id.btn_go_register)).isEnabled() == register
                && ((Button) view(R.id.btn_go_arrive)).isEnabled() == arrive);
        assertEquals(cancel, view(R.id.btn_go_cancel).isEnabled());
        assertTrue(view(R.id.btn_go_document).isEnabled());
        assertTrue(view(R.id.btn_go_history).isEnabled());
    }

    @Test
    public void theBackKeyWaitsUntilTheScreenHasLoaded() throws Exception {
        logInToMenu();
        click(R.id.btn_go_document);
        // executePendingTransactions makes the switch to DocumentFragment happen at once; the back
        // key pressed before it has loaded leaves that screen in place.
        activity.getFragManager().executePendingTransactions();
        assertTrue(screen() instanceof DocumentFragment);

        activity.onBackPressed();
        activity.getFragManager().executePendingTransactions();
        assertTrue(screen() instanceof DocumentFragment);

        waitUntilLoaded();
        activity.onBackPressed();
        waitForScreen(MenuFragment.class);
    }
}
