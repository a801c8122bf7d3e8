/*
 * Event holding one mutable, untyped payload value; toString prints it.
 */
package com.solvario.makeup.feature.event

class AiTakingPicEvent(
    var firstObject: Any? = null
) {
    override fun toString(): String {
        return "EventBusModel{" +
                ", object=" + firstObject + '}'
    }
}
