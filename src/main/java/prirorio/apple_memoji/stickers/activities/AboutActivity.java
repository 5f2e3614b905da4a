/*
 * Shows one padded text built from about_text with the app name and installed version, and closes
 * on the action bar's up arrow.
 */
package prirorio.apple_memoji.stickers.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import prirorio.apple_memoji.stickers.R;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, "?" fills the version slot so the text still formats.
            version = "?";
        }
        TextView about = new TextView(this);
        // setPadding takes pixels, so this is 48 px on every side whatever the screen density.
        about.setPadding(48, 48, 48, 48);
        about.setText(getString(R.string.about_text, getString(R.string.app_name), version));
        setContentView(about);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
