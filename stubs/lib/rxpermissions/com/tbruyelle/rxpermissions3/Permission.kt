// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3), which is not served: only the
// members this project calls.
package com.tbruyelle.rxpermissions3

/** The answer for one or more permissions: granted only when every one of them is. */
class Permission(val granted: Boolean)
