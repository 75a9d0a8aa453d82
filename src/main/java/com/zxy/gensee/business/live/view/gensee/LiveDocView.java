package com.zxy.gensee.business.live.view.gensee;

/**
 * A wrapper of the live document area; PcPlayerView keeps a field of this type but uses none of it.
 */
public class LiveDocView {
}
