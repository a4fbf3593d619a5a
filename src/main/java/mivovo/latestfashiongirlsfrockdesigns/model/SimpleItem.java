package mivovo.latestfashiongirlsfrockdesigns.model;

/**
 * Holds an id, a label and a url as plain strings; no field is checked or required.
 */
public class SimpleItem {

    private String id;
    private String label;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
