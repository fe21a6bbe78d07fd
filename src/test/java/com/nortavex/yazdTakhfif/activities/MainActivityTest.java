/*
 * Tests MainActivity's navigation drawer, home list and logout. signIn writes a profile straight
 * into UserProfile, so MainActivity opens logged in without using the login screen. The drawer
 * header, the menu and the basket badge differ by login state. assertOpens passes menu items to
 * onNavigationItemSelected and checks which activity each one starts. waitShown and homeList wait
 * for fragment swaps in frame_container and for the main list to load. Later tests cover
 * AboutUsFragment and the way back, search and paging, the team info screen, and a confirmed
 * logout.
 */
package com.nortavex.yazdTakhfif.activities;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.classes.CustomTypefaceSpan;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.dbManager.BasketManager;
import com.nortavex.yazdTakhfif.fragments.AboutUsFragment;
import com.nortavex.yazdTakhfif.fragments.MainFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    /** Stores the profile the way LoginActivity does after a login. */
    private static void signIn() {
        // Sets id, user name, names, salt and mobile directly, without contacting the server.
        UserProfile profile = new UserProfile(RuntimeEnvironment.getApplication());
        profile.setUserID(1);
        profile.setUsername("reza");
        profile.setFirstName("رضا");
        profile.setLastName("احمدی");
        profile.setSalt("salt");
        profile.setUserMobile("09131234567");
    }

    private static Menu menu(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    private static String header(MainActivity main) {
        return ((TextView) main.findViewById(R.id.titleSliderMenu)).getText().toString();
    }

    private static void waitShown(MainActivity main, Class<? extends Fragment> fragment) {
        // Polls until the fragment in frame_container is an instance of the given class, using the
        // class's simple name as the label of the wait.
        waitUntil(fragment.getSimpleName(), () -> fragment.isInstance(main.getFragmentManager().findFragmentById(R.id.frame_container)));
    }

    /** Taps each item, as NavigationView does, and checks the screen it opens. */
    private static void assertOpens(MainActivity main, Object... itemAndScreen) {
        // Arguments come in pairs of menu item id and expected activity class, so i steps by 2 and
        // i / 2 numbers the pair in a failure message; the third pair is item 2.
        for (int i = 0; i < itemAndScreen.length; i += 2) {
            main.onNavigationItemSelected(menu(main).findItem((Integer) itemAndScreen[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertNotNull("item " + i / 2, intent);
            assertEquals(((Class<?>) itemAndScreen[i + 1]).getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void drawerShowsTheMenuOfTheLoginStateWhoseItemsOpenTheirScreensAndBadgeCountsTheBasket() {
        MainActivity main = launch(MainActivity.class);
        main.onTriggerDrawer(null);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // the drawer settles as it is drawn
        waitUntil("open drawer", () -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });
        assertEquals(main.getString(R.string.app_name), header(main));
        Spanned title = (Spanned) menu(main).getItem(0).getTitle();
        // The first menu title carries exactly one CustomTypefaceSpan.
        assertEquals(1, title.getSpans(0, title.length(), CustomTypefaceSpan.class).length);
        // Logged out, the menu has no logout item and the basket badge is INVISIBLE.
        assertNull(menu(main).findItem(R.id.exitUserProfile));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.toolaBarMain_badgeViewBasketCount).getVisibility());
        assertOpens(main, R.id.categoryListMenuSlider, CategoryActivity.class, R.id.loginMenuSlider, LoginActivity.class,
                R.id.singUpMenuSlider, RegisterActivity.class, R.id.supportPhoneSliderMenu, SupportActivity.class);
        main.onNavigationItemSelected(menu(main).findItem(R.id.aboutUsSliderMenu));
        waitShown(main, AboutUsFragment.class);
        main.onNavigationItemSelected(menu(main).findItem(R.id.homeMenuSlider));
        waitShown(main, MainFragment.class);

        signIn();
        // MainActivity is launched again after signIn so that its header and menu are built with
        // the logged-in profile.
        main = launch(MainActivity.class);
        assertEquals("رضا_احمدی", header(main));
        assertNull(menu(main).findItem(R.id.loginMenuSlider));
        main.onNavigationItemSelected(menu(main).findItem(R.id.shoppingBasketMenuSliderAfterLogin));
        // With an empty basket, the basket item shows a toast; once two rows are added, the same
        // item opens BasketShopActivity.
        assertEquals("سبد خرید خالی میباشد..!", ShadowToast.getTextOfLatestToast());
        BasketShopActivityTest.addToBasket(2, 60000, 25, 45000, 1);
        BasketShopActivityTest.addToBasket(5, 70000, 40, 42000, 1);
        main = launch(MainActivity.class);
        TextView badge = (TextView) main.findViewById(R.id.toolaBarMain_badgeViewBasketCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Two basket rows give a badge reading 2 in Persian digits.
        assertEquals("۲", badge.getText().toString());
        assertOpens(main, R.id.myDiscountMenuSliderAfterLogin, FetchUserCouponListActivity.class,
                R.id.categoryListSliderMenuAfterLogin, CategoryActivity.class,
                R.id.favoriteSliderMenuAfterLogin, FavoriteListActivity.class,
                R.id.shoppingBasketMenuSliderAfterLogin, BasketShopActivity.class,
                R.id.editProfileAfterLogin, EditProfileActivity.class,
                R.id.changePassAfterLogin, ChangePasswordActivity.class,
                R.id.CollaborationSliderMenuAfterLogin, CorporationActivity.class,
                R.id.supportPhoneSliderMenuAfterLogin, SupportActivity.class);
        main.onNavigationItemSelected(menu(main).findItem(R.id.aboutUsSliderMenuAfterLogin));
        waitShown(main, AboutUsFragment.class);
    }

    /** Waits for the main fragment's list, shown anew, to hold this many coupons below its slider row. */
    private static RecyclerView homeList(MainActivity main, int coupons) {
        waitShown(main, MainFragment.class);
        RecyclerView list = main.findViewById(R.id.fragmentMainRecycler);
        // The row count includes one extra row for the slider, so 10 coupons means 11 rows.
        waitUntil(coupons + " coupons", () -> ProductActivityTest.count(list) == coupons + 1);
        return list;
    }

    @Test
    public void aboutUsReplacesTheListAndBackOrTheHomeItemReturnsToTheListThatLoadsPagesAndSearches() {
        MainActivity main = launch(MainActivity.class);
        homeList(main, 10);
        main.onNavigationItemSelected(menu(main).findItem(R.id.aboutUsSliderMenu));
        waitShown(main, AboutUsFragment.class);
        TextView about = (TextView) main.findViewById(R.id.fragmentAboutUsTextAboutUs);
        assertTrue(about.getText().toString().startsWith("یزد تخفیف"));
        // Back from AboutUsFragment returns to the main list instead of closing the activity.
        main.onBackPressed();
        homeList(main, 10);
        assertNull(main.findViewById(R.id.fragmentAboutUsTextAboutUs));
        assertFalse(main.isFinishing());

        main.showLaySearch(null);
        type(main, R.id.mainAct_laySearch_editTextSearch, "باغ");
        click(main, R.id.mainAct_laySearch_imgBtnSearch);
        // Searching for the typed word leaves two coupons, and the suggestions radio group is GONE
        // while the results show.
        homeList(main, 2);
        assertEquals(View.GONE, main.findViewById(R.id.FragmentMainSuggestionsRadioGroup).getVisibility());

        main.onNavigationItemSelected(menu(main).findItem(R.id.aboutUsSliderMenu));
        waitShown(main, AboutUsFragment.class);
        main.onNavigationItemSelected(menu(main).findItem(R.id.homeMenuSlider));
        RecyclerView list = homeList(main, 10);
        // Picking the home item after a search brings back the unfiltered first page with the
        // slider in row 0. Reaching row 10, the last coupon row, loads the next ten.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.mainActivityCell_slider).getVisibility());
        row(list, 10);
        homeList(main, 20);
    }

    @Test
    public void teamInfoOpensAndATapClosesIt() {
        MainActivity main = launch(MainActivity.class);
        main.showInfoNortaVex(null);
        InfoNortaVexActivity info = follow(main, InfoNortaVexActivity.class);
        ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void logOutAfterAConfirmClearsBasketAndProfileAndShowsTheLoggedOutMenu() {
        signIn();
        BasketShopActivityTest.addToBasket(2, 60000, 25, 45000, 1);
        MainActivity main = launch(MainActivity.class);
        main.onNavigationItemSelected(menu(main).findItem(R.id.exitUserProfile));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The logout item only opens a dialog; the profile and basket are cleared after its
        // positive button is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The basket is emptied after a delay, so the test waits for it before reading the
        // profile, which must then hold id 0 and an empty salt and mobile.
        waitUntil("empty basket", () -> BasketManager.with(main).getBasketShopItems().isEmpty());
        UserProfile profile = new UserProfile(main);
        assertEquals(0, profile.getUserID());
        assertEquals("", profile.getSalt());
        assertEquals("", profile.getUserMobile());
        // Logout starts a new MainActivity, which shows the app name in its header and the
        // logged-out menu.
        MainActivity fresh = follow(main, MainActivity.class);
        assertEquals(main.getString(R.string.app_name), header(fresh));
        assertNotNull(menu(fresh).findItem(R.id.loginMenuSlider));
        assertNull(menu(fresh).findItem(R.id.exitUserProfile));
    }
}
