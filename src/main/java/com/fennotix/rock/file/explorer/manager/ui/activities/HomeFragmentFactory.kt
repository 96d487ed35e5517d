/*
 * Builds a new HomeFragment on each invoke, serving as a Function0 producer.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import com.fennotix.rock.file.explorer.manager.ui.fragments.HomeFragment

internal object HomeFragmentFactory : Function0<HomeFragment> {
    override fun invoke(): HomeFragment = HomeFragment()
}
