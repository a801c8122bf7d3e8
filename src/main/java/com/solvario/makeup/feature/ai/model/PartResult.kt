package com.solvario.makeup.feature.ai.model

/**
 * 하나의 결과를 가지는 부품 모델
 */
data class PartResult(var score:Double = 0.0, var label:Int = 0) {
    var result: PartResultValue = PartResultValue.new_
        get(){
            // Computed from label on every read, so label 3 gives error and an unmatched label
            // such as 9 gives new_.
            return when(label){
                0->PartResultValue.new_
                1->PartResultValue.trusty
                2->PartResultValue.fake
                3->PartResultValue.error
                4->PartResultValue.noRecognize
                else->PartResultValue.new_
            }
        }
}
