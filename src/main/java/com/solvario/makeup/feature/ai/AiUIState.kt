/*
 * Screen state whose only field is an Identifys, defaulting to a new instance.
 */
package com.solvario.makeup.feature.ai

import com.solvario.makeup.feature.ai.model.Identifys

data class AiUIState(
    var identifys: Identifys = Identifys()
)
