/*
 * A base activity that sets a fixed layout, optionally puts an MDSNavigationBar into its container
 * as the support action bar, and hosts one fragment in fragmentContainer. Subclasses supply the
 * fragment through getFragmentInstance and may override navigationBar or isNavigationBarVisible,
 * both of which are read during onCreate.
 */
package com.welriria.uicommon.mds.components

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.uicommon.R

/**
 * MDSOneFragmentActivity: Provides basic activity configuration hosting one fragment.
 * According to configurations, a navigation bar can be shown and used as the support action bar.
 */
abstract class MDSOneFragmentActivity : BaseActivity() {

    protected lateinit var fragment: Fragment
        private set

    protected lateinit var rootContainer: ViewGroup
        private set

    protected lateinit var navigationBarContainer: FrameLayout
        private set

    /**
     * The bar is lazy, so it is inflated only on first use, and it reads navigationBarContainer,
     * which onCreate sets before that first access.
     */
    protected open val navigationBar by lazy {
        MDSNavigationBar.inflate(layoutInflater, navigationBarContainer)
    }

    protected open val isNavigationBarVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_mds_one_fragment)

        rootContainer = findViewById(R.id.mainRootLayout)
        navigationBarContainer = findViewById(R.id.mdsNavigationBarContainer)

        if (isNavigationBarVisible) {
            navigationBarContainer.visibility = View.VISIBLE
            navigationBarContainer.addView(navigationBar)

            setSupportActionBar(navigationBar)
        } else {
            // INVISIBLE rather than GONE keeps the container's space in the layout.
            navigationBarContainer.visibility = View.INVISIBLE
        }

        // On first creation the fragment comes from the subclass factory. After recreation the
        // fragment manager has already restored it, so it is looked up instead of being added
        // again, and the non-null assertion throws if nothing sits in the container.
        if (savedInstanceState == null) {
            fragment = getFragmentInstance(intent)

            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragmentContainer, fragment)
                .commit()
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        }
    }

    abstract fun getFragmentInstance(intent: Intent): Fragment
}
