/*
 * Event holding two mutable, untyped payload values; toString prints both.
 */
package com.solvario.makeup.feature.event

class AiIdentifCompletEvent(
    var firstObject: Any? = null,
    var secondObject: Any? = null
){
    override fun toString(): String {
        return "EventBusModel{" +
                ", object=" + firstObject +
                ", object=" + secondObject + '}'
    }
}
