package mivovo.latestfashiongirlsfrockdesigns.model;

/**
 * Holds one category entry. Only imageUrl, videoUrl and thumb can be read back; title, name, code
 * and banner are write-only here.
 */
public class CategoryInfo {
    private String title;
    private String videoUrl;
    private String thumb;
    private String name;
    private String code;
    private String banner;
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumb() {
        return thumb;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * No check is made on the value, so null or empty strings are stored as given.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
