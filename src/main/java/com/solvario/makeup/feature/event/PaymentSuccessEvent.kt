/*
 * Event carrying a log text and a code string, both as mutable strings.
 */
package com.solvario.makeup.feature.event

class PaymentSuccessEvent(var mLog: String, var mCode: String)
