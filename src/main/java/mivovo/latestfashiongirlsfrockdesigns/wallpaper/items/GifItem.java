package mivovo.latestfashiongirlsfrockdesigns.wallpaper.items;

import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

/**
 * One animated wallpaper. It is a WallpaperItem so GIF lists go to the wallpaper grid and list
 * adapters: the GIF address is the image (also the favourites key) and the description the
 * adapters load, and the title is the categoryName they show.
 */
public class GifItem extends WallpaperItem {

    private String rating;

    /**
     * GifListTask passes gif_tags as title, so the tags are the name a GIF shows.
     */
    public GifItem(String id, String image, String title, String rating) {
        setId(id);
        setImage(image);
        setDescription(image);
        setTitle(title);
        setCategoryName(title);
        this.rating = rating;
    }

    /**
     * Both address getters return the same GIF address; a GIF has no separate thumbnail.
     */
    public String getUrl() {
        return getImage();
    }

    public String getImageUrl() {
        return getImage();
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
