// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player), which no registry serves.
package com.aliyun.player.nativeclass;

/** A stream of a source, named in the track-change callbacks. */
public class TrackInfo {
}
