/*
 * Hosts one fragment whose class arrives in the launch intent: start packs the fragment class,
 * activity type and optional extras, and onCreate instantiates that class, hands it the intent
 * extras as arguments and adds it under the tag "fragment". Back presses reach that fragment first
 * when it implements BackPressHandler.
 */
package com.kotlin.base.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType

class NavActivity : RawBaseActivity() {
    /**
     * NavActivity interface
     * onBackPressed 를 override 하여 분기 처리 한다.
     * backPressed 를 true or false return 을 통해 각각 분기 처리한다.
     */
    interface BackPressHandler {
        /**
         * Return true when the press was consumed; false lets the activity run default back
         * handling.
         */
        fun onBackPressed(): Boolean
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("fragment")
        if ((fragment as? BackPressHandler)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    /**
     * Throws if the intent lacks activityType, since the cast is to a non-null type.
     */
    override val activityType: ActivityType
        get() = intent.getSerializableExtra("activityType") as ActivityType

    override val layoutResId: Int
        get() = com.valravo.sister.R.layout.activity_nav

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the tagged
        // fragment, so adding again would duplicate it.
        if (savedInstanceState == null) {
            val extraFragmentClass = intent.getSerializableExtra("extraFragmentClass")
            if (extraFragmentClass is Class<*> && Fragment::class.java.isAssignableFrom(extraFragmentClass)) {
                // Needs a public no-argument constructor; newInstance throws otherwise.
                val fragment = extraFragmentClass.newInstance() as Fragment
                // Arguments hold every extra, including extraFragmentClass and activityType,
                // alongside the bundleInit values.
                intent.extras?.let { fragment.arguments = it }

                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment, "fragment")
                    .commit()
            } else {
                // A missing or non-Fragment class closes the activity with no content.
                finish()
            }
        }
    }

    companion object {
        /**
         * 호출할 activity 대한 기본 작업 흐름을 정의한다.
         * activityType 과 Fragment class 를 필수값으로 받고, bundleInit 으로 extras 를 채운다.
         */
        fun start(
            context: Context?,
            activityType: ActivityType,
            fragmentClass: Class<out Fragment>,
            opts: Bundle? = null,
            bundleInit: ((Bundle) -> Unit)? = null
        ) {
            context?.apply {
                val intent = Intent(this, NavActivity::class.java).apply {
                    putExtra("extraFragmentClass", fragmentClass)
                    putExtra("activityType", activityType)
                    bundleInit?.let { init ->
                        val initBundle = Bundle()
                        init.invoke(initBundle)
                        putExtras(initBundle)
                    }
                }

                startActivity(intent, opts)
            }
        }
    }
}
