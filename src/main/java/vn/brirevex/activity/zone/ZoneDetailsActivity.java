package vn.brirevex.activity.zone;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.brirevex.R;
import vn.brirevex.fragments.FragmentZoneChild;
import vn.brirevex.models.Zone;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

/**
 * The news of one category, the "zone" extra: its name in the toolbar and its list in
 * FragmentZoneChild, which loads the zone's first page and pages on.
 */
public class ZoneDetailsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar) public LinearLayout toolbar;
    @BindView(R.id.btn_back) public LinearLayout btnBack;
    @BindView(R.id.tv_zone_name) public SanFranciscoDisplaySemibold tvZoneName;

    private Zone mZone;
    private FragmentZoneChild fragmentZoneChild;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme follows the saved dark-mode flag, light by default, and is set before the
        // layout is inflated.
        if (Utils.getBoolean(this, "dark_mode", false)) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }

        setContentView(R.layout.activity_zone_details);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mZone = intent != null ? intent.getParcelableExtra("zone") : null;
        // Without a zone there is nothing to load.
        if (mZone == null) {
            // finish() followed by return stops onCreate before any view or fragment is set up.
            Toast.makeText(this, "Không có thông tin chuyên mục", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Only the exact value "#000000" darkens the toolbar. The empty default never matches.
        if (Utils.getString(this, "color_app", "").equals("#000000")) {
            toolbar.setBackground(getResources().getDrawable(R.color.black_3));
        }
        tvZoneName.setText(mZone.getZoneName());
        btnBack.setOnClickListener(v -> onBackPressed());

        // No data yet: the page loads the zone itself once it is shown.
        fragmentZoneChild = FragmentZoneChild.newInstance(mZone, null);
        // commitNow attaches the fragment synchronously, so it is already in the manager when the
        // visible hint is set. State loss is accepted.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_details, fragmentZoneChild)
                .commitNowAllowingStateLoss();
        fragmentZoneChild.setUserVisibleHint(true);
    }

    /**
     * Back always finishes the activity. super is not called, so no fragment back stack entry is
     * popped first.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }
}
