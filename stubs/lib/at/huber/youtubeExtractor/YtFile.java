// Stand-in for at.huber.youtubeExtractor.YtFile (HaarigerHarald android-youtubeExtractor, not served here; the project's obfuscated b.a.a):
// one extracted stream, its format and its download address.
package at.huber.youtubeExtractor;

public class YtFile {
    private final Format format;
    private final String url;

    YtFile(Format format, String url) {
        this.format = format;
        this.url = url;
    }

    public Format getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }
}
