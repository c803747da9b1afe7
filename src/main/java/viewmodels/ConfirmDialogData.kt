package viewmodels

/** A confirmation dialog's question, and what its two buttons do (set once the dialog exists). */
class ConfirmDialogData(val message: String) {
    var confirm: (() -> Unit)? = null
        private set
    var confirmLabel: String? = null
        private set
    var cancel: (() -> Unit)? = null
        private set

    fun setConfirm(action: () -> Unit, label: String) {
        confirm = action
        confirmLabel = label
    }

    fun onCancel(action: () -> Unit) {
        cancel = action
    }
}
