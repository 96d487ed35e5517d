/*
 * Supplies a ViewPager2 hosted by a FragmentActivity with three pages. Position 0 is
 * RarelyUsedAppFragment, 1 is InstalledAppsFragment, and every other position is
 * ApkManagementFragment. FragmentStateAdapter only asks for positions below getItemCount, so only
 * 0, 1 and 2 are requested.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fennotix.rock.file.explorer.manager.ui.fragments.preference_fragments.ApkManagementFragment
import com.fennotix.rock.file.explorer.manager.ui.fragments.preference_fragments.InstalledAppsFragment
import com.fennotix.rock.file.explorer.manager.ui.fragments.preference_fragments.RarelyUsedAppFragment

class AppUnInstallPagerAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {

    companion object {}


    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        return when (position) {
            0 -> RarelyUsedAppFragment()
            1 -> {
                InstalledAppsFragment()
            }
            else -> {
                ApkManagementFragment()
            }
        }

    }

    override fun getItemCount(): Int {
        // Must match the number of branches handled in createFragment.
        return 3
    }


}
