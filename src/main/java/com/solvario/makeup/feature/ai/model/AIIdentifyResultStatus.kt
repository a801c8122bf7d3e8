/*
 * Result codes: noRecognize has ordinal 1 but value 3, so compare value.
 */
package com.solvario.makeup.feature.ai.model

enum class AIIdentifyResultStatus(val value: Int) {
    new_(0),
    noRecognize(3),
    trusty(1),
    fake(2)
}
