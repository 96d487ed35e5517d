/*
 * Builds a new TabFragment on each invoke, serving as a Function0 producer.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import com.fennotix.rock.file.explorer.manager.ui.fragments.TabFragment

internal object FilesFragmentFactory : Function0<TabFragment> {
    override fun invoke(): TabFragment = TabFragment()
}
