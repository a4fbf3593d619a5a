// Stand-in for com.like.OnLikeListener (jd-alexander LikeButton, not served here).
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
