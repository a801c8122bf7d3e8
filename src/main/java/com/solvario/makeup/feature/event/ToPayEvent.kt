package com.solvario.makeup.feature.event

/**
 * 去支付
 */
class ToPayEvent
