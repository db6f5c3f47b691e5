/*
 * Binds InputViewItem entries to rows that hold a text field, a clear button and a title.
 * createViewHolder attaches listeners once per holder. On each edit, the text watcher writes the
 * text into the item at the holder's current position, calls onItemTextChange and reformats
 * currency input. bind fills the title, hint, suffix, text and input type from the item and then
 * shows validity through the field's selected state. A payload bind carrying PAYLOAD_IS_VALIDATE
 * refreshes only that validity state.
 */
package net.zallerel.driver.app.ui.adapters

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.tobiasschuerg.prefixsuffix.PrefixSuffixEditText
import app.ui.binding3.PrefixEditItemBinding
import editing.replaceText
import net.zallerel.driver.app.R
import app.cod.CurrencyUtils
import utils.digitsOnly
import extensions.nullIfBlank
import app.ui4.showKeyboard
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

@Suppress("KDocMissingDocumentation")
class InputAdapter(
    val onItemTextChange: (view: View, item: InputViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<InputViewItem, PrefixEditItemBinding>() {

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<PrefixEditItemBinding>? {
        // If the base class returns no holder, null is returned and no listeners are attached. The
        // listeners outlive any single item, so the watcher looks up its item by position on each
        // change instead of capturing one.
        return with(super.createViewHolder(parent, viewType) ?: return null) {
            val binding = this.binding
            // Last formatted text written back into the input, used to skip the change it triggers
            var lastText: String? = null

            // The clear icon is visible only while the field has focus and holds non-blank text.
            binding.edtInput.setOnFocusChangeListener { _, isFocus ->
                binding.ivClear.setVisibleOrGone(
                    isFocus && binding.edtInput.text?.isNotBlank() == true
                )
            }
            binding.edtInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val isFocus = binding.edtInput.isFocused && binding.edtInput.text?.isNotBlank() == true
                    binding.ivClear.setVisibleOrGone(isFocus)

                    // If the text equals the value this watcher last wrote, the change is ignored.
                    // This keeps the formatted write-back below from running the item update and
                    // formatting a second time.
                    val currentTiped = s.toString()
                    if (currentTiped == lastText) {
                        return
                    }
                    val canShowClear = currentTiped.isNotBlank()
                    // If getViewItem finds no item at this position, the text is neither stored
                    // nor passed to onItemTextChange.
                    val currentPositionAdapter = bindingAdapterPosition

                    getViewItem(currentPositionAdapter)?.also { item ->
                        binding.ivClear.setVisibleOrGone(canShowClear)
                        item.inputText = currentTiped

                        onItemTextChange(binding.root, item)

                        // Currency text is rebuilt from its digits alone. It is written back only
                        // when the formatted string differs from the typed text, and lastText is
                        // set first so the resulting change is skipped.
                        if (canShowClear && item.inputType == InputViewItem.InputType.CURRENCY) {
                            CurrencyUtils.toCurrencyFormat(currentTiped.digitsOnly()).also { cur ->
                                if (cur == currentTiped) {
                                    return
                                }
                                lastText = cur
                                binding.edtInput.replaceText(cur)
                            }
                        }
                    }
                }
            })
            // Clearing goes through the same watcher, so the item receives the emptied text and
            // the clear icon hides.
            binding.ivClear.setDebouncedClickListener {
                binding.edtInput.text?.clear()
            }
            this
        }
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): PrefixEditItemBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_input, parent, false)
        // Holds the id of the child that is looked up next, so a missing one can be reported
        var missingId = R.id.edt_input
        val edtInput = ViewBindings.findChildViewById<PrefixSuffixEditText>(view, missingId)
        if (edtInput != null) {
            missingId = R.id.iv_clear
            val ivClear = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (ivClear != null) {
                missingId = R.id.tv_title
                val labelText = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (labelText != null) {
                    // The root of rv_item_input must be a ConstraintLayout. A child missing from
                    // the three lookups, which run in order, is named in the exception.
                    return PrefixEditItemBinding(view as ConstraintLayout, edtInput, ivClear, labelText)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(
        binding: PrefixEditItemBinding,
        viewType: Int,
        position: Int,
        item: InputViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        // With this payload, this override does nothing beyond super.bind except refresh the
        // validity state.
        if (payloads.contains("PAYLOAD_IS_VALIDATE")) {
            binding.bindingValidate(item)
        }
    }

    override fun bind(
        binding: PrefixEditItemBinding,
        viewType: Int,
        position: Int,
        item: InputViewItem
    ) {
        super.bind(binding, viewType, position, item)
        binding.apply {
            labelText.text = item.text
            labelText.setVisibleOrGone(item.text != null)
            edtInput.hint = item.hint
            edtInput.suffix = item.suffix
            (item.inputText.nullIfBlank()
                ?: item.inputTextDefault?.nullIfBlank()
                ?: ""
                ).also {
                // The item's typed text is used first. If it is blank, the non-blank default is
                // used, and otherwise the field is set to empty text.
                edtInput.setText(it)
            }

            if (item.autoFocus) {
                // The keyboard request is posted so it runs after the current frame, once the
                // field is attached.
                edtInput.post { binding.edtInput.showKeyboard() }
            }
            // Only NUMBER and CURRENCY change the input type, so other types keep whatever input
            // type a recycled view last had.
            if (item.inputType == InputViewItem.InputType.NUMBER) {
                edtInput.inputType = InputType.TYPE_CLASS_NUMBER
            } else if (item.inputType == InputViewItem.InputType.CURRENCY) {
                edtInput.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or
                    InputType.TYPE_CLASS_NUMBER
                // Currency input accepts digits plus comma and dot as separators.
                edtInput.keyListener = DigitsKeyListener.getInstance("0123456789,.")
            }
            bindingValidate(item)
        }
    }

    private fun PrefixEditItemBinding.bindingValidate(
        item: InputViewItem
    ) {
        // isSelected is true exactly when item.isValidate() returns false.
        edtInput.isSelected = item.isValidate().not()
    }
}
