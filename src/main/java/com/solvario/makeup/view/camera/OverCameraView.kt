package com.solvario.makeup.view.camera

import android.content.Context
import android.view.View

/**
 * The transparent layer laid over [CameraPreview]; it draws nothing of its own.
 */
class OverCameraView(context: Context) : View(context)
