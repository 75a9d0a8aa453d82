/*
 * Declares an empty class with no fields or methods; Subtitle keeps one as its display region.
 */
package com.zxy.video.subtitle.model;

public class Region {
}
