package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng socialize's SHARE_MEDIA (com.umeng.socialize.bean.SHARE_MEDIA): the platform
 * a sign-in goes through.
 */
public enum SHARE_MEDIA {
    /**
     * The library lists many more platforms.
     */
    WEIXIN
}
