package net.zallerel.driver.app.ui.main.fragment.ev_charging

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import app.ui.view.setInvisible
import app.ui.view.setVisibleOrGone
import coil.load

// The screen's observers, Kotlin forms of the decompiled EVChargingImageObserver, EVChargingTextObserver and
// EVChargingStateObserver (a raw Lambda with a typed Function1 does not compile in Java).

/** detailCharge: the charge's text and picture. */
class DetailChargeObserver(private val fragment: EVChargingFragment) : Observer<EVChargingViewModel.ChargeImage> {
    override fun onChanged(value: EVChargingViewModel.ChargeImage) {
        val item = fragment.binding?.firstIncluded ?: return
        item.nameText.text = value.text
        // The icon resource goes to the image loader as it is, null included.
        item.iconView.load(value.iconRes)
    }
}

/** viewMode: the toolbar's title and its right-hand text, always shown. */
class ViewModeObserver(private val fragment: EVChargingFragment) : Observer<EVChargingViewModel.ChargeHeader> {
    override fun onChanged(value: EVChargingViewModel.ChargeHeader) {
        val toolbar = fragment.binding?.secondIncluded ?: return
        toolbar.tvHeader.text = value.headerTitle
        toolbar.tvRight.text = value.description
        toolbar.tvRight.setVisibleOrGone(true)
    }
}

/** viewState: the action button's text, start icon, selection (which is also clickability) and spinner. */
class ViewStateObserver(private val fragment: EVChargingFragment) : Observer<EVChargingViewModel.ChargeUiState> {
    override fun onChanged(value: EVChargingViewModel.ChargeUiState) {
        val button = fragment.binding?.firstIncluded?.titleInclude ?: return
        button.acceptText.text = value.title
        button.acceptText.isSelected = value.selected
        val root = button.contentLayout
        val icon = value.iconRes?.let { AppCompatResources.getDrawable(root.context, it) }
        button.acceptText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        button.acceptView.isSelected = value.selected
        button.acceptView.isClickable = value.selected
        root.setInvisible(!value.selected)
        button.progressBar.setVisibleOrGone(value.loading)
    }
}
