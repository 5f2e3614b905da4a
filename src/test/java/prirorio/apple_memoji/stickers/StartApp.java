package prirorio.apple_memoji.stickers;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prirorio.apple_memoji.stickers.activities.MainActivity;

/**
 * The README's start command, not a test: launches the app's launcher activity in Robolectric,
 * follows it to the main screen and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity main = AppRun.launch();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        for (String row : AppRun.rows(main.findViewById(R.id.sticker_pack_list))) {
            System.out.println("Row: " + row);
        }
    }
}
