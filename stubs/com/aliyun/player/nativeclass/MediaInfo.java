// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player), which no registry serves.
package com.aliyun.player.nativeclass;

/** Describes a prepared source; the player hands one out once the source is prepared. */
public class MediaInfo {
}
