/*
 * Fills a RecyclerView with category tiles, each showing a title, a count line and a
 * Picasso-loaded image. onCreateViewHolder inflates the row and onBindViewHolder fills it from the
 * CategoryItem at that position. When the main image request ends, a CategoryImageCallback loads
 * the item's thumbnail into the same view. The constructor keeps the caller's list by reference,
 * so the adapter reads its current contents.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.CategoryItem;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so CategoryImageCallback can look up the item for a holder's current
     * position.
     */
    ArrayList<CategoryItem> categories;
    private ArrayList<CategoryItem> categoriesCopy;


    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView count;
        RoundedImageView image;

        private CategoryViewHolder(View itemView) {
            super(itemView);
            image = (RoundedImageView) itemView.findViewById(R.id.iv_cat);
            title = (TextView) itemView.findViewById(R.id.tv_cat_title);
            count = (TextView) itemView.findViewById(R.id.tv_cat_number);
        }
    }

    /**
     * An index out of range throws.
     */
    public String getCategoryName(int position) {
        // Returns getName, a different getter from the getTitle shown in the row.
        return categories.get(position).getName();
    }

    /**
     * The id of the category shown at a position.
     */
    public String getItemIdAt(int position) {
        return categories.get(position).getId();
    }

    public CategoryAdapter(ArrayList<CategoryItem> items) {
        // Both fields point at the same list object; no copy is made.
        categories = items;
        categoriesCopy = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wall_layout_categories, parent, false);

        return new CategoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;

        viewHolder.title.setText(categories.get(position).getTitle());
        // Gives text such as "Items (12)" for a count of 12.
        viewHolder.count.setText("Items (" + categories.get(position).getCount() + ")");

        // Spaces in the url are escaped, so "a b.jpg" is requested as "a%20b.jpg"; other
        // characters pass unchanged.
        RequestCreator creator = Picasso.get().load(categories.get(position).getImage().replace(" ", "%20"));
        creator.placeholder(R.drawable.wall_placeholder_cat);
        // The callback gets the holder rather than the position, so it looks the item up again
        // when the request ends.
        creator.into(viewHolder.image, new CategoryImageCallback(this, holder));

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes when rows before it are added or
        // removed.
        return position;
    }
}
