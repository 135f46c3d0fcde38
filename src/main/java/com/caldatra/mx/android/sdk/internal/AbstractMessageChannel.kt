/*
 * Runs a reflection-based message bus. subscribe files each public @Subscription method that takes
 * one parameter under that parameter's class in a shared map. publish looks up the message's exact
 * runtime class, snapshots the list under the map lock and invokes the matching methods outside
 * it. Procedure ids filter delivery, once-only entries are dropped after their first call, and
 * every removal goes through removeSubscriptions.
 */
package com.caldatra.mx.android.sdk.internal

import android.util.Log

import com.caldatra.plugin.sdk.logger.L

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.LinkedHashMap

/**
 * Abstract class that provide tools for building a message bus.
 */
abstract class AbstractMessageChannel : MessageChannel {
    /**
     * Binds one annotated method to its receiver. It has no equals override, so removal matches
     * this exact instance and duplicate registrations stay as separate entries.
     */
    class SubscriptionInfo(
        val subscribable: Any,
        val invokable: Method,
        val subscription: Subscription,
        val procedureId: Int
    ) {
        @Throws(
            InvocationTargetException::class,
            IllegalAccessException::class
        )
        operator fun invoke(message: Any) {
            invokable.invoke(subscribable, message)
        }

        /**
         * Uses the annotation's value as the display name, falling back to the simple class name
         * and method name, e.g. Foo.onEvent.
         */
        fun name(): String {
            return if (subscription.value == "") {
                subscribable.javaClass.simpleName + "." + invokable.name
            } else {
                subscription.value
            }
        }
    }

    /**
     * Keyed by the message class a subscriber method accepts. Lists are created on the first
     * subscription for a class and stay in the map even after they become empty.
     */
    private val map = LinkedHashMap<Any, MutableList<SubscriptionInfo>>()
    private val mapSync = Any()

    override fun subscribe(subscribable: Any) {
        subscribe(subscribable, 0)
    }

    /**
     * Matches by equals() across every message type. Entries are gathered under the map lock and
     * removed afterwards under the map lock and each list's own lock.
     */
    override fun unsubscribe(subscribable: Any) {
        val toRemove = LinkedHashMap<SubscriptionInfo, MutableList<SubscriptionInfo>>()
        synchronized(mapSync) {
            for (list in map.values) {
                list.forEach { subscriptionInfo ->
                    if (subscriptionInfo.subscribable == subscribable) {
                        toRemove[subscriptionInfo] = list
                    }
                }
            }
        }
        removeSubscriptions(toRemove)
    }

    @Throws(InvocationTargetException::class)
    protected fun publish(message: Any, procedureId: Int) {
        val toRemove = LinkedHashMap<SubscriptionInfo, MutableList<SubscriptionInfo>>()
        val (list, listCopy) = synchronized(mapSync) {
            // Non thread-safe, so we need to be synchronized now
            val subscriptions = map.getOrDefault(message.javaClass, mutableListOf())
            subscriptions to subscriptions.toList()
        }

        // Iterating the copy lets subscribers subscribe or unsubscribe while they are being called
        // without disturbing this loop.
        listCopy.forEach { subscriptionInfo ->
            if (subscriptionInfo.procedureId == procedureId || procedureId == 0) {
                try {
                    // Invocation failures are logged and swallowed, so one throwing subscriber
                    // does not stop delivery to the rest, and a once-only entry is still removed.
                    subscriptionInfo(message)
                } catch (e: IllegalAccessException) {
                    L.w(TAG, e.message!!, false)
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                    Log.e("InvocationTargetException", "Caused by:")
                    e.cause!!.printStackTrace()
                }
                if (subscriptionInfo.subscription.once) {
                    toRemove[subscriptionInfo] = list
                }
            }
        }
        removeSubscriptions(toRemove)
    }

    protected fun subscribe(subscribable: Any, procedureId: Int) {
        // javaClass.methods covers public methods only, inherited ones included. Subscribing the
        // same object twice registers every method twice and doubles delivery.
        for (method in subscribable.javaClass.methods) {
            val subscription = method.getAnnotation(
                Subscription::class.java
            )
            val parameterTypes = method.parameterTypes
            if (subscription != null) {
                if (parameterTypes.size != 1) {
                    L.w(
                        TAG,
                        "The method " + method.toGenericString()
                            + " has @Subscription annotation" + " but its parameter"
                            + " count is " + parameterTypes.size + " (one expected)",
                        false
                    )
                    continue
                }
                val subscribeTo = parameterTypes[0]
                synchronized(mapSync) {
                    val list = map.getOrDefault(subscribeTo, mutableListOf())
                    if (!map.containsKey(subscribeTo)) {
                        map[subscribeTo] = list
                    }
                    val info = SubscriptionInfo(subscribable, method, subscription, procedureId)
                    synchronized(list) {
                        list.add(info)
                        L.d(TAG, "{" + info.name() + "} subscribed ", false)
                    }
                }
            }
        }
    }

    private fun removeSubscriptions(toRemove: LinkedHashMap<SubscriptionInfo, MutableList<SubscriptionInfo>>) {
        for ((subscriptionInfo, list) in toRemove) {
            // Takes the map lock before the list lock, the same order subscribe uses, which keeps
            // a single lock order across both paths.
            synchronized(mapSync) {
                synchronized(list) {
                    list.remove(subscriptionInfo)
                }
            }
            L.d(TAG, subscriptionInfo.name() + " unsubscribed", false)
        }
    }

    companion object {
        private const val TAG = "AbstractMessageChannel"
    }
}
