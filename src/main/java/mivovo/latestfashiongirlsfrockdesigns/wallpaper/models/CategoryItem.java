/*
 * Holds one category's values as text: the constructor fills them and the getters read them.
 * WallpaperDatabase stores a category and rebuilds it column by column.
 */
package mivovo.latestfashiongirlsfrockdesigns.wallpaper.models;

/**
 * One wallpaper category: its id, name, image and thumbnail, and how many wallpapers it holds.
 */
public class CategoryItem {

    private String id;
    private String name;
    private String image;
    private String thumbnail;
    private String count;

    public CategoryItem(String id, String name, String image, String thumbnail, String count) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.thumbnail = thumbnail;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same value as getName, so code that asks for a title gets the category name.
     */
    public String getTitle() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCount() {
        return count;
    }
}
