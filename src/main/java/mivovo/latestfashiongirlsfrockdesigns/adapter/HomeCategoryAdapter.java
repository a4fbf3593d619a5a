/*
 * Shows SimpleItem categories on the home screen as rows with a name and a circular image loaded
 * through Picasso from the item's URL. Each bind attaches a fresh CategoryClickListener to the
 * row's root layout, and that listener ignores clicks, so tapping a row has no effect. The list is
 * held by reference, and a null list counts as empty.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import mivovo.latestfashiongirlsfrockdesigns.model.SimpleItem;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import java.util.ArrayList;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.ViewHolder> {
    private ArrayList<SimpleItem> items;
    private Context context;

    public HomeCategoryAdapter(Context context, ArrayList<SimpleItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SimpleItem item = items.get(position);
        holder.titleView.setText(item.getName());
        Picasso.get()
                .load(item.getImageUrl())
                .into(holder.imageView);

        // A new listener is created on every bind, including when a recycled holder is reused, and
        // it replaces the one set before.
        holder.rootLayout.setOnClickListener(new CategoryClickListener(this));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vid_row_home_cat_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView imageView;
        public TextView titleView;
        public LinearLayout rootLayout;

        /**
         * Looks up the image, title and root layout once per inflated row, so binding does not
         * search the view tree again.
         */
        public ViewHolder(View view) {
            super(view);
            imageView = (CircularImageView) view.findViewById(uk.co.chrisjenx.calligraphy.R.id.image);
            titleView = (TextView) view.findViewById(uk.co.chrisjenx.calligraphy.R.id.text);
            rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
        }
    }
}
