// Stand-in for MXImagePicker (com.mx.imgpicker), which is not served: only the members this
// project calls.
package com.mx.imgpicker.models

/** One image as the picker lists it. */
class MXItem(val path: String)
