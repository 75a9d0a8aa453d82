// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which no registry serves: a timed text
// (subtitle) cue handed to OnTimedTextListener.
package tv.danmaku.ijk.media.player;

public class IjkTimedText {
    private final String text;

    public IjkTimedText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
