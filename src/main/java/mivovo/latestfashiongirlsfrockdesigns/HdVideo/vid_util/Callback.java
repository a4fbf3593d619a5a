package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util;

public interface Callback {
    void onFinished();
}
