package mivovo.latestfashiongirlsfrockdesigns.wallpaper.models;

/**
 * One wallpaper as the server and the local store give it, all values as text: likes is the
 * number of votes (total_rate) and rating the average vote (rate_avg).
 */
public class Wallpaper {

    private String id;
    private String cid;
    private String categoryName;
    private String imageUrl;
    private String imageThumb;
    private String views;
    private String likes;
    private String rating;
    /**
     * Empty for wallpapers from WallpaperListTask, which gets no author from the server.
     */
    private String author;
    private String tags;

    public Wallpaper(String id, String cid, String categoryName, String imageUrl, String imageThumb,
                     String views, String likes, String rating, String author, String tags) {
        this.id = id;
        this.cid = cid;
        this.categoryName = categoryName;
        this.imageUrl = imageUrl;
        this.imageThumb = imageThumb;
        this.views = views;
        this.likes = likes;
        this.rating = rating;
        this.author = author;
        this.tags = tags;
    }

    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * The wallpaper is titled by its category name.
     */
    public String getTitle() {
        return categoryName;
    }

    /**
     * The full-size image.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The full-size image, as saved, shared or set.
     */
    public String getUrl() {
        return imageUrl;
    }

    /**
     * The small image shown in the home rows.
     */
    public String getImage() {
        // Unlike GifItem, where getImage is the full GIF, getImage here is the thumbnail; code
        // handling both types must not treat this name as the same image.
        return imageThumb;
    }

    public String getViews() {
        return views;
    }

    public String getLikes() {
        return likes;
    }

    /**
     * Likes and rating are the only values that can change after construction, so vote totals can
     * be updated while the rest stay as loaded.
     */
    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getAuthor() {
        return author;
    }

    public String getTags() {
        return tags;
    }
}
