/*
 * Reads one EventInfo from the intent and fills fixed views with it; nothing is fetched from the
 * network. onCreate sets the theme, inflates the layout and binds the views. It then calls initUI,
 * or, when the extra is missing, shows a toast and leaves through onBackPressed. initUI hides the
 * date and description when their values are null or empty, and gives the name a fallback, so an
 * event with missing fields still shows.
 */
package vn.brirevex.activity.qrCode;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.adapter.qrCode.QRCodeResultPrizeAdapter;
import vn.brirevex.models.qrCode.EventInfo;
import vn.brirevex.models.qrCode.EventPrize;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

/**
 * Shows the result of one event from the "event" intent extra: its name, end date and
 * description, then each prize with its winners.
 */
public class QRCodeResultDetailsActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; public so the binding class can assign them.
     */
    @BindView(R.id.btn_back)
    public ImageView btnBack;
    @BindView(R.id.toolbar)
    public RelativeLayout toolbar;
    @BindView(R.id.tv_event_name)
    public SanFranciscoDisplaySemibold tvEventName;
    @BindView(R.id.tv_time)
    public SanFranciscoDisplayRegular tvTime;
    @BindView(R.id.tv_description)
    public SanFranciscoDisplayRegular tvDescription;
    @BindView(R.id.rv_prize)
    public RecyclerView rvPrize;
    @BindView(R.id.tv_error)
    public TextView tvError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.getBoolean(this, "dark_mode", false)) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }
        setContentView(R.layout.activity_qrcode_result_details);

        ButterKnife.bind(this);

        // A null extra ends the screen at once, and initUI never runs; onBackPressed also applies
        // the slide-out animation.
        EventInfo event = getIntent().getParcelableExtra("event");
        if (event != null) {
            initUI(event);
        } else {
            Toast.makeText(this, "Không có thông tin kết quả", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }

    private void initUI(EventInfo event) {
        String colorApp = Utils.getString(this, "color_app", "");
        // Only the exact value "#000000" switches the toolbar background.
        if (!colorApp.isEmpty() && colorApp.equals("#000000")) {
            toolbar.setBackground(getResources().getDrawable(R.color.black_3));
        }

        btnBack.setOnClickListener(view -> onBackPressed());

        String name = event.getEventName();
        // The name is parsed as HTML, so markup in it is rendered; a null or empty name falls back
        // to a fixed title.
        tvEventName.setText(name != null && !name.isEmpty() ? Html.fromHtml(name) : "Chương trình dự đoán");

        String endDate = event.getEndDate();
        if (endDate != null && !endDate.isEmpty()) {
            tvTime.setText(Utils.convertDateTimeToDateTime(endDate, 5, 8));
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }

        String description = event.getDescription();
        if (description != null && !description.isEmpty()) {
            tvDescription.setText(Html.fromHtml(description));
            tvDescription.setVisibility(View.VISIBLE);
        } else {
            tvDescription.setVisibility(View.GONE);
        }

        ArrayList<EventPrize> prizeList = event.getPrizeList();
        // With no prizes the RecyclerView gets no adapter and stays empty, and tvError shows the
        // no-result text instead.
        if (prizeList != null && !prizeList.isEmpty()) {
            rvPrize.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // Nested scrolling is turned off, so this list does not pass scroll events on to a
            // scrolling parent.
            rvPrize.setNestedScrollingEnabled(false);
            rvPrize.setAdapter(new QRCodeResultPrizeAdapter(this, prizeList));
            tvError.setVisibility(View.GONE);
        } else {
            tvError.setText("Chương trình chưa có kết quả.");
            tvError.setVisibility(View.VISIBLE);
        }
    }
}
