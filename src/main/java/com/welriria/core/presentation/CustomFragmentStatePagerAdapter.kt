/*
 * Extends the state pager adapter so that its saved state keeps what the base class writes, except
 * the "states" array, which is set to null. A missing bundle is logged with the current item count
 * and returned as null.
 */
package com.welriria.core.presentation

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.welriria.core.log.SundioLog

abstract class CustomFragmentStatePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private val TAG: String = "StatePagerAdapter"

    // Drop the saved fragment states so they are not restored later.
    override fun saveState(): Parcelable? {
        // A result that is not a Bundle also becomes null through the safe cast.
        var bundle = super.saveState() as? Bundle
        bundle?.putParcelableArray("states", null)

        if (bundle == null) {
            SundioLog.e(TAG, "CustomFragmentStatePagerAdapter :: The bundle from FragmentStatePagerAdapter is null, the current data size is: $count", true)
        }

        return bundle
    }
}
