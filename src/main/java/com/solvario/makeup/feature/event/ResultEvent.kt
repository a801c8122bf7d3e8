/*
 * Marker event without fields, so receivers can react only to its type.
 */
package com.solvario.makeup.feature.event

class ResultEvent
