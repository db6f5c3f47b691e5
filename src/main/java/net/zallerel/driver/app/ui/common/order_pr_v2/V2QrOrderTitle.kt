package net.zallerel.driver.app.ui.common.order_pr_v2

/** Shows [title] in the screen's toolbar; does nothing while the view is gone. */
fun V2QrOrderFragment.showToolbarTitle(title: String) {
    binding?.header?.tvHeader?.text = title
}
