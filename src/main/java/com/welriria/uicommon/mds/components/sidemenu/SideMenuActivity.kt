/*
 * Base activity that hosts a drawer side menu and shows one fragment per menu item in a shared
 * container. When the user switches items, fragments of earlier items are hidden rather than
 * removed. Subclasses supply the default item id, the menu items, and a fragment for each id.
 * Every selection path (menu clicks, back presses, restored state, updateMenuItems and
 * removeMenuItemContent) goes through onDrawerMenuItemSelected into selectMenuItem. That method
 * builds one transaction that removes fragments marked stale, hides the current fragment, and then
 * shows a cached fragment found by tag or adds a new one. selectedMenuItemId and
 * menuItemIdsToRemove carry state between these calls.
 */
package com.welriria.uicommon.mds.components.sidemenu

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.welriria.core.presentation.base.BaseActivity
import com.welriria.uicommon.R
import com.welriria.uicommon.mds.components.MDSNavigationBar

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

@Deprecated("Due to new predictive back gesture feature in Android 14, this activity may have " +
        "unexpected behavior with onBackPressed() override (not called). See " +
        "https://developer.android.com/guide/navigation/predictive-back-gesture")
abstract class SideMenuActivity : BaseActivity() {

    companion object {
        /**
         * onDrawerMenuItemSelected ignores the already selected id, so resetting
         * selectedMenuItemId to this value forces the next selection to run.
         */
        const val NON_SELECTED_MENU_ITEM_ID = -1

        const val BUNDLE_CURRENT_MENU_ITEM = "BUNDLE_CURRENT_MENU_ITEM"
        /**
         * Joined with a menu item id to tag that item's fragment; for example, id 3 gives
         * "MENU_DRAWER_TAG_3".
         */
        private const val DRAWER_FRAGMENT_TAG = "MENU_DRAWER_TAG_"
    }

    private val lock = ReentrantLock()
    /**
     * Ids whose cached fragments are dropped in the next selection's transaction;
     * removeMenuItemContent fills the list, and selectMenuItem clears it after committing.
     */
    private val menuItemIdsToRemove = mutableListOf<Int>()

    protected var currentFragment: Fragment? = null
        private set

    protected lateinit var mdsNavigationBar: MDSNavigationBar

    protected lateinit var mdsNavigationBarContainer: ViewGroup

    protected lateinit var drawerLayout: DrawerLayout
        private set

    protected lateinit var sideMenu: MDSSideMenu
        private set

    /**
     * Lazy because drawerLayout is only bound in bindViews. Its first use is in initControls, so
     * reading it before onCreate reaches that point fails on the uninitialized drawerLayout.
     */
    protected val actionBarDrawerToggle: ActionBarDrawerToggle by lazy {
        ActionBarDrawerToggle(
            this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
    }

    protected var selectedMenuItemId = NON_SELECTED_MENU_ITEM_ID
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_side_menu)
        bindViews()
        initControls()

        // Restores the item saved by onSaveInstanceState, or falls back to the default item when
        // there is no saved state or no saved key.
        onDrawerMenuItemSelected(
            if (savedInstanceState == null ||
                    savedInstanceState.containsKey(BUNDLE_CURRENT_MENU_ITEM).not()) {
                 getDefaultMenuItemId()
            } else {
                savedInstanceState.getInt(BUNDLE_CURRENT_MENU_ITEM)
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Lets the toggle consume the navigation icon tap to open or close the drawer before
        // default handling runs.
        return actionBarDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(BUNDLE_CURRENT_MENU_ITEM, selectedMenuItemId)
        super.onSaveInstanceState(outState)
    }

    @Deprecated("")
    override fun onBackPressed() {
        // Back first closes an open drawer, then returns to the default item, and only then falls
        // through to the default behaviour.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            closeDrawer()
        } else if (selectedMenuItemId != getDefaultMenuItemId()) {
            onDrawerMenuItemSelected(getDefaultMenuItemId())
        } else {
            super.onBackPressed()
        }
    }

    protected abstract fun getDefaultMenuItemId(): Int

    protected abstract fun buildSideMenuItems(): List<SideMenuItem>

    protected abstract fun provideFragment(menuItemId: Int): Fragment

    /**
     * If the removed item is not selected, its fragment is only dropped at the next selection. If
     * it is selected, the id is reset to the sentinel so that reselecting the same id is not
     * skipped. Because setCurrentFragment ignores the cache for ids in the removal list, the item
     * then gets a fresh fragment from provideFragment.
     */
    protected open fun removeMenuItemContent(menuItemId: Int) {
        menuItemIdsToRemove.add(menuItemId)
        if (selectedMenuItemId == menuItemId) {
            selectedMenuItemId = NON_SELECTED_MENU_ITEM_ID
            onDrawerMenuItemSelected(menuItemId)
        }
    }

    protected open fun onDrawerMenuItemSelected(menuItemId: Int) {
        if (selectedMenuItemId != menuItemId) {
            selectMenuItem(menuItemId)
        }
    }

    /**
     * The adapter highlight always moves to the new id. The fragment only changes when that id
     * differs from the current selection.
     */
    protected open fun updateMenuItems(selectedMenuItemId: Int, menuItems: List<SideMenuItem>) {
        sideMenu.adapter.setValues(menuItems)
        sideMenu.adapter.setSelectedByMenuItemId(selectedMenuItemId)
        onDrawerMenuItemSelected(selectedMenuItemId)
    }

    protected fun closeDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
        }
    }

    protected fun openDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.START).not()) {
            drawerLayout.openDrawer(Gravity.START)
        }
    }

    protected open fun getDrawerNavigationIcon(): DrawerArrowDrawable =
        actionBarDrawerToggle.drawerArrowDrawable

    private fun bindViews() {
        mdsNavigationBar = findViewById(R.id.mdsNavigationBar)
        mdsNavigationBarContainer = findViewById(R.id.mdsNavigationBarContainer)
        drawerLayout = findViewById(R.id.drawerLayout)
        sideMenu = findViewById(R.id.sideMenu)
    }

    private fun initControls() {
        setSupportActionBar(mdsNavigationBar)

        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        // Aligns the toggle's icon with whether the drawer is currently open.
        actionBarDrawerToggle.syncState()

        with(sideMenu) {
            // The list is set after the click listener is attached.
            adapter.clickListener = { _, value ->
                onDrawerMenuItemSelected(value.id)
                closeDrawer()
            }
            adapter.setValues(buildSideMenuItems())
        }
    }

    private fun setDrawerMenuItemSelected(menuItemId: Int) {
        sideMenu.adapter.setSelectedByMenuItemId(menuItemId)
    }

    private fun selectMenuItem(menuItemId: Int) {
        // Removals are queued before the show/add step in the same transaction. The removal list
        // is cleared only after commit, because setCurrentFragment reads it to avoid reusing a
        // fragment that is being removed.
        lock.withLock {
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            removeFragmentsByMenuItemIds(fragmentTransaction, menuItemIdsToRemove)
            hideCurrentFragment(fragmentTransaction)
            setCurrentFragment(menuItemId, fragmentTransaction, menuItemIdsToRemove)

            fragmentTransaction.commit()
            menuItemIdsToRemove.clear()

            selectedMenuItemId = menuItemId
            setDrawerMenuItemSelected(menuItemId)
        }
    }

    private fun removeFragmentsByMenuItemIds(
        fragmentTransaction: FragmentTransaction,
        menuItemIds: List<Int>) {
        menuItemIds.forEach { id ->
            getCachedFragmentByMenuItemId(id)?.let {
                fragmentTransaction.remove(it)
            }
        }
    }

    private fun hideCurrentFragment(fragmentTransaction: FragmentTransaction) {
        currentFragment?.let {
            fragmentTransaction.hide(it)
            it.onPause()
        }
    }

    private fun setCurrentFragment(menuItemId: Int,
        fragmentTransaction: FragmentTransaction,
        menuItemsToRemove: List<Int>) {
        // Example: while item 5 is selected, removeMenuItemContent(5) queues removal of
        // "MENU_DRAWER_TAG_5", and this branch then adds a new fragment for 5 under the same tag.
        val cachedFragment = if (menuItemsToRemove.contains(menuItemId).not()) {
            getCachedFragmentByMenuItemId(menuItemId)
        } else {
            null
        }

        // The fragment ends up as the new current one whether it was shown from the cache or newly
        // added.
        currentFragment = cachedFragment?.let {
            fragmentTransaction.show(it)
            it.onResume()
            it
        } ?: run {
            val tag = getTagForMenuItemId(menuItemId)
            provideFragment(menuItemId).also {
                fragmentTransaction.add(R.id.fragmentContainer, it, tag)
            }
        }
    }

    /**
     * Fragments are found only by their tag, so any fragment in the manager carrying a matching
     * tag is reused.
     */
    private fun getCachedFragmentByMenuItemId(menuItemId: Int): Fragment? =
        supportFragmentManager.findFragmentByTag(getTagForMenuItemId(menuItemId))

    private fun getTagForMenuItemId(menuItemId: Int) = "$DRAWER_FRAGMENT_TAG$menuItemId"
}
