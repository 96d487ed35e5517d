/*
 * Builds a new ToolsFragment on each invoke, serving as a Function0 producer.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import com.fennotix.rock.file.explorer.manager.ui.fragments.ToolsFragment

internal object ToolsFragmentFactory : Function0<ToolsFragment> {
    override fun invoke(): ToolsFragment = ToolsFragment()
}
