/*
 * An IOException subtype that adds nothing beyond its message.
 */
package com.caldatra.mx.android.sdk.internal

import java.io.IOException

class UsbPermissionsException(msg: String) : IOException(msg) {
    
}
