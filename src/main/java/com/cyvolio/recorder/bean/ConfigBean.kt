/*
 * Immutable recording settings held in one Serializable value, so an instance can be serialized
 * whole.
 */
package com.cyvolio.recorder.bean

import java.io.Serializable

/**
 * As a data class, equality, hashCode and copy cover all six properties.
 */
data class ConfigBean(
    val isFrontCamera: Boolean,   // 是否是前置摄像头
    val flipCamera: Boolean,      // 是否需要翻转摄像头
    val lowerRecordTimeLimit: Int,// 录制时长下限
    val upperRecordTimeLimit: Int,// 录制时长上限
    val abortRecord: Boolean,     // 是否中止录制
    val message: String           // 要显示的提示信息
): Serializable
