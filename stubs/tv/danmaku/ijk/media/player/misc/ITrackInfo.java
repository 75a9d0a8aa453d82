// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which no registry serves.
package tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
    IMediaFormat getFormat();
}
