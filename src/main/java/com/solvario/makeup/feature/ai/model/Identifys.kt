/*
 * Groups a count with a list of AIIdentify entries.
 */
package com.solvario.makeup.feature.ai.model

data class Identifys(var count:Int = 0,
                     var identifys: List<AIIdentify> = mutableListOf())
