/*
 * Robolectric tests of the first screens, each run after Backend.start. One checks that a first
 * launch of LoginActivity opens the consent dialog with the privacy text. The other checks that a
 * saved sign-in forwards LoginActivity to HomeActivity, whose bottom navigation swaps the hosted
 * fragment, and that an index extra picks the cart tab without overriding a later choice.
 */
package com.sc.givegiftapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sc.givegiftapp.activity.HomeActivity;
import com.sc.givegiftapp.activity.LoginActivity;
import com.sc.givegiftapp.fragment.CartFragment;
import com.sc.givegiftapp.fragment.CenterFragment;
import com.sc.givegiftapp.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void firstLaunchShowsPrivacyTextFromServer() {
        // Nothing is signed in, so LoginActivity shows the consent dialog; the wait covers a
        // dialog that appears only after setup returns.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Backend.waitUntil("consent dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("我们重视您的隐私"));
    }

    @Test
    public void savedLoginOpensHomeWhoseTabsSwitch() {
        // Signing in before LoginActivity is built lets its setup find the saved login and forward
        // at once, which the next lines check without waiting.
        Backend.signIn(Backend.newUser());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        assertTrue(current(home) instanceof HomeFragment);
        nav.setSelectedItemId(R.id.navigation_cart);
        // The fragment swap may land after setSelectedItemId returns, so each tab check waits
        // rather than asserting at once.
        Backend.waitUntil("cart tab", () -> current(home) instanceof CartFragment);
        nav.setSelectedItemId(R.id.navigation_center);
        Backend.waitUntil("center tab", () -> current(home) instanceof CenterFragment);
        nav.setSelectedItemId(R.id.navigation_home);
        Backend.waitUntil("home tab", () -> current(home) instanceof HomeFragment);

        // opened for the cart, it shows the cart once; the tab chosen then stays on return
        ActivityController<HomeActivity> forCart = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("index", 1)).setup();
        Backend.waitUntil("cart tab", () -> current(forCart.get()) instanceof CartFragment);
        ((BottomNavigationView) forCart.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_center);
        // The intent still carries index 1 through this stop and restart, so the assertions catch
        // the cart tab being forced again on return.
        forCart.pause().stop().restart().start().resume();
        Backend.waitUntil("center tab", () -> current(forCart.get()) instanceof CenterFragment);
        assertEquals(R.id.navigation_center, ((BottomNavigationView) forCart.get().findViewById(R.id.nav_view)).getSelectedItemId());
    }

    /**
     * The NavHostFragment's child manager marks the fragment of the current destination as
     * primary, so this returns the tab being shown.
     */
    private static Fragment current(HomeActivity home) {
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
