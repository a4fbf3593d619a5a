// Stand-in for at.huber.youtubeExtractor.VideoMeta (HaarigerHarald android-youtubeExtractor, not served here; the project's obfuscated b.a.a):
// the title of the extracted video.
package at.huber.youtubeExtractor;

public class VideoMeta {
    private final String title;

    VideoMeta(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
