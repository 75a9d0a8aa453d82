// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player), which no registry serves.
package com.aliyun.player.nativeclass;

/** Player settings; the referrer goes out as the Referer header of the media requests. */
public class PlayerConfig {
    public String mReferrer;
}
