package com.solvario.makeup.assets

/**
 * The OSS folder of AI jobs (AssetsManager.aiDir), callable from AssetsManager extensions.
 */
fun AssetsManager.getAiDir(): String = aiDir
