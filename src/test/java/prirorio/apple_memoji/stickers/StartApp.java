/*
 * Prints one Screen line with the activity's simple class name, one Title line from the toolbar,
 * and one Row line per list row, in the same row format the tests compare.
 */
package prirorio.apple_memoji.stickers;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import prirorio.apple_memoji.stickers.activities.MainActivity;

/**
 * The README's start command, not a test: launches the app's launcher activity in Robolectric,
 * follows it to the main screen and prints what that screen shows.
 */
public class StartApp extends AppRun {
    @Test
    public void start() throws Exception {
        MainActivity main = launch();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        for (String row : rows(main.findViewById(R.id.sticker_pack_list))) {
            System.out.println("Row: " + row);
        }
    }
}
