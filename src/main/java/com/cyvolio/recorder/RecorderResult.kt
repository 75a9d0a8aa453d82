package com.cyvolio.recorder

import java.io.Serializable

/**
 * A finished clip: its file, its length in whole seconds and its video size. Handed back under "arg_result".
 */
data class RecorderResult(
    val filepath: String,
    val duration: Int,
    val width: Int,
    val height: Int
) : Serializable
