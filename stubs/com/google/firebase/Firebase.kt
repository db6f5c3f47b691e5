// Stand-in for firebase-common-ktx's Firebase object (firebase-common 20.4+, not served; 20.0.0 is):
// the receiver of the Kotlin extensions such as remoteConfig.
package com.google.firebase

object Firebase
