/*
 * Classifies device shaking into a steady state or one of three shake levels by pairing
 * accelerometer and gyroscope samples. open registers this listener for both sensors. Each event
 * flows through onSensorChanged into calculate, which keeps the newest reading of each kind; once
 * one of each is present, recalculate runs and both slots are cleared. recalculate low-pass
 * filters the readings, compares their deviations with thresholds, stores shakeLevel and notifies
 * the callback. The filter state and the pending readings sit in the companion object, so every
 * instance shares them and they persist across close and reopen.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs
import kotlin.math.max

class DefaultSteadyHelper(
    private val context: Context,
) : SteadyHelper, SensorEventListener
{
    companion object {
        /**
         * Exponential smoothing weight: a new sample contributes 10% and the running value keeps
         * 90%.
         */
        const val GYRO_FILTER_CONSTANT = 0.1f
        const val ACCEL_FILTER_CONSTANT = 0.1f

        // 角速度阈值（rad/s），这里的大小将影响判断晃动的严重程度
        const val rotThreshold = 0.08f

        // 加速度阈值（以重力加速度 g 为单位），这里的大小将影响判断晃动的严重程度
        const val accThreshold = 0.14f

        /**
         * 最近的一次加速度测量结果
         */
        var lastAccelerometerResult : MotionResult? = null

        /**
         * 最近的一次陀螺仪测量结果
         */
        var lastGyroscopeResult : MotionResult? = null

        /**
         * 当前加速度值
         */
        var acceleration : MotionResult = MotionResult(listOf(0f, 0f, 0f))

        /**
         * 当前角速度值
         */
        var rotationRate : MotionResult = MotionResult(listOf(0f, 0f, 0f))
    }

    private var sensorManager: SensorManager? = null
    private var accelerometerSensor: Sensor? = null
    private var gyroscopeSensor: Sensor? = null
    private var stateCallback: SteadyHelper.StateCallback? = null
    // The synchronized getter takes the same lock as recalculate's write.
    override var shakeLevel: SteadyHelper.ShakeLevel = SteadyHelper.ShakeLevel.ShakeLevelSteady
        @Synchronized get
        private set

    @Synchronized
    override fun open(stateCallback: SteadyHelper.StateCallback?) {
        this.stateCallback = stateCallback
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometerSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        gyroscopeSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        sensorManager!!.registerListener(
            this,
            accelerometerSensor,
            SensorManager.SENSOR_DELAY_GAME
        )
        sensorManager!!.registerListener(
            this,
            gyroscopeSensor,
            SensorManager.SENSOR_DELAY_GAME
        )

        // onOpened fires only after both registrations are made.
        stateCallback?.onOpened()
    }

    @Synchronized
    override fun close() {
        // close must follow open, or the sensorManager!! dereference throws.
        sensorManager!!.unregisterListener(this, accelerometerSensor)
        sensorManager!!.unregisterListener(this, gyroscopeSensor)

        // The callback is notified once and then dropped, so a repeated close does not notify it
        // again.
        stateCallback?.let {
            it.onClosed()
            stateCallback = null
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            calculate(it)
        }
    }

    @Synchronized
    private fun calculate(event: SensorEvent) {
        // Events from any other sensor type are ignored.
        when (event.sensor.type)
        {
            Sensor.TYPE_GYROSCOPE -> {
                lastGyroscopeResult = MotionResult(event.values.toList())
                // If two gyroscope events arrive before an accelerometer one, the later one
                // overwrites the earlier. Clearing both slots ensures each pair is used only once.
                lastAccelerometerResult?.let { lastAccelerometer ->
                    recalculate(lastGyroscopeResult!!, lastAccelerometer)
                    lastGyroscopeResult = null
                    lastAccelerometerResult = null
                }
            }
            Sensor.TYPE_ACCELEROMETER -> {
                // 换算为以重力加速度为单位
                lastAccelerometerResult = MotionResult(event.values.map { it / 9.81f })
                lastGyroscopeResult?.let { lastGyroscope ->
                    recalculate(lastGyroscope, lastAccelerometerResult!!)
                    lastGyroscopeResult = null
                    lastAccelerometerResult = null
                }
            }
        }
    }

    @Synchronized
    private fun recalculate(gyroscopeResult: MotionResult, accelerometerResult: MotionResult) {
        // 估算当前稳定加速度
        acceleration.x = ACCEL_FILTER_CONSTANT * accelerometerResult.x + (1 - ACCEL_FILTER_CONSTANT) * acceleration.x
        acceleration.y = ACCEL_FILTER_CONSTANT * accelerometerResult.y + (1 - ACCEL_FILTER_CONSTANT) * acceleration.y
        acceleration.z = ACCEL_FILTER_CONSTANT * accelerometerResult.z + (1 - ACCEL_FILTER_CONSTANT) * acceleration.z

        // 计算晃动的严重程度 - 相对加速度增量(重力变化率)
        var accCoefficient = 0f
        // The deviation is measured against a baseline that already includes this sample. From an
        // old baseline of 0 and a sample of 1.0, the delta is 0.9.
        val accDeltaX = abs(accelerometerResult.x - acceleration.x)
        val accDeltaY = abs(accelerometerResult.y - acceleration.y)
        val accDeltaZ = abs(accelerometerResult.z - acceleration.z)
        val accMaxDelta = max(max(accDeltaX, accDeltaY), accDeltaZ)
        val accDiff = accMaxDelta - accThreshold

        // 计算平滑后的旋转角速度
        rotationRate.x = GYRO_FILTER_CONSTANT * abs(gyroscopeResult.x) + (1 - GYRO_FILTER_CONSTANT) * rotationRate.x
        rotationRate.y = GYRO_FILTER_CONSTANT * abs(gyroscopeResult.y) + (1 - GYRO_FILTER_CONSTANT) * rotationRate.y
        rotationRate.z = GYRO_FILTER_CONSTANT * abs(gyroscopeResult.z) + (1 - GYRO_FILTER_CONSTANT) * rotationRate.z
        val rotMaxDelta = max(max(rotationRate.x, rotationRate.y), rotationRate.z)
        val rotDiff = rotMaxDelta - rotThreshold

        var newShakeLevel = SteadyHelper.ShakeLevel.ShakeLevelSteady

        // If neither maximum exceeds its threshold, the level stays steady.
        if (accDiff > 0 || rotDiff > 0) {
            // 根据三个轴向的因子计算一个大小
            val accCo = max(accDiff, 0f) / 0.8f
            // Example: an rotMaxDelta of 0.2 gives rotDiff 0.12 and motionCo 0.3, which selects
            // ShakeLevel1 if accCo is smaller.
            val motionCo = max(rotDiff, 0f) / 0.4f
            accCoefficient = max(accCo, motionCo)

            // 根据系数判断并且给出当前晃动的level
            newShakeLevel = when {
                accCoefficient < 0.4 -> SteadyHelper.ShakeLevel.ShakeLevel1

                accCoefficient < 0.75 -> SteadyHelper.ShakeLevel.ShakeLevel2

                else -> SteadyHelper.ShakeLevel.ShakeLevel3
            }
        }

        shakeLevel = newShakeLevel
        // The callback fires for every processed pair, even when the level is unchanged.
        stateCallback?.onMotionEvent(shakeLevel)
    }

    // The list must have at least three elements or the constructor throws. Any extra elements are
    // ignored.
    class MotionResult (elements: List<Float>)
    {
        var x = elements[0]
        var y = elements[1]
        var z = elements[2]
    }
}
