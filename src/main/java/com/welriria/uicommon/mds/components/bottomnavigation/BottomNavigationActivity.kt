/*
 * Hosts one fragment per bottom-navigation tab and swaps them as tabs are selected, with
 * subclasses supplying the menu, the default tab and a factory for each tab's fragment. Every
 * selection, whether from onCreate, a tab tap or updateMenuItems, goes through
 * onBottomMenuItemSelected into selectMenuItem. In one transaction, selectMenuItem removes
 * fragments queued in menuItemIdsToRemove, hides the current fragment, then shows a cached
 * fragment or adds a new one. Fragments are found again in the FragmentManager by a tag built from
 * the item id. The selected id is saved to instance state and reselected on recreation.
 */
package com.welriria.uicommon.mds.components.bottomnavigation

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.uicommon.R
import com.welriria.uicommon.mds.components.MDSNavigationBar

abstract class BottomNavigationActivity : BaseActivity() {

    protected val mainRootLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.mainRootLayout) }
    protected val navigationBarContainer: ViewGroup by lazy { findViewById<ViewGroup>(R.id.navigationBarContainer) }
    protected val navigationBar: MDSNavigationBar by lazy { findViewById<MDSNavigationBar>(R.id.mdsNavigationBar) }
    private val bottomMenu: MDSBottomNavigation by lazy { findViewById<MDSBottomNavigation>(R.id.bottomNavigation) }

    protected var currentFragment: Fragment? = null
    private var bottomMenuItems: List<BottomMenuItem> = listOf()

    /**
     * -1 marks "nothing selected"; it is never written to the saved state, so a recreation without
     * a selection falls back to getDefaultMenuItemId.
     */
    protected var selectedMenuItemId: Int = NON_SELECTED_MENU_ITEM_ID
    /**
     * Ids whose fragments must be discarded; they stay queued until the next selectMenuItem, which
     * removes their fragments and clears the list.
     */
    private val menuItemIdsToRemove = mutableListOf<Int>()

    protected abstract fun buildMainMenu(context: Context): List<BottomMenuItem>
    protected abstract fun getDefaultMenuItemId(): Int
    protected abstract fun provideFragment(menuItemId: Int): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bottom_navigation)

        initControls()

        // On a new instance selectedMenuItemId is still -1, so the saved id passes the equality
        // check; its fragment, restored under its tag, is then shown instead of created.
        if (
            savedInstanceState != null
            && savedInstanceState.containsKey(BUNDLE_CURRENT_MENU_ITEM)
        ) {
            onBottomMenuItemSelected(savedInstanceState.getInt(BUNDLE_CURRENT_MENU_ITEM))
        } else {
            onBottomMenuItemSelected(getDefaultMenuItemId())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (selectedMenuItemId != NON_SELECTED_MENU_ITEM_ID) {
            outState.putInt(BUNDLE_CURRENT_MENU_ITEM, selectedMenuItemId)
        }
    }

    protected fun removeMenuItemContent(menuItemId: Int) {
        menuItemIdsToRemove.add(menuItemId)

        // For the visible item, the id is reset so the check in onBottomMenuItemSelected passes,
        // and the queued id forces a rebuild. Example: item 3 showing, removeMenuItemContent(3)
        // removes the fragment tagged MENU_DRAWER_TAG_3 and adds a fresh one from
        // provideFragment(3).
        if (selectedMenuItemId == menuItemId)
        {
            val reselectedItem = selectedMenuItemId
            selectedMenuItemId = NON_SELECTED_MENU_ITEM_ID
            onBottomMenuItemSelected(reselectedItem)
        }
    }

    protected open fun onBottomMenuItemSelected(menuItemId: Int) {
        // Selecting the already selected id does nothing, so tapping the active tab keeps its
        // fragment.
        if (selectedMenuItemId != menuItemId)
        {
            selectMenuItem(menuItemId)
        }
    }

    protected fun setBadgeVisibility(menuItemId: Int, showBadge: Boolean) {
        val position = getPositionByMenuItemId(menuItemId) ?: return
        if (showBadge) {
            bottomMenu.setBadgeAtPosition(position)
        } else {
            bottomMenu.removeBadge(position)
        }
    }

    protected fun enableMenuItem(menuItemId: Int, enable: Boolean) {
        val position = getPositionByMenuItemId(menuItemId) ?: return
        if (enable) {
            bottomMenu.enableItemAtPosition(position)
        } else {
            bottomMenu.disableItemAtPosition(position)
        }
    }

    protected fun getPositionByMenuItemId(menuItemId: Int): Int? {
        // Positions follow the order of bottomMenuItems, which is the order the items were added
        // to bottomMenu; an id not in the list gives null, so callers return without touching the
        // bar.
        val position = bottomMenuItems.indexOfFirst { it.id == menuItemId }.takeIf { it != -1 }
        return position
    }

    @Synchronized
    protected fun updateMenuItems(selectedMenuItemId:Int, bottomMenuItems: List<BottomMenuItem>)
    {
        // The old list is kept to find ids missing from the new menu; their fragments are queued
        // for removal and dropped on the next selection.
        val previousMenuItems = this.bottomMenuItems
        this.bottomMenuItems = bottomMenuItems

        val navigationItems = bottomMenuItems.map { it.item }
        bottomMenu.apply {
            removeAllItems()
            addItems(navigationItems)
        }

        // The id passed in must exist in the new list, or the position lookup in selectMenuItem
        // fails.
        onBottomMenuItemSelected(selectedMenuItemId)

        previousMenuItems.filter { previousMenu -> bottomMenuItems.none { it.id == previousMenu.id } }
            .forEach { removeMenuItemContent(it.id) }
    }

    /**
     * Titles are hidden unless a subclass overrides this; it is read once during initControls.
     */
    protected open fun getTitleState(): MDSBottomNavigation.TitleState {
        return MDSBottomNavigation.TitleState.ALWAYS_HIDE
    }

    private fun initControls() {
        setSupportActionBar(navigationBar)
        navigationBar.showLogo()

        bottomMenuItems = buildMainMenu(this)

        val navigationItems = bottomMenuItems.map { it.item }
        bottomMenu.apply {
            addItems(navigationItems)
            setTitleState(this@BottomNavigationActivity.getTitleState())
            setOnTabSelectedListener(object: MDSBottomNavigation.OnTabSelectedListener{
                override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
                    // The tapped position is turned back into an item id through bottomMenuItems,
                    // so the listener depends on that list matching the bar's item order.
                    onBottomMenuItemSelected(bottomMenuItems[position].id)
                    return true
                }
            })
        }
    }

    @Synchronized
    private fun selectMenuItem(menuItemId: Int) {
        supportFragmentManager.commit {
            // Reordering lets the FragmentManager merge the remove, hide and add/show operations
            // of this single commit.
            setReorderingAllowed(true)

            removeFragmentsByMenuItemIds(this, menuItemIdsToRemove)
            hideCurrentFragment(this)
            setCurrentFragment(menuItemId, this, menuItemIdsToRemove)
        }
        menuItemIdsToRemove.clear()
        selectedMenuItemId = menuItemId

        // Moves the bar's highlight to the new item without animation; the id must be in
        // bottomMenuItems, since a missing position throws here.
        bottomMenu.setCurrentItem(getPositionByMenuItemId(selectedMenuItemId)!!, false)
    }

    private fun removeFragmentsByMenuItemIds(fragmentTransaction: FragmentTransaction, menuItemIds: List<Int>) {
        menuItemIds.asSequence()
            .mapNotNull { getCachedFragmentByMenuItemId(it) }
            .forEach {
                fragmentTransaction.remove(it)
            }
    }

    private fun hideCurrentFragment(fragmentTransaction: FragmentTransaction) {
        currentFragment?.let {
            fragmentTransaction.hide(it)
            it.onPause()
        }
    }

    private fun setCurrentFragment(menuItemId: Int, fragmentTransaction: FragmentTransaction, menuItemsToRemove: List<Int>) {
        // A queued id skips the cache, because its old fragment is being removed in this same
        // transaction and a new one must replace it.
        val fragment: Fragment? = if (menuItemsToRemove.contains(menuItemId)) {
            null
        } else {
            getCachedFragmentByMenuItemId(menuItemId)
        }

        if (fragment == null) {
            val tag = getTagForMenuItemId(menuItemId)
            currentFragment = provideFragment(menuItemId)
            fragmentTransaction.add(R.id.fragmentContainer, currentFragment!!, tag)
        } else {
            currentFragment = fragment
            fragmentTransaction.show(fragment)
            fragment.onResume()
        }
    }

    private fun getCachedFragmentByMenuItemId(menuItemId: Int): Fragment? {
        val tag = getTagForMenuItemId(menuItemId)
        return supportFragmentManager.findFragmentByTag(tag)
    }

    private fun getTagForMenuItemId(menuItemId: Int): String {
        // Example: id 7 gives the tag MENU_DRAWER_TAG_7.
        return "$DRAWER_FRAGMENT_TAG$menuItemId"
    }

    /**
     * Pairs a subclass-chosen id with the item drawn in the bar; the list's order gives each
     * item's position.
     */
    data class BottomMenuItem(val id: Int, val item: BottomNavigationItem)

    companion object {
        private const val NON_SELECTED_MENU_ITEM_ID = -1

        private const val BUNDLE_CURRENT_MENU_ITEM = "BUNDLE_CURRENT_MENU_ITEM"
        private const val DRAWER_FRAGMENT_TAG = "MENU_DRAWER_TAG_"
    }
}
