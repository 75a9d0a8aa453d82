/*
 * Mutable size pair whose constructor takes height first, then width.
 */
package com.cyvolio.recorder.tools

data class RecorderSize(var height: Int, var width: Int)
