// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.media;

/** A view that the SDK renders video into. */
public interface IVideoIndication {
}
