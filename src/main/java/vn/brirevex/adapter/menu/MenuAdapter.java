/*
 * Lists zones as menu rows with a logo and a name, and opens a screen for the tapped zone once the
 * row's ripple ends. The adapter holds the zone list, the context and one optional URL; the inner
 * holder binds a position and chooses the target from the zone id. Three ids open a web page and
 * every other zone opens ZoneDetailsActivity. The context must be an Activity, because most
 * branches cast it to one to set the slide animation.
 */
package vn.brirevex.adapter.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.WebviewActivity;
import vn.brirevex.activity.zone.ZoneDetailsActivity;
import vn.brirevex.models.Zone;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<Zone> mZoneList;
    /**
     * Used only for zone id 220, and only when it is neither null nor empty.
     */
    private String mTieudungUrl;

    public MenuAdapter(Context context, ArrayList<Zone> zoneList, String tieudung) {
        mContext = context;
        mZoneList = zoneList;
        mTieudungUrl = tieudung;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent supplies the layout params; attachToRoot is false because RecyclerView adds the
        // row itself.
        View root = inflater.inflate(R.layout.item_menu_category, parent, false);
        return new MenuAdapter.ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(MenuAdapter.ViewHolder holder, int position) {
        ViewHolder.bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mZoneList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgIcon)
        public ImageView imgIcon;
        @BindView(R.id.tvName)
        public SanFranciscoDisplayBold tvName;
        @BindView(R.id.item_view)
        public RippleViewLinear itemView;

        public static void bindData(MenuAdapter.ViewHolder holder, int position) {
            holder.setData(position);
        }

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

        private void setData(int position) {
            // position must be a valid index into the current list.
            Zone zone = mZoneList.get(position);
            // An empty logo shows the layout's icon, so a recycled row does not keep an old one.
            if (zone.getLogo() != null && !zone.getLogo().isEmpty()) {
                Glide.with(mContext)
                        .load(zone.getLogo())
                        .into(imgIcon);
            } else {
                // A null or empty logo loads ic_radio through Glide instead, so a recycled row
                // never keeps the icon of an earlier zone.
                Glide.with(mContext).load(R.drawable.ic_radio).into(imgIcon);
            }
            tvName.setText(zone.getZoneName());

            // The action runs when the ripple finishes rather than on the tap itself, and a new
            // listener replaces the old one on each bind.
            itemView.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleViewLinear rippleView) {
                    if (zone.getZoneId() == 136) {
                        Intent intent;
                        // Above API level 19 the page opens in WebviewActivity with url and title
                        // extras; on older devices the URL is sent as an ACTION_VIEW intent to
                        // whatever app handles it, with no title and no slide animation.
                        if(Build.VERSION.SDK_INT > 19){
                            intent = new Intent(mContext, WebviewActivity.class);
                            intent.putExtra("url", "https://broadcaster.example/lich-phat-song.htm");
                            intent.putExtra("title", zone.getZoneName());
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                        }else{
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://broadcaster.example/lich-phat-song.htm"));
                            mContext.startActivity(intent);
                        }
                    } else if(zone.getZoneId() == -1){
                        Intent intent;
                        if(Build.VERSION.SDK_INT > 19) {
                            intent = new Intent(mContext, WebviewActivity.class);
                            intent.putExtra("url", "http://magazine.broadcaster.example");
                            intent.putExtra("title", zone.getZoneName());
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                        }else{
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://magazine.broadcaster.example"));
                            mContext.startActivity(intent);
                        }
                    } else if (zone.getZoneId() == 220 && mTieudungUrl != null && !mTieudungUrl.isEmpty()) {
                        Intent intent = new Intent(mContext, WebviewActivity.class);
                        intent.putExtra("url", mTieudungUrl);
                        intent.putExtra("title", zone.getZoneName());
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                    } else {
                        Intent intent = new Intent(mContext, ZoneDetailsActivity.class);
                        // The Zone goes into the Intent as an extra under the key zone, so Zone
                        // must be Serializable or Parcelable for this putExtra overload.
                        intent.putExtra("zone", zone);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                    }
                }
            });
        }
    }
}
