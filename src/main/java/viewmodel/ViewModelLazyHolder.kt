package viewmodel

/**
 * Observer body in the merged-lambda form (case [id], [owner]). Case 4 is WalletFragment's bank
 * account state: observing it only keeps the state loaded for the withdraw row, which reads it on
 * click (WalletItemClickHandler), so no value is drawn.
 */
class ViewModelLazyHolder(private val id: Int, private val owner: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
