/*
 * A short-lived activity that, once created, starts a background device search through
 * CaldatraInternal.lookForDevice and then finishes at once without waiting for it.
 */
package com.caldatra.mx.android.sdk.internal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.caldatra.mx.android.sdk.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class UsbDeviceAttachedActivity : AppCompatActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_usb_device_attached)
		GlobalScope.async{
			// The application context is passed because this activity is finished straight away.
			CaldatraInternal.lookForDevice(this@UsbDeviceAttachedActivity.applicationContext)
		}
		finish()
	}
	
	/**
	 * Null the back button, we do not wish the user to be able to use it.
	 * The activity finishes immediately after it is created.
	 */
	override fun onBackPressed()
	{
	}
}
