package com.solvario.makeup.feature.ai.model

/**
 * 분석 결과로 나온 부품 상태 Enum
 */
enum class PartResultValue(val value:Int){
    /**
     * Each value equals the status code mapped to it in the model classes.
     */
    new_(0),trusty(1),fake(2),error(3),noRecognize(4);
}
