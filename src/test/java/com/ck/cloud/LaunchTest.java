/*
 * Robolectric tests of where MainActivity sends a user at launch and of the stored sign-in. With
 * no stored user it opens login and finishes; with one it stays. UserDataPrefUtil saves, reads and
 * clears the user.
 */
package com.ck.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;

import com.ck.cloud.entity.CkpUsers;
import com.ck.cloud.ui.activity.LoginActivity;
import com.ck.cloud.ui.activity.MainActivity;
import com.ck.cloud.utils.UserDataPrefUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Backend.start also points Config at the test server for any request the screens make.
     */
    @org.junit.Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void noStoredUserOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void storedUserSeesThreeTabs() {
        Backend.signIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        assertEquals(3, nav.getMenu().size());
        // The activity's title is the first tab's label, and no other screen is started.
        assertEquals("首页", main.getTitle().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void storedSignInSavesReadsAndClears() {
        CkpUsers user = new Gson().fromJson("{\"id\":7,\"name\":\"Li\",\"loginName\":\"13800000007\"}", CkpUsers.class);
        // Nothing is stored yet, since Robolectric gives each test a fresh application, so
        // preferences from other tests are gone.
        assertNull(UserDataPrefUtil.getData(RuntimeEnvironment.getApplication()));
        UserDataPrefUtil.saveData(RuntimeEnvironment.getApplication(), user);
        CkpUsers back = UserDataPrefUtil.getData(RuntimeEnvironment.getApplication());
        assertEquals(Integer.valueOf(7), back.getId());
        assertEquals("Li", back.getName());
        assertEquals("13800000007", back.getLoginName());
        // After cleanData the read returns null, as before any save.
        UserDataPrefUtil.cleanData(RuntimeEnvironment.getApplication());
        assertNull(UserDataPrefUtil.getData(RuntimeEnvironment.getApplication()));
    }
}
