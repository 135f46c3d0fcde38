/*
 * An annotation holding a string value and a once flag, usable on functions, property accessors
 * and Java methods.
 */
package com.caldatra.mx.android.sdk.internal

import java.lang.annotation.ElementType
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@java.lang.annotation.Target(ElementType.METHOD)
annotation class Subscription(val value: String = "", val once: Boolean = false)
