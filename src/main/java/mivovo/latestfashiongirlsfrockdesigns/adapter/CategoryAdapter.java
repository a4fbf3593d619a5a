/*
 * Binds a list of SimpleItem entries to category cards in a RecyclerView. Each row shows the
 * item's name and a circular image that Picasso loads from the item's URL, and cards alternate
 * between two background colours by position. The list is held by reference, not copied, so the
 * host must call the adapter's notify methods after changing it. No click handling is set on rows
 * here.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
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

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private ArrayList<SimpleItem> items;
    private Context context;

    public CategoryAdapter(Context context, ArrayList<SimpleItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SimpleItem item = items.get(position);
        holder.titleView.setText(item.getName());
        Picasso.get()
                .load(item.getImageUrl())
                .into(holder.imageView);
        // Odd positions get cat_bg_2 and even ones cat_bg_1; for example, positions 0, 1 and 2
        // give bg_1, bg_2 and bg_1. Both branches set the colour, so a recycled card never keeps
        // the previous row's shade.
        if (position % 2 == 1) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.cat_bg_2));
        } else {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.cat_bg_1));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vid_row_cat_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircularImageView imageView;
        TextView titleView;
        LinearLayout rootLayout;
        CardView cardView;

        private ViewHolder(View view) {
            super(view);
            imageView = (CircularImageView) view.findViewById(uk.co.chrisjenx.calligraphy.R.id.image);
            titleView = (TextView) view.findViewById(uk.co.chrisjenx.calligraphy.R.id.text);
            rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
            cardView = (CardView) view.findViewById(R.id.card_view);
        }
    }
}
