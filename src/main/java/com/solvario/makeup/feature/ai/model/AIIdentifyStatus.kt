/*
 * Progress codes, where declaration order matches value, 0 through 3.
 */
package com.solvario.makeup.feature.ai.model

enum class AIIdentifyStatus(val value: Int) {
    new_(0),
    uploadedImage(1),
    uploadedInited(2),
    done(3)
}
