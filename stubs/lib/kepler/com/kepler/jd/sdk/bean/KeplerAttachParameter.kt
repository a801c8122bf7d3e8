// Stand-in for the JD Kepler SDK (com.kepler.jd), which is not served: a plain stand-in, no sign-in
// or shop service is contacted. Only the members this project calls.
package com.kepler.jd.sdk.bean

/** Extra parameters attached to an opened page. */
class KeplerAttachParameter
