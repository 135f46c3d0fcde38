/*
 * Java serialization finds the private writeObject and readObject hooks by reflection, so both
 * must keep their exact names and signatures.
 */
package com.caldatra.mx.android.sdk.internal

import android.graphics.RectF
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * A RectF that can be kept in Serializable results and metadata. RectF itself is not
 * Serializable, so its four edges are written and read here.
 */
class SerializableRectF(l: Float, t: Float, r: Float, b: Float) : RectF(l, t, r, b), Serializable {

    private fun writeObject(out: ObjectOutputStream) {
        out.writeFloat(left)
        out.writeFloat(top)
        out.writeFloat(right)
        out.writeFloat(bottom)
    }

    /**
     * Kotlin evaluates arguments left to right, so the four reads fill left, top, right and bottom
     * in the order writeObject wrote them.
     */
    private fun readObject(input: ObjectInputStream) {
        set(input.readFloat(), input.readFloat(), input.readFloat(), input.readFloat())
    }
}
