/*
 * Base for Robolectric tests of the whole app. start builds an activity from an intent and settles
 * the main looper, next takes the earliest started intent not yet taken, and launch chains them
 * from the manifest's launcher to MainActivity. row, rows and tap read and operate the screen as a
 * user would, settling after each step so layouts and posted tasks run.
 */
package prirorio.apple_memoji.stickers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import prirorio.apple_memoji.stickers.activities.MainActivity;
import prirorio.apple_memoji.stickers.utils.Config;

/**
 * Runs the app as a device would: the launcher from the manifest, then each screen it starts.
 * Tests extend it; after each, the ads are back as the app ships them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    @After
    public void resetAds() {
        // These static flags outlive a test in the same process, so each test starts with fill off
        // and ads enabled.
        MobileAds.fill = false;
        Config.isAdsEnabled = true;
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The class name comes from the intent's component, so this works only for explicit
        // intents.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    public static void settle() {
        // Moves the main looper's clock on by one second, running every task posted to run by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static Intent next() {
        // Hands out started intents one at a time in the order they started, or null when none
        // remain.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the launcher activity and follows it to the main screen. */
    public static MainActivity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Entry starts MainActivity and finishes, so the next recorded intent is MainActivity's.
        return (MainActivity) start(next());
    }

    /** Taps a drawer item; returns what it started. */
    public static Intent tap(MainActivity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        settle();
        return next();
    }

    public static View row(RecyclerView list, int position) {
        // Scrolling and settling lay the row out first; findViewByPosition returns null for a
        // position that isn't laid out.
        list.scrollToPosition(position);
        settle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Each row's texts, joined by " | ". */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(row(list, i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            // Buttons and CheckBoxes extend TextView, so their labels are collected too, in
            // depth-first order.
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
