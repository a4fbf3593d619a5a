package mivovo.latestfashiongirlsfrockdesigns.model;

/**
 * Holds a category's id, name and image url as plain strings; no field is checked or required.
 */
public class SimpleItem {

    private String id;
    private String imageUrl;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
