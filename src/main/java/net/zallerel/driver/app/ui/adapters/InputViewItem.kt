package net.zallerel.driver.app.ui.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * A text-input row of the forms (surcharges, cancel reason, customer, wallet amounts). [inputText]
 * is what the driver typed and is written back by the adapter as the text changes.
 */
data class InputViewItem(
    val id: String = "",
    val data: Any? = null,
    val dataOld: Double? = null,
    val hint: String? = null,
    val title: String? = null,
    val text: String? = null,
    val pldText: String? = null,
    val placeholder: String? = null,
    val isReadOnly: Boolean = false,
    var inputText: String? = null,
    val inputTextDefault: String? = null,
    val inputType: InputType = InputType.NONE,
    val errorText: String? = null,
    val viewId: String = id,
    val textBeside: String? = null,
    val suffix: String? = null,
    val isFirstPosition: Boolean = false,
    val autoFocus: Boolean = false,
) : ViewItem {

    /** NUMBER and CURRENCY set the keyboard; CURRENCY also groups thousands as typed. */
    enum class InputType { NONE, NUMBER, CURRENCY }

    /** A row with an error text fails validation. */
    fun isValidate(): Boolean = errorText.isNullOrBlank()

    override fun areItemsTheSame(): List<Any?> = listOf(id, viewId)

    override val contentsCompare: List<Pair<Any?, String>?> get() = listOf(isValidate() to "PAYLOAD_IS_VALIDATE")
}
