// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which is not
// served: only the member this project uses.
package androidx.viewbinding

import android.view.View

/**
 * A generated binding of one layout. Java bindings implement it with `View getRoot()` (a
 * narrower return type is fine); Kotlin callers read it as `binding.root`.
 */
interface ViewBinding {
    val root: View
}
