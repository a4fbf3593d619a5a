/*
 * Plain data holder in which each String field has its own getter and setter, with no checks, so
 * unset fields read as null. The wallpaper adapters read three of them: getImage as the favorites
 * key, getDescription as the url Picasso loads and getCategoryName as the hidden label text.
 */
package mivovo.latestfashiongirlsfrockdesigns.model;

/**
 * Holds one video entry as plain strings, as the server sends them. For a video, title holds the
 * category id, image the description text and description the duration; GifItem keeps an animated
 * wallpaper's id, image, description, title and categoryName here.
 */
public class WallpaperItem {
    private String thumbnailUrl;
    private String id;
    private String videoType;
    private String videoId;
    /**
     * Both wallpaper adapters load this into the tile with Picasso, as given, with no escaping.
     */
    private String description;
    private String videoTitle;
    private String videoUrl;
    private String totalViews;
    /**
     * WallGridAdapter and WallListAdapter pass this to isGifFavorite at bind and to
     * removeGifFavorite on unlike, so it is the key for both.
     */
    private String image;

    /**
     * categoryName is declared below these accessors; Java lets methods use fields declared later
     * in the class.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    private String title;
    private String categoryName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTotalViews() {
        return totalViews;
    }

    public void setTotalViews(String totalViews) {
        this.totalViews = totalViews;
    }
}
