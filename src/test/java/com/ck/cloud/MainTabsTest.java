/*
 * Each test signs user 1 in through Backend, builds a fresh MainActivity and drives its
 * BottomNavigationView. It then checks the activity title, which fragments are visible, the
 * intents the screen starts and the saved user data. Every tab change goes through select, which
 * idles the main looper so the fragment work a selection posts has run before any assertion. The
 * first test reads the current-trip tab twice: once with no trip, and again after
 * Backend.openTrip, which shows that selecting the tab again loads the trip anew.
 */
package com.ck.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ck.cloud.entity.AppVersion;
import com.ck.cloud.ui.activity.LoginActivity;
import com.ck.cloud.ui.activity.MainActivity;
import com.ck.cloud.ui.activity.ModifyPwdActivity;
import com.ck.cloud.ui.activity.ServerItem;
import com.ck.cloud.ui.fragment.MineFragment;
import com.ck.cloud.ui.fragment.NavNowFragment;
import com.ck.cloud.utils.UserDataPrefUtil;
import com.ck.cloud.utils.VersionUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bottom tabs, the Mine tab, the agreement and the version check. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private MainActivity main;
    private BottomNavigationView navigation;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.signIn(1);
        // Puts an empty AppVersion in the shared static field before MainActivity is built, so the
        // check for "1.0.2" cannot already hold from an earlier test.
        VersionUtil.version = new AppVersion();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        navigation = main.findViewById(R.id.navigation);
    }

    private void select(int item) {
        navigation.setSelectedItemId(item);
        // Without this idle the fragment transaction behind the selection may not have run yet,
        // and the title or visibility checks would see the previous tab.
        shadowOf(main.getMainLooper()).idle();
    }

    /**
     * Counts the fragments that are not hidden. Each assertion that this equals 1 checks that
     * switching tabs hides the tab left behind rather than stacking fragments.
     */
    private int visibleTabs() {
        int visible = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            visible += fragment.isHidden() ? 0 : 1;
        }
        return visible;
    }

    @Test
    public void tabsSwitchTitlesAndReloadCurrentTrip() throws Exception {
        select(R.id.nav_now);
        // With no open trip yet, the tab ends on its no-data area.
        Backend.settle(() -> main.findViewById(R.id.nodata_area).isShown());
        assertEquals("当前行程", main.getTitle().toString());
        assertEquals(1, visibleTabs());

        select(R.id.navigation_mine);
        assertEquals("我的", main.getTitle().toString());
        assertEquals(1, visibleTabs());
        // Index 2 of the fragment manager's list holds the Mine fragment; index 1, checked below,
        // holds the current-trip fragment.
        assertTrue(main.getSupportFragmentManager().getFragments().get(2) instanceof MineFragment);

        // The trip is opened only after the tab was first shown, so the plate in the title below
        // proves the tab reloads when it is selected again.
        Backend.openTrip(1, 1);
        select(R.id.nav_now);
        Backend.settle(() -> main.findViewById(R.id.data_area).isShown());
        assertEquals("沪A12345", main.getTitle().toString());
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof NavNowFragment);

        select(R.id.nav_announcement);
        assertEquals("首页", main.getTitle().toString());
        assertEquals(1, visibleTabs());
    }

    @Test
    public void mineOpensPasswordAgreementAndLogsOut() {
        select(R.id.navigation_mine);
        main.findViewById(R.id.mdf_pwd).performClick();
        Intent modify = shadowOf(main).getNextStartedActivity();
        assertEquals(ModifyPwdActivity.class.getName(), modify.getComponent().getClassName());
        // The user id travels as a string extra, "1" for the user signed in by setUp.
        assertEquals("1", modify.getStringExtra("userId"));

        main.findViewById(R.id.app_server_item).performClick();
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(ServerItem.class.getName(), agreement.getComponent().getClassName());
        // The agreement screen is built from the very intent the Mine tab started, so it gets
        // whatever extras that intent carries.
        ServerItem serverItem = Robolectric.buildActivity(ServerItem.class, agreement).setup().get();
        TextView content = serverItem.findViewById(R.id.server_item_content);
        assertTrue(content.getText().toString().startsWith("《服务协议》和《隐私条款》"));
        assertTrue(content.getMovementMethod() instanceof ScrollingMovementMethod);

        main.findViewById(R.id.llExit).performClick();
        // Logging out starts the login screen, finishes MainActivity and leaves no saved user
        // data.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(UserDataPrefUtil.getData(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void newerVersionActivatesRowThatOpensMarket() throws Exception {
        // Waits for the version fetched at start-up to arrive, so the Mine tab is opened only once
        // that value is in place.
        Backend.settle(() -> "1.0.2".equals(VersionUtil.version.getVersion()));
        select(R.id.navigation_mine);
        assertEquals(View.VISIBLE, main.findViewById(R.id.vsn_info_arrow).getVisibility());
        assertTrue(Backend.shows((ImageView) main.findViewById(R.id.v_image), R.mipmap.version_on));

        main.findViewById(R.id.app_version).performClick();
        // The market intent appears only after the dialog opened by the version row is confirmed.
        Backend.confirmDialog();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.ck.cloud", market.getDataString());
    }
}
