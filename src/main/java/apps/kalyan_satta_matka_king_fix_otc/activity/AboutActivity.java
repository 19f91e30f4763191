/*
 * Builds the About screen by inflating activity_about, letting Helper.setTools set up the toolbar
 * with the title About, and then filling the version line with the version name the package
 * manager reports for this app.
 */
package apps.kalyan_satta_matka_king_fix_otc.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apps.kalyan_satta_matka_king_fix_otc.R;
import apps.kalyan_satta_matka_king_fix_otc.helper.Helper;

/**
 * About screen: the toolbar with its back button and the app's version name.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Helper.setTools("About", this);

        TextView version = findViewById(R.id.app_version);
        try {
            // getPackageInfo throws when the package manager has no record of the package name,
            // and in that case the catch leaves the version line blank.
            version.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            version.setText("");
        }
    }
}
