// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.common;

/** The kind of Gensee site a class runs on, from the second path segment of its join URL. */
public enum ServiceType {
    WEBCAST, TRAINING
}
