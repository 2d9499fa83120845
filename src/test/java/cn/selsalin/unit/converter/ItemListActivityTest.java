/*
 * Drives ItemListActivity under Robolectric in a default phone configuration, where a tapped
 * category starts ItemDetailActivity, and in an sw600dp configuration, where the list is a sidebar
 * and the converter fragment lives in the same activity. Other tests follow the consent dialog,
 * whose answer is stored under "UDKPrivacy" and, when accepted, sets MainApplication.isInitAds,
 * and the two policy screens opened from it. Each test starts the activity, idles the main looper
 * so posted work runs, then inspects views, started intents or the latest dialog.
 */
package cn.selsalin.unit.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.selsalin.unit.converter.views.LengthFragment;
import cn.selsalin.unit.converter.views.MassFragment;

/**
 * The category list on a phone and on a pad, and the consent dialog it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemListActivityTest {
    /**
     * Expected titles in adapter order; an index here is also the row position sent to the detail
     * screen, e.g. 5 is "Pressure".
     */
    private static final String[] TITLES = {"Length", "Area", "Volume", "Mass", "Temperature",
            "Pressure", "Power", "Thermal", "Density", "Force", "Time", "Speed", "Data", "Angle"};

    private SharedPreferences preferences;

    /**
     * Runs before each test: isInitAds is static, so it is reset to begin as a new process would,
     * and the handle points at the preferences file named "MODE_PRIVATE" that the activity and
     * tests share.
     */
    @Before
    public void freshProcess() {
        MainApplication.isInitAds = false;
        preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MODE_PRIVATE", Context.MODE_PRIVATE);
    }

    private static ItemListActivity start() {
        // setup() drives create, start, postCreate and resume; idling afterwards lets anything
        // posted during startup run before the test looks.
        ItemListActivity activity = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Binds a fresh holder for the row through the list's own adapter.
     */
    @SuppressWarnings("unchecked")
    private static View row(ItemListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.item_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Creating and binding a holder by hand checks any position whether or not the
        // RecyclerView has laid it out; the returned view carries whatever click listener the
        // adapter set while binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static Dialog click(int button) {
        // Acts on the dialog shown last, then idles so the click's effects, such as a new dialog
        // or a started activity, exist before returning.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void phoneListShowsTheCategoriesAndOpensTheTappedOne() {
        ItemListActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.item_list);
        assertEquals(TITLES.length, list.getAdapter().getItemCount());
        for (int i = 0; i < TITLES.length; i++) {
            View row = row(activity, i);
            assertEquals(TITLES[i], ((TextView) row.findViewById(R.id.id_text)).getText());
        }

        // On a phone the tap starts the detail screen with the row index as ARG_SELECT_ROW; -1 is
        // only the fallback, so a missing extra fails the check.
        row(activity, 5).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra(ItemDetailActivity.ARG_SELECT_ROW, -1));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void padSidebarHighlightsTheTappedRowAndSwapsTheConverter() {
        ItemListActivity activity = start();
        // On a pad the first category's converter is already in the container and row 0 is
        // highlighted, with the activity's back controls INVISIBLE.
        assertTrue(detail(activity) instanceof LengthFragment);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.backImageView).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.backTextView).getVisibility());
        assertSelected(activity, row(activity, 0), R.drawable.length_white);

        // Tapping row 3 swaps the container to MassFragment and moves the highlight: row 3 turns
        // white and row 0 returns to the plain length icon.
        row(activity, 3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail(activity) instanceof MassFragment);
        assertSelected(activity, row(activity, 3), R.drawable.mass_white);
        assertSelected(activity, row(activity, 0), R.drawable.length);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.backImageView).getVisibility());
    }

    /**
     * Each pad converter that the system re-creates, after a rotation or a process restore, keeps
     * its back controls hidden, as does the Length converter that the list then puts in its place.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void padConvertersKeepTheirBackControlsHiddenWhenRecreated() {
        // For each category a fresh activity selects the row and saves state, and a second
        // activity is rebuilt from that Bundle.
        for (int position = 0; position < TITLES.length; position++) {
            ActivityController<ItemListActivity> before =
                    Robolectric.buildActivity(ItemListActivity.class).setup();
            row(before.get(), position).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Bundle state = new Bundle();
            before.saveInstanceState(state);

            ActivityController<ItemListActivity> after =
                    Robolectric.buildActivity(ItemListActivity.class).create(state);
            List<Integer> backImages = new ArrayList<>();
            // Registered after create(state) but before start(), so the callback records the views
            // built next: the expected two entries are the converter restored from state and the
            // Length converter placed after it; false limits it to fragments of this manager, not
            // nested child managers.
            after.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentViewCreated(FragmentManager manager,
                                                          Fragment fragment, View view,
                                                          Bundle savedInstanceState) {
                            backImages.add(view.findViewById(R.id.backImageView).getVisibility());
                        }
                    }, false);
            after.start().postCreate(state).resume();
            shadowOf(Looper.getMainLooper()).idle();
            // The category title is the failure message, so a failure names the converter that
            // showed its back image.
            assertEquals(TITLES[position], Arrays.asList(View.INVISIBLE, View.INVISIBLE),
                    backImages);
        }
    }

    /**
     * Returns the fragment in the detail container, or null when there is none.
     */
    private static Object detail(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
    }

    /**
     * A selected row shows the white icon and text on the highlight; icon names the one expected.
     */
    private static void assertSelected(Context context, View row, int icon) {
        // Selection is inferred from the icon's resource name: a name ending in "_white" expects
        // the highlight VISIBLE and white text, any other expects INVISIBLE and a non-white
        // colour.
        boolean selected = context.getResources().getResourceName(icon).endsWith("_white");
        // Each getDrawable call yields a new Drawable, so the shared ConstantState is compared to
        // tie both to the same resource.
        assertSame(context.getDrawable(icon).getConstantState(),
                ((ImageView) row.findViewById(R.id.imageView)).getDrawable().getConstantState());
        assertEquals(selected ? View.VISIBLE : View.INVISIBLE,
                row.findViewById(R.id.sidbar_select_backgroud).getVisibility());
        assertEquals(selected, ((TextView) row.findViewById(R.id.id_text)).getCurrentTextColor()
                == Color.WHITE);
    }

    @Test
    public void consentDialogComesBackUntilAccepted() {
        // With no stored consent the dialog shows as soon as the activity starts.
        start();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        // Cancel writes false under "UDKPrivacy", proved by reading with a true default, and opens
        // a new dialog rather than leaving none.
        click(R.id.cancel);
        assertFalse(first.isShowing());
        assertFalse(preferences.getBoolean("UDKPrivacy", true));
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        // Back cancels the dialog, which opens it again.
        second.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(second, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Accepting stores true, sets the SDK flag and opens no further dialog, as the latest one
        // is still the one just closed.
        Dialog last = click(R.id.ok);
        assertFalse(last.isShowing());
        assertTrue(preferences.getBoolean("UDKPrivacy", false));
        assertTrue(MainApplication.isInitAds);
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withConsentNoDialogUntilTheSettingsButton() {
        // commit() writes synchronously, so consent is stored before the activity reads it at
        // start.
        preferences.edit().putBoolean("UDKPrivacy", true).commit();
        ItemListActivity activity = start();
        assertNull(ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.settings_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privacyPolicyOpensFromTheDialogAndItsCloseImageReturns() {
        opensFromTheDialogAndCloses(R.id.privacy_button, PrivacyActivity.class);
    }

    @Test
    public void userAgreementOpensFromTheDialogAndItsCloseImageReturns() {
        opensFromTheDialogAndCloses(R.id.agreement_button, UserAgreementActivity.class);
    }

    /**
     * Shared by both policy tests: the dialog button must start the given screen, and that screen,
     * built from the captured intent, must finish when its close image is tapped.
     */
    private static void opensFromTheDialogAndCloses(int button, Class<? extends Activity> screen) {
        ItemListActivity activity = start();
        click(button);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());

        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        opened.findViewById(R.id.close_imageView).performClick();
        // isFinishing turns true as soon as finish() is called, before the activity is destroyed.
        assertTrue(opened.isFinishing());
    }
}
