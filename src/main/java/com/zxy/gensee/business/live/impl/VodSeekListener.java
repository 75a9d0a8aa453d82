package com.zxy.gensee.business.live.impl;

import android.widget.SeekBar;

/**
 * Told when the user lets go of the replay's seek bar.
 */
public interface VodSeekListener {
    void progressChanged(SeekBar seekBar);
}
