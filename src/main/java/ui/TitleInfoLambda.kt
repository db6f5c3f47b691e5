package ui

import app.ui.binding3.SearchListBaseBinding

/** Shows a screen's title in its header. Kind 1: the confirm-customer list screen's header text. */
class TitleInfoLambda(private val kind: Int, private val target: Any) : (String) -> Unit {
    override fun invoke(title: String) {
        if (kind == 1) {
            (target as SearchListBaseBinding).actionInclude.tvHeader.text = title
        }
    }
}
