/*
 * Runs the app's main screen: a right-side navigation drawer, a toolbar basket badge, a search bar
 * that can be shown or hidden, and a frame that shows either MainFragment or AboutUsFragment.
 * onCreate forces Persian and a right-to-left layout, builds both fragments once, picks the drawer
 * menu by whether UserProfile holds a non-zero user ID, and shows MainFragment. Drawer items
 * either swap one of the two fragments into the frame or start another activity, and search input
 * goes to MainFragment through the fragment field. The basket count is reread from BasketManager
 * on create, restart and resume, and resume also opens the payment check while a payment ID is
 * recorded.
 */
package com.nortavex.yazdTakhfif.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.parts.BasketItem;
import com.nortavex.yazdTakhfif.classes.BadgeView;
import com.nortavex.yazdTakhfif.classes.CustomTypefaceSpan;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.dbManager.BasketManager;
import com.nortavex.yazdTakhfif.dbManager.DbManager;
import com.nortavex.yazdTakhfif.dbManager.DbStructure;
import com.nortavex.yazdTakhfif.fragments.AboutUsFragment;
import com.nortavex.yazdTakhfif.fragments.MainFragment;

import java.util.HashMap;

public class MainActivity extends MyFragmentActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Holds the most recently created instance; refreshActivity starts a new MainActivity from it,
     * so it works only after some onCreate has set it.
     */
    private static Context mContext;


    private MainFragment mainFragment;
    private AboutUsFragment aboutUsFragment;
    /**
     * Assigned only once, in onCreate, to mainFragment.
     */
    private Fragment fragment;

    private UserProfile userProfile;
    private PopupWindow menuUserPopup;


    private NavigationView navigationView;
    private TextView textTitleSliderMenu;
    private ImageView imgProfileTitleSliderMenu;
    private DrawerLayout drawerLayout;
    private ConstraintLayout laySearch;
    private EditText editTextSearch;
    private ImageButton imgButtonSearch;
    private BadgeView badgeViewBasketCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the resources and layouts inflated below already use
        // the Persian locale.
        Assist.changeApplicationLanguage(this, "fa");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        mContext = this;
        // Must run before the transaction further down, which puts mainFragment into the frame.
        createAndBuildViewFragments();

        drawerLayout = findViewById(R.id.drawer_layout);
        badgeViewBasketCount = findViewById(R.id.toolaBarMain_badgeViewBasketCount);
        laySearch = findViewById(R.id.mainAct_laySearch);
        editTextSearch = findViewById(R.id.mainAct_laySearch_editTextSearch);
        imgButtonSearch = findViewById(R.id.mainAct_laySearch_imgBtnSearch);

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The menu is cleared before inflating because inflateMenu adds items to whatever the menu
        // already holds; the same clear is repeated when the after-login menu replaces this one.
        navigationView.getMenu().clear();
        navigationView.inflateMenu(R.menu.drawer_menu_slider);

        View headerView = navigationView.getHeaderView(0);
        textTitleSliderMenu = headerView.findViewById(R.id.titleSliderMenu);
        imgProfileTitleSliderMenu = headerView.findViewById(R.id.imgProfileTitleSliderMenu);


        userProfile = new UserProfile(this);


        // setLayoutDirection exists only from API 17, so older devices keep the default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        getCountBasketAndShowToolBar();


        fragment = mainFragment;
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment)
                .commit();


        // A user ID of 0 means no one is logged in; any other value switches the header to the
        // user's name and the drawer to the after-login menu.
        final int userId = userProfile.getUserID();

        Assist.overrideFonts(this, textTitleSliderMenu, Constants.FONT_IRAN_SANS);


        //Check userId
        if (userId != 0) {

            // For example, first name A and last name B shows as A_B.
            textTitleSliderMenu.setText(userProfile.getFirstName() + "_" + userProfile.getLastName());
            textTitleSliderMenu.setTextSize(14);
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.drawer_menu_slider_after_login);


        } else {

            textTitleSliderMenu.setText(getResources().getString(R.string.app_name));
        }

        Assist.overrideFonts(this, textTitleSliderMenu, Constants.FONT_IRAN_SANS);

        // Runs after the final menu is inflated, so every item of whichever menu is shown gets the
        // font; the span covers the whole title, from 0 to its length.
        for (int ind = 0; ind < navigationView.getMenu().size(); ind++) {

            MenuItem mi = navigationView.getMenu().getItem(ind);

            Typeface font = Typeface.createFromAsset(getAssets(), Assist.createAssetFontNameFromFamily(Constants.FONT_IRAN_SANS, Typeface.NORMAL));
            SpannableString mNewTitle = new SpannableString(mi.getTitle());
            mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mi.setTitle(mNewTitle);
        }

        imgButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only text only shows a toast; otherwise the trimmed text
                // goes to MainFragment, and the keyboard is hidden if some view has focus.
                String target_search = editTextSearch.getText().toString();
                if (target_search.trim().isEmpty()) {

                    Assist.showToastShort(MainActivity.this, getString(R.string.please_fill_all));
                } else {

                    ((MainFragment) fragment).searchTargetMainFragment(target_search.trim(), true);

                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                }
            }
        });

        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning false for any other action, or for blank text, lets the system handle
                // the key as usual; true marks the search as consumed.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String target_search = editTextSearch.getText().toString();
                    if (target_search.trim().isEmpty()) {

                        Assist.showToastShort(MainActivity.this, getString(R.string.please_fill_all));
                        handled = false;
                    } else {

                        ((MainFragment) fragment).searchTargetMainFragment(target_search, true);
                        handled = true;
                        View view = getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                    }
                }

                return handled;
            }
        });

    }



    /**
     * Closes the right drawer first if it is open, then opens the info screen with a zoom and fade
     * transition.
     */
    public void showInfoNortaVex(View view) {


        Intent intent = new Intent(MainActivity.this, InfoNortaVexActivity.class);
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {

            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in_zoom_in, R.anim.fade_out_zoom_out);
    }

    /**
     * Toggles the search bar between GONE and VISIBLE; both directions make the same MainFragment
     * call, with a null target and false.
     */
    public void showLaySearch(View view) {

        if (laySearch.getVisibility() == View.GONE) {

            laySearch.setVisibility(View.VISIBLE);
            ((MainFragment) fragment).searchTargetMainFragment(null, false);
        } else {

            laySearch.setVisibility(View.GONE);
            ((MainFragment) fragment).searchTargetMainFragment(null, false);
        }

    }

    /**
     * Counts the entries in the basket map, so a map with 3 keys shows the badge with 3 in Persian
     * digits. An empty basket makes the badge INVISIBLE, which keeps its place in the toolbar.
     * Called from onCreate, onRestart and onResume so the badge follows changes made in other
     * screens.
     */
    public void getCountBasketAndShowToolBar() {

        HashMap<Integer, BasketItem> basketItemHashMap = BasketManager.with(MainActivity.this).getBasketShopItems();
        int count = basketItemHashMap.size();
        if (count == 0) {

            badgeViewBasketCount.setVisibility(View.INVISIBLE);
        } else {

            badgeViewBasketCount.setVisibility(View.VISIBLE);
            badgeViewBasketCount.setText(Assist.persianNumbers(count));
        }
    }


    /**
     * Toggles the drawer, which closes it when called from the menu, then asks for confirmation;
     * No only dismisses the dialog. Yes starts a fresh MainActivity through refreshActivity,
     * empties the basket table when the basket has items, and logs the user out through a new
     * UserProfile.
     */
    private void exitUserInProfile() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            drawer.openDrawer(Gravity.RIGHT);
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.question_exit)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        MainActivity.refreshActivity();

                        if (BasketManager.with(MainActivity.this).getBasketShopItems().size() > 0) {

                            // Opens the app database by Constants.DB_NAME in private mode so the
                            // basket table can be cleared; this is skipped when the basket is
                            // already empty.
                            SQLiteDatabase db = MainActivity.this.openOrCreateDatabase(Constants.DB_NAME, MODE_PRIVATE, null);
                            DbManager.clearTable(db, DbStructure.TBL_BASKET_SHOP, true);
                        }

                        UserProfile userProfile = new UserProfile(MainActivity.this);


                        userProfile.logout();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }


    /**
     * Each case sets either a fragment to show or an activity class to start. The exit item, and
     * the basket item when the basket is empty, set neither, so only the drawer changes. Home,
     * About, Support and Categories exist in both menus under different IDs and map to the same
     * result.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        Class<?> cl = null;

        // This local shadows the fragment field, so choosing About here never changes the field
        // that the search handlers cast to MainFragment.
        Fragment fragment = null;

        switch (item.getItemId()) {


            case R.id.homeMenuSlider:
                fragment = mainFragment;
                break;

            case R.id.homeMenuSliderAfterLogin:
                fragment = mainFragment;
                break;

            case R.id.myDiscountMenuSliderAfterLogin:

                cl = FetchUserCouponListActivity.class;
                break;

            case R.id.singUpMenuSlider:

                cl = RegisterActivity.class;
                break;

            case R.id.loginMenuSlider:
                cl = LoginActivity.class;
                break;

            case R.id.editProfileAfterLogin:

                cl = EditProfileActivity.class;
                break;

            case R.id.CollaborationSliderMenuAfterLogin:

                cl = CorporationActivity.class;
                break;

            case R.id.changePassAfterLogin:

                cl = ChangePasswordActivity.class;
                break;

            case R.id.exitUserProfile:

                exitUserInProfile();
                break;

            case R.id.supportPhoneSliderMenu:

                cl = SupportActivity.class;
                break;

            case R.id.supportPhoneSliderMenuAfterLogin:

                cl = SupportActivity.class;
                break;

            case R.id.aboutUsSliderMenu:

                fragment = aboutUsFragment;
                break;

            case R.id.aboutUsSliderMenuAfterLogin:

                fragment = aboutUsFragment;
                break;

            case R.id.favoriteSliderMenuAfterLogin:

                cl = FavoriteListActivity.class;
                break;

            case R.id.categoryListMenuSlider:

                cl = CategoryActivity.class;
                break;

            case R.id.categoryListSliderMenuAfterLogin:

                cl = CategoryActivity.class;
                break;

            case R.id.shoppingBasketMenuSliderAfterLogin:

                // The basket item opens the basket screen only when the basket holds at least one
                // item; otherwise a toast says the basket is empty.
                if (BasketManager.with(MainActivity.this).getBasketShopItems().size() == 0) {

                    Assist.showToastShort(MainActivity.this, "سبد خرید خالی میباشد..!");
                } else {
                    cl = BasketShopActivity.class;
                }
                break;

        }

        // Items are picked from the open drawer, so in that case this closes it.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }


        // A fragment takes precedence over an activity class, though no case sets both.
        if (fragment != null) {
            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.frame_container, fragment)
                    .commit();

        } else if (cl != null) {

            Intent i = new Intent(this, cl);
            startActivity(i);

        }


        // Returning true shows the item as the selected one in the drawer.
        return true;
    }


    /**
     * Load fragments when the first time
     */
    private void createAndBuildViewFragments() {

        // These two instances are reused by every later replace transaction in this activity
        // instead of being recreated.
        mainFragment = new MainFragment();
        aboutUsFragment = new AboutUsFragment();

    }

    /**
     * Toggles the right-side drawer, the side used throughout to match the right-to-left layout.
     */
    public void onTriggerDrawer(View v) {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            drawer.openDrawer(Gravity.RIGHT);
        }
    }


    /**
     * Back first closes an open drawer. On the main fragment it finishes this activity and every
     * activity below it in the task. On any other fragment it shows mainFragment again, the one
     * the search handlers act on.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {

            Fragment foregroundFragment = getFragmentManager().findFragmentById(
                    R.id.frame_container);
            if (foregroundFragment instanceof MainFragment) {

                ActivityCompat.finishAffinity(this);
            } else {

                getFragmentManager().beginTransaction().replace(R.id.frame_container, mainFragment)
                        .commit();
            }
        }
    }

    public void showBasketShopping(View view) {


        if (BasketManager.with(MainActivity.this).getBasketShopItems().size() == 0) {

            Assist.showToastShort(MainActivity.this, "سبد خرید خالی میباشد..!");
        } else {

            Intent intent = new Intent(this, BasketShopActivity.class);
            startActivity(intent);
        }

    }

    public void showMyDiscountActivity(View view) {

        Intent intent = new Intent(this, FetchUserCouponListActivity.class);
        startActivity(intent);
    }

    /**
     * Starts a new MainActivity from the stored mContext, so the new instance's onCreate reads
     * UserProfile again and picks the drawer menu.
     */
    public static void refreshActivity() {

        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        getCountBasketAndShowToolBar();

        // A non-zero payment ID is treated as a payment still to be checked, and the extra tells
        // CheckPaymentStatusActivity it was started from here. It opens again on every resume
        // while the ID stays non-zero.
        if (userProfile.getPaymentId() != 0) {

            Intent intent = new Intent(this, CheckPaymentStatusActivity.class);
            intent.putExtra(CheckPaymentStatusActivity.KEY_START_FROM_MAIN, true);
            startActivity(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        getCountBasketAndShowToolBar();
    }
}
