/*
 * Enumerates the four job states, including completed and error.
 */
package com.solvario.makeup.assets

enum class JobStatus {
    new_, uploadedInit, completed, error
}
