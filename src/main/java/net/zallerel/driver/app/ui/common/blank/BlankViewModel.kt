/*
 * Declares a view model that adds no state to its base class.
 */
package net.zallerel.driver.app.ui.common.blank

import app.base.viewmodel.BaseViewModel

class BlankViewModel: BaseViewModel()
