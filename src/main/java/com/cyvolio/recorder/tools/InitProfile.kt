package com.cyvolio.recorder.tools

import android.media.CamcorderProfile

/**
 * The device's high-quality camcorder profile, sized to the chosen video size.
 */
fun initProfile(width: Int, height: Int): CamcorderProfile {
    val profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH)
    profile.videoFrameWidth = width
    profile.videoFrameHeight = height
    return profile
}
