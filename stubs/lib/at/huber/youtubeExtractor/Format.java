// Stand-in for at.huber.youtubeExtractor.Format (HaarigerHarald android-youtubeExtractor, not served here; the project's obfuscated b.a.a):
// the properties of a stream the download dialog reads.
package at.huber.youtubeExtractor;

public class Format {
    private final String ext;
    private final int height;
    private final int fps;
    private final int audioBitrate;
    private final boolean isDashContainer;

    Format(String ext, int height, int fps, int audioBitrate, boolean isDashContainer) {
        this.ext = ext;
        this.height = height;
        this.fps = fps;
        this.audioBitrate = audioBitrate;
        this.isDashContainer = isDashContainer;
    }

    /** The file extension, like "mp4". */
    public String getExt() {
        return ext;
    }

    /** The video height in pixels, or -1 for an audio stream. */
    public int getHeight() {
        return height;
    }

    public int getFps() {
        return fps;
    }

    /** The audio bitrate in kbit/s, or -1 without audio. */
    public int getAudioBitrate() {
        return audioBitrate;
    }

    public boolean isDashContainer() {
        return isDashContainer;
    }
}
